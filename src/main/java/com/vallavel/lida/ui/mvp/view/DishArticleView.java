/*
 * Callbacks for a DishArticleEntity screen: the article, one CommentListBean, an empty signal, a
 * message, and a failure with a string code.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface DishArticleView extends BaseActivity {
    void showArticle(DishArticleEntity dishArticleEntity);
    void showArticleComment(DishArticleEntity.CommentListBean commentListBean);
    void showArticleEmpty();
    void showArticleMessage(String msg);
    void showArticleFailure(String code,String msg);
}
