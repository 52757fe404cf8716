/*
 * Extends BaseActivity with a callback delivering TrainColumArticleDetails and a data-free
 * hideLoading call.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainColumArticleView extends BaseActivity {

    void showArticle(TrainColumArticleDetails details);

    void hideLoading();
}
