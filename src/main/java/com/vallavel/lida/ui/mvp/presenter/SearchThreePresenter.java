/*
 * Loads quiz search result pages and deletes questions. getData sends the static
 * SearchAllDataActivity keyword, or an empty string when it is null or empty. On a status-1 first
 * page it calls onStepStart for a null or empty list and onStepEnd otherwise. handleDialogAction
 * deletes a question by id, toasts the server message and posts event 2003 with an empty payload
 * on RxBus.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.view.StepView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class SearchThreePresenter extends BasePageListPresenter<StepView> {

    /**
     * 删除问题
     *
     * @param exam_id 问题id
     */
    public void handleDialogAction(String exam_id) {
        requestNormalData(NetEngine.getService().setDeleteQuestionInfo(exam_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtils.show(view.getContext(), msg);
                // The event is posted whatever the status, so subscribers receive 2003 after
                // refused deletes as well.
                RxBus.getInstance().post(new EventMessage(2003, ""));
                return false;
            }
        });
    }

    @Override
    public void getData() {
        String keyword;
        if (TextUtils.isEmpty(SearchAllDataActivity.keyword)){
            keyword = "";
        }else {
            keyword = SearchAllDataActivity.keyword;
        }
        requestPageListData(NetEngine.getService().getSuperSearchQuiz(keyword, page), new
                OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.getStatus() == 1) {
                            // Page 1 with no items calls onStepStart and page 1 with items calls
                            // onStepEnd. Page 3 with none calls neither.
                            if (page == 1) {
                                ArrayList list = (ArrayList) res.getData();
                                if (list == null || list.size() == 0) {
                                    view.onStepStart();
                                } else {
                                    view.onStepEnd();
                                }
                            }
                        }
                        return false;
                    }
                });
    }


}
