/*
 * Drives a paged list of posts. It also has helpers for hot columns, follow, like, delete and
 * repost-count updates. getData pages by the inherited listid and reports the id of the last item
 * received. Several methods take the caller's listener and pass it straight to requestNormalData,
 * so the caller handles those results.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.view.ColumnHotView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.HashMap;

public class TwitterPresenter3 extends BasePageListPresenter<ColumnHotView> {
    public void loadHotData() {
        requestNormalData(NetEngine.getService().getHotData(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The payload is cast to a raw ArrayList and shown as it is.
                ArrayList hotColumns = (ArrayList) res.getData();
                view.showHotColumns(hotColumns);
                return false;
            }
        });
    }

    @Override
    public void getData() {

        if (view != null) {

            // Paging is keyed on the inherited listid rather than page. The other two arguments
            // are fixed.
            requestPageListIdData(NetEngine.getService().getTeitterLists(listid, "1", ""), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {

                    ArrayList<Condition> datas = (ArrayList<Condition>) res.getData();
                    String condition_id = "";
                    // The twitter_id of the last item becomes the anchor passed to showPair. An
                    // empty or null page gives the anchor "".
                    if (datas != null && datas.size() > 0) {
                        Condition condition = datas.get(datas.size() - 1);
                        condition_id = condition.twitter_id;
                    }
                    view.showPair(res.geturl(), condition_id);

                    return false;
                }
            });
        }
    }


    /**
     * The caller's listener receives the result directly; nothing reaches the view from here.
     */
    public void addAttention6(int postion, String list_id, final OnAcceptResListener inter) {
        requestNormalData(NetEngine.getService().addAttention(postion, list_id), inter);
    }

    /**
     * Only runs while a view is attached. On success the displayed count goes up by one; on
     * failure the original count is shown again.
     */
    public void loadRetweetCount(final String twitter_id, final int position, final String count) {

        if (view != null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("twitter_id", twitter_id);
            requestNormalData(NetEngine.getService().getZhuanFaNum(twitter_id), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getStatus() == 1) {
                        String zhuan = "1";
                        // For example, count "5" becomes "6", while an empty or null count becomes
                        // "1". An unparsable count such as "1k" is kept unchanged by the catch.
                        if (!TextUtils.isEmpty(count)) {
                            try {
                                zhuan = String.valueOf(Integer.parseInt(count) + 1);
                            } catch (Exception e) {
                                if (!TextUtils.isEmpty(count) && !count.equals("0")) {
                                    zhuan = count;
                                }
                            }
                        }
                        view.showResult(position, String.valueOf(zhuan), true);
                    } else {
                        // The false flag tells the view the repost did not succeed, and the count
                        // is left untouched.
                        view.showResult(position, count, false);
                    }

                    return false;
                }
            });


        }

    }

    /**
     * Like and delete both pass the caller's listener through unchanged, so the caller handles all
     * results.
     */
    public void loadConditionLike(String twitter_id, OnAcceptResListener inter) {

        requestNormalData(NetEngine.getService().getConditionLike(twitter_id), inter);
    }

    public void deleteCondition(String twitter_id, OnAcceptResListener inter) {
        requestNormalData(NetEngine.getService().deteleCondition(twitter_id), inter);
    }


}
