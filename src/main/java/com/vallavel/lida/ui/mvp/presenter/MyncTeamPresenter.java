/*
 * Presenter for MyncTeamView with two data paths. loadCustomerList skips the shared service and
 * issues a raw GET on NetEngine's client through OkHttpUtils, parses the string body with Gson
 * itself and maps failures to toasts. getData reads four positional parameters from the view,
 * switches the API base URL on NetEngine, and requests one page of team data. The type parameter
 * decides the query, and both branches feed showMyncTeams.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.view.MyncTeamView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyncTeamPresenter extends BasePageListPresenter<MyncTeamView> {


    /**
     * 客户列表
     */
    public void loadCustomerList(String user_id) {

        // Because this wraps NetEngine's client rather than going through requestNormalData,
        // responses arrive as raw strings and none of the base presenter's response handling runs.
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        okHttpUtils.get().url("https://k.crm.example/custlist.ashx?")
                .addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns quietly when the view is null, since every branch below dereferences it.
                if (view == null) return;
                // Connectivity is checked first, so a timeout while offline is reported as
                // net_error. SocketTimeoutException is not a subclass of SocketException, which is
                // why both are tested.
                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                    view.toast(R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    view.toast(R.string.time_out);
                } else {
                    view.toast(R.string.load_error);
                }
            }

            @Override
            public void onResponse(String body, int id) {
                onCustomerList(body, id);
            }

            /**
             * 获取客户的team
             * @param body
             * @param id
             */
            public void onCustomerList(String body, int id) {
                // A null or empty body is ignored, with no toast and no view call.
                if (!TextUtils.isEmpty(body)) {

                    // Gson reads the body as a JSON array of TreamAnAgentMJD; a body that is not
                    // an array is reported as a load error.
                    List<TreamAnAgentMJD> treamAnAgents;
                    try {
                        treamAnAgents = new Gson().fromJson(body,
                                new TypeToken<List<TreamAnAgentMJD>>() {
                                }.getType());
                    } catch (JsonParseException e) {
                        if (view != null) view.toast(R.string.load_error);
                        return;
                    }
                    if (view != null) view.showAgentTeams(treamAnAgents);
                }
            }
        });
    }


    /**
     * 团队列表
     */
    @Override
    public void getData() {
        // The view must supply a String array of at least four entries: area id, type, agent user
        // id and team type. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] args = (String[]) view.getParams_2();
        String areas_id = args[0];
        String type = args[1];
        String agent_user_id = args[2];
        String teamType = args[3];

        // Runs on every call, before the branch is chosen, even when neither branch sends a
        // request.
        NetEngine.changeApiBaseUrl("https://api.shop.example/");
        Log.e("Asfafkja", " ====" + areas_id + "    " + type + "    " + agent_user_id);

        // isEmpty guards against a null type before equals is called. Any type other than "1" or
        // "2" sends no request.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            requestNormalListData(NetEngine.getService().getMYNCTeamData(areas_id, teamType, "", page, ""),
                    new OnAcceptDataListener() {
                        @Override
                        public boolean onAcceptData(Object data, String msg, int code) {
                            ArrayList<NewMYNCTeam> body = (ArrayList<NewMYNCTeam>) data;
                            view.showMyncTeams(body);
                            return false;
                        }
                    });
        } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
            Log.e("Sfsafa", agent_user_id + "");
            // This branch ignores areas_id and teamType. For example, args {"310","2","88","3"}
            // yields getMYNCTeamData("", "1", "", page, "88").
            requestNormalListData(NetEngine.getService().getMYNCTeamData("", "1", "", page, agent_user_id),
                    new OnAcceptDataListener() {
                        @Override
                        public boolean onAcceptData(Object data, String msg, int code) {
                            ArrayList<NewMYNCTeam> body = (ArrayList<NewMYNCTeam>) data;
                            view.showMyncTeams(body);
                            return false;
                        }
                    });
        }

    }


}
