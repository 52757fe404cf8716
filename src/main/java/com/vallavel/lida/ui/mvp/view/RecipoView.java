/*
 * Extends BaseActivity with callbacks for a whole RecipoInfo, for adding or removing a single
 * RecipoInfo.CommentListBean, for loading and error states, and for two flags.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface RecipoView extends BaseActivity {

    void showRecipo(RecipoInfo recipo);

    void showComment(RecipoInfo.CommentListBean comment);

    void removeComment(RecipoInfo.CommentListBean comment);

    void showLoading();

    void hideLoading();

    void showError();

    /**
     * Both flags arrive as strings rather than booleans, so implementers compare their text.
     */
    void showResult(String isCollect, String isPraise);
}
