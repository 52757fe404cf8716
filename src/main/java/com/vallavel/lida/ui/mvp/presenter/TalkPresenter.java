/*
 * Drives a talk detail screen: it loads the talk, pages its comments, and sends praise, collect
 * and comment requests.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Talk;
import com.vallavel.lida.ui.mvp.model.TalkComment;
import com.vallavel.lida.ui.mvp.view.TalkDetailView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.utils.NetEngine;

public class TalkPresenter extends BasePageListPresenter<TalkDetailView> {
    public void loadTalk(String artId){
        requestNormalData(NetEngine.getService().getTalk(artId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                view.showTalk((Talk) data);
                return false;
            }
        });
    }
    /**
     * praiseTalk and collectTalk pass the caller's listener straight through, so the caller
     * decides what the view shows for the result.
     */
    public void praiseTalk(String artId, final OnAcceptResListener onAcceptResListener){
        requestNormalData(NetEngine.getService().talkPraise(artId), onAcceptResListener);
    }
    public void addTalkComment2(String artId,String content){
        // The added comment is cast to TalkComment and shown with no status check. The trailing
        // true is the same flag getData passes to its paged request.
        requestNormalData(NetEngine.getService().addTalkComment(artId,content), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int what) {
                view.showTalkComment((TalkComment) data);
                return false;
            }
        },true);
    }
    public void collectTalk(String artId,final OnAcceptResListener onAcceptResListener){
        requestNormalData(NetEngine.getService().talkCollect(artId),onAcceptResListener);
    }
    @Override
    public void getData() {
        // getRequestParams must return the talk id as a String.
        String artId = (String)view.getRequestParams();
        requestPageListData(NetEngine.getService().getTalkComments(artId,page),true);
    }
}
