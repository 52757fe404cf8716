/*
 * Serves a paged list of posts for a GenericResultView. getData fetches the list through
 * requestPageListIdData, using the inherited listid and the post id from the view's parameters,
 * and reports the last post's id as a key. addAttention4, deleteCondition and searchConditionLike
 * return the raw result to the caller's listener, while updateForwardCount refreshes one row's
 * forward count in place.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.view.GenericResultView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ForwardCountPresenter extends BasePageListPresenter<GenericResultView> {
    private boolean firstLoad = true;

    public void addAttention4(int type, String twitterId,  OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().addAttention(type, twitterId), listener);
    }
    /**
     * position identifies the row to update, and forwardCount is the row's currently displayed
     * count, from which the new value is computed locally.
     */
    public void updateForwardCount(String twitterId, int position, String forwardCount) {
        requestNormalData(NetEngine.getService().getZhuanFaNum(twitterId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res data) {
                // On status 1 the displayed count is incremented rather than read from the
                // response: "4" becomes "5", an empty or null count becomes "1", and a non-numeric
                // value is kept as it is. Any other status reports the old count with a false
                // flag.
                if(data.getStatus() == 1) {
                    String num = "";
                    if(!TextUtils.isEmpty(forwardCount)) {
                        try {
                            int count = Integer.parseInt(forwardCount);
                            count = count + 1;
                            num = String.valueOf(count);
                        } catch (Exception e) {
                            if(!TextUtils.isEmpty(forwardCount) && !forwardCount.equals("0")){
                                num = forwardCount;
                            }else{
                                num = "1";
                            }
                        }


                    }else{
                        num = "1";
                    }
                    view.showResult(position, String.valueOf(num), true);

                }else{
                    view.showResult(position, forwardCount, false);
                }
                return false;
            }
        });
    }

    public void deleteCondition(String twitterId, OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().deteleCondition(twitterId), listener);
    }

    public void searchConditionLike(String twitterId, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().getConditionLike(twitterId), listener);
    }

    @Override
    public void getData() {
        if(view != null) {
            // getParams_2 must return a String array of at least three elements; only the first is
            // sent with this request.
            String[] pairs = (String[]) view.getParams_2();
            String twitter_id = pairs[0];
            String category_id = pairs[1];
            String activity_id = pairs[2];
            requestPageListIdData(NetEngine.getService().getTeitterLists(listid,
                    twitter_id, ""),  new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    ArrayList<Condition> conditionList = (ArrayList<Condition>) res.getData();
                    String key = "";
                    // The last post's twitter_id becomes the key passed to showPair together with
                    // the response URL. An empty or null list only hides the loading indicator.
                    if(conditionList != null && conditionList.size() > 0){
                        key = conditionList.get(conditionList.size() - 1).twitter_id;
                        view.showPair(res.geturl(), key);
                    }else{
                        view.hideLoading();
                    }

                    return false;
                }
            }, true);
        }
    }
}
