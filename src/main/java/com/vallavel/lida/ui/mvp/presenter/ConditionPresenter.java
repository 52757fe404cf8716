/*
 * Drives a post's detail screen: each method sends one request through the shared NetEngine
 * service using the base presenter's request helpers, and the built-in listeners push results onto
 * the ConditionView held in the inherited view field. getData pages through the post's comments
 * using the inherited page counter and the post id from view.getParams_2(). searchConditionLike
 * and fetchForwardCount hand the raw response to the caller's listener instead of the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionComment;
import com.vallavel.lida.ui.mvp.view.ConditionView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ConditionPresenter extends BasePageListPresenter<ConditionView> {
    public void loadCondition(String userid) {
        // The parsed Condition is shown only when the status is 1; any other status leaves the
        // view unchanged.
        requestNormalData(NetEngine.getService().getInfo(userid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if(res.getStatus() == 1) {
                    Condition obj = (Condition) res.getData();
                    view.showCondition(obj);
                }
                return false;
            }
        });
    }

    public void searchConditionLike(String twitterId, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().getConditionLike(twitterId), listener);
    }

    public void addComment(String twitterId, String replyId, String content, String author){
        // view.getContext() is called without a null check for both the toast and the string
        // lookup. The callback's status is passed through to showConditionComment along with the
        // new comment.
        requestNormalData(NetEngine.getService().addIComment(twitterId, replyId,content,author), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                ToastUtils.show(view.getContext(), view.getContext().getString(R.string.comment_success));
                view.showConditionComment((ConditionComment) data, status);
                return false;
            }
        });
    }
    public void addAttention3(String twitterId){
        requestNormalData(NetEngine.getService().addAttention(1, twitterId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is toasted for every status; status 1 also forwards that same
                // message to showConditionError.
                ToastUtils.show(view.getContext(), res.getMsg());
                if(res.getStatus() == 1){
                    view.showConditionError(res.getMsg());
                }
                return false;
            }
        });
    }

    public void fetchForwardCount(String twitterId, OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().getZhuanFaNum(twitterId), listener);
    }
    public void deleteCondition(String twitterId){
        requestNormalData(NetEngine.getService().deteleCondition(twitterId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // hideFilter runs only on status 1; a failed delete leaves the screen as it was.
                if(res.getStatus() == 1) {
                    view.hideFilter();
                }
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // getParams_2 is cast to String here, so the view must supply the post id as a String or
        // the cast throws ClassCastException.
        String twitter_id = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().getConditionComment(twitter_id, page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // Only the first page chooses between clearing and showing the filter, so an empty
                // later page never clears what is shown. For example, page 1 with zero items or a
                // null list calls clearCondition, and page 1 with three items calls showFilter.
                if(page == 1){
                    ArrayList list = (ArrayList) data;
                    if(list == null || list.size() == 0){
                        view.clearCondition();
                    }else{
                        view.showFilter();
                    }
                }

                return false;
            }
        }, true);
    }
}
