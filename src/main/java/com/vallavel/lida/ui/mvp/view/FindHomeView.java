/*
 * Callbacks for a discovery home screen: top and bottom Adtos, a NewFind, FindArticle lists, an
 * empty signal, and a boolean that switches the refreshing state on or off.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface FindHomeView extends BaseActivity {
    /**
     * 显示轮播
     */
    void showAdtos(Adtos adtos);

    /**
     * 显示最新发现
     */
    void showNewFind(NewFind newFind);

    /**
     * 显示发现文章列表
     */
    void showFindArticles(List<FindArticle> findArticles);

    /**
     * 显示发现刷新
     */
    void showFindRefreshing(boolean refreshing);

    /**
     * 显示底部轮播
     */
    void showAdtosBottom(Adtos adtos);

    /**
     * 显示发现空列表
     */
    void showFindEmpty();
}
