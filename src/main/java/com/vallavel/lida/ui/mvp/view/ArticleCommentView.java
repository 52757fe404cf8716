/*
 * Extends RefreshView with callbacks for an article screen: TrainColumArticleDetails, an
 * ArticleAndCommentDetial paired with an int position, plain message and status strings, and a
 * data-free showError call.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ArticleAndCommentDetial;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.RefreshView;

public interface ArticleCommentView extends RefreshView {
    void showArticleComment(ArticleAndCommentDetial details, int position);

    void showMessage(String msg);

    void showArticle(TrainColumArticleDetails article);

    void showStatus(String status);

    void showError();
}
