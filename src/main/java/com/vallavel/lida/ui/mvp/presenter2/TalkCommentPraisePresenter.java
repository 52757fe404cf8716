/*
 * Sends a praise for the talk comment with the given id and leaves the response to the caller's
 * listener.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.utils.NetEngine;

public class TalkCommentPraisePresenter extends BasePresenter<BaseActivity> {
    public void praiseComment(String id, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().talkCommentPraise(id), listener);
    }
}
