/*
 * Presenter for ExamView that fetches a share link, detail, status and a like list, and fires a
 * save request. Detail and status both request getNeedAgentDetials(id) and differ only in the view
 * callback and the extra true flag. In both, a status other than 1 sends the view to
 * onExamRefresh.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrlEntity;
import com.vallavel.lida.ui.mvp.view.ExamView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

/**
 * 需求认证
 */
public class AgentPresenter4 extends BasePresenter<ExamView> {


    /**
     * 代理分享链接
     */

    public void loadShareUrl() {
        requestNormalData(NetEngine.getService().setShareUrl(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only status 1 reaches the view; any other status is dropped without a callback.
                if (res.getStatus() == 1) {
                    ShareUrlEntity body = (ShareUrlEntity) res.getData();
                    view.showShareUrl(body);
                }
                return false;
            }
        });
    }

    /**
     * 需求认证信息
     */
    public void loadAgentDetail(int id) {
        requestNormalData(NetEngine.getService().getNeedAgentDetials(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ExamInfo body = (ExamInfo) res.getData();
                    view.showExamInfo(body);
                } else {
                    view.onExamRefresh();
                }
                return false;
            }
        }, true);
    }

    /**
     * The request takes no arguments. type is not sent; the listener captures it and hands it back
     * with the result so the view can tell which list it asked for.
     */
    public void loadLikeList(String type) {
        requestNormalData(NetEngine.getService().getNeedAgentDetials(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ExamInfo.LikeListBean body = (ExamInfo.LikeListBean) res.getData();
                view.showLikeUser(body, type);
                return false;
            }
        }, true);
    }

    /**
     * 需求认证状态
     */
    public void loadAgentStatus(int id) {
        requestNormalData(NetEngine.getService().getNeedAgentDetials(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ExamInfo body = (ExamInfo) res.getData();
                    view.onExamDone(body);
                } else {
                    view.onExamRefresh();
                }
                return false;
            }
        });
    }

    /**
     * 开立需求
     */
    public void saveAgentDetail(int id) {
        // Sent without a listener, so this presenter gives the view no word of the outcome.
        requestNormalData(NetEngine.getService().setNeedAgentDetials(id));
    }

}
