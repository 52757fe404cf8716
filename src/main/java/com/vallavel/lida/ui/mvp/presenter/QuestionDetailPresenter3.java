/*
 * Paged presenter for LiveView covering a question or live-session thread. loadQuestionDetail
 * fetches the header and getData fetches the reply pages; both switch endpoints on whether the
 * type is "zhibo". The delete actions toast the server message and post a code on the RxBus;
 * deleting the question also closes the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.model.ZhiBo;
import com.vallavel.lida.ui.mvp.view.LiveView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

/**
 * 问答详情
 */
public class QuestionDetailPresenter3 extends BasePageListPresenter<LiveView> {


    /**
     * 问答基础信息
     */
    public void loadQuestionDetail(String detailId, String type) {

        // type must not be null. Only the exact string "zhibo" selects the live endpoint; every
        // other value loads the question info.
        if (type.equals("zhibo")) {
            requestNormalData(NetEngine.getService().getQuestionDetials(detailId), new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int code) {
                    ZhiBo body = (ZhiBo) data;
                    view.showLiveInfo(body);
                    return false;
                }
            });
        } else {
            requestNormalData(NetEngine.getService().getQuestionInfo(detailId), new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int code) {
                    MyQuestionAllContent body = (MyQuestionAllContent) data;
                    view.showQuestionAll(body);
                    return false;
                }
            });
        }

    }


    /**
     * 问答详细列表
     */
    @Override
    public void getData() {
        String type = null;
        String typeZhiBo = "";
        // Any failure while reading the params, such as a null array, a wrong type or fewer than
        // two entries, is swallowed and leaves type null.
        try {
            String[] args = (String[]) view.getRequestParams();
            String id = args[0];
            typeZhiBo = args[1];
            // 两个参数都取到后才设置 type，否则不加载
            type = id;
        } catch (Exception e) {
        }
        if (type == null) return;
        // The local named type holds the id. For args {"42","zhibo"} the live list
        // getQuestionDetialsList("42", page) is requested; {"42",""} or {"42","other"} use
        // getQuestionInfoDemo instead.
        if (TextUtils.isEmpty(typeZhiBo) || !typeZhiBo.equals("zhibo")) {
            requestPageListData(NetEngine.getService().getQuestionInfoDemo(type, page), true);
        } else {
            requestPageListData(NetEngine.getService().getQuestionDetialsList(type, page), true);
        }
    }

    /**
     * 删除回复
     */
    public void deleteAnswer(String idList) {
        requestNormalData(NetEngine.getService().setDeleteAnswerInfo(idList), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                // A bare Integer 2007 is posted, whereas deleteQuestion wraps its code in an
                // EventMessage, so subscribers must expect each form.
                RxBus.getDefault().post(2007);
                return false;
            }
        });
    }

    /**
     * 删除问题
     */
    public void deleteQuestion(String delList) {
        requestNormalData(NetEngine.getService().setDeleteQuestionInfo(delList), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                RxBus.getDefault().post(new EventMessage(2003, ""));
                view.finishActivity();
                return false;
            }
        });
    }

    /**
     * 标记热门问题
     */
    public void markQuestionHot(String qid) {
        // A wait dialog is opened before the request, and the server message goes to showLiveUrl
        // rather than to a toast.
        DialogUtils.showPleaseWait(view.getContext());
        requestNormalData(NetEngine.getService().setHot(qid), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.showLiveUrl(msg);
                return false;
            }
        });
    }
}
