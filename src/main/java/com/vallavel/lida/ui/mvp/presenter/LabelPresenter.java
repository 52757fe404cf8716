/*
 * Backs a ReleaseClassView with label data from two sources. In one call, getData pages labels
 * through requestNormalListData and fetches talk users through a raw JSON request. searchLabel
 * sends the matches for a label string to showReleaseClasses.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.mvp.view.ReleaseClassView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.utils.NetEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelPresenter extends BasePageListPresenter<ReleaseClassView> {

    private void loadTalkUsers() {
        RequestUtils.request(view.getContext(), "User/twitter/talk_user", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                try {
                    // getString throws JSONException when status, info or total is missing. That
                    // lands in the catch block and skips the view.
                    JSONObject jsonObject = new JSONObject(String.valueOf(data));
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    String total = jsonObject.getString("total");
                    // The list is parsed only when status is "1" and total is not "0"; otherwise
                    // the method falls through to return false.
                    if (status.equals("1")) {
                        if (!total.equals("0")) {
                            String datas = jsonObject.getString("datas");
                            // The TypeToken keeps the generic List type that erasure would
                            // otherwise drop. The cast below relies on Gson building an ArrayList
                            // for a List target.
                            List<ReleaseConditions> conditionsList = new Gson().fromJson(datas
                                    , new TypeToken<List<ReleaseConditions>>() {
                                    }.getType());
                            if (view != null) {
                                view.showReleaseConditions((ArrayList<ReleaseConditions>) conditionsList);
                            }
                            return false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    public void searchLabel(String label) {
        requestPageNormalData(NetEngine.getService().getSearchLabel(label)
                , (data, msg, code) -> {
                    view.showReleaseClasses((ArrayList) data);
                    return false;
                });
    }

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getLabel(), true);
        loadTalkUsers();
    }
}
