/*
 * Presenter for agent screens that drives an AgentView3 from four kinds of request. loadIndex and
 * changePassword go through the base class's requestNormalData with NetEngine's service. login and
 * loadCustomers instead send GET requests to an agent portal with OkHttpUtils and parse the JSON
 * text themselves with Gson. Failures on those direct calls become one of three toasts: no
 * connection, socket timeout or socket error, or a generic load error. getData, called by the
 * paged-list base, switches NetEngine's API base URL before it asks for the team-agent list.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.view.AgentView3;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

public class AgentPresenter7 extends BasePageListPresenter<AgentView3> {
    /**
     * The Daili is cast from the result before the status is read. It reaches showDaili only when
     * the status is 1; any other status leaves the view as it was.
     */
    public void loadIndex(){
        requestNormalData(NetEngine.getService().getIndex2(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                Daili daili = (Daili) res.getData();
                if (status==1)
                view.showDaili(daili);
                return false;
            }
        });
    }
    /**
     * No listener is passed, so this presenter does nothing with the reply.
     */
    public void changePassword(String psw){
        requestNormalData(NetEngine.getService().changePsw(psw));
    }
    /**
     * Credentials go out as the userName and userPwd query parameters. The reply body is read as
     * an MJDLogin and handed to showMjdLogin.
     */
    public void login(final String username, final String psw){
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get().
                url("http://k.agent-portal.example/checkuser.ashx?").
                addParams("userName",username)
                  .addParams("userPwd",psw)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Connectivity is checked first, so a timeout while offline still reports
                        // the network error rather than the timeout.
                        if (!NetworkUtils.isConnected(view.getContext())){
                            view.toast(R.string.net_error);
                        }else if (e instanceof SocketTimeoutException||e instanceof SocketException){
                            view.toast(R.string.time_out);
                        }else {
                            view.toast(R.string.load_error);
                        }
                    }
                    @Override
                    public void onResponse(String o, int i) {
                        parseLogin(o,i);
                    }
                    // The view is checked only after parsing, so a null view skips just the
                    // showMjdLogin step.
                    private void parseLogin(String response,int id){
                        Gson gson = new Gson();
                        MJDLogin ansOne = gson.fromJson(response,MJDLogin.class);
                        if (view==null){
                            return;
                        }
                        view.showMjdLogin(ansOne);
                    }
                });
    }
    /**
     * The body is read as a JSON array of TreamAnAgentMJD for the given user id.
     */
    public void loadCustomers(String userId){
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get().
                url("http://k.agent-portal.example/custlist.ashx?").
                addParams("user_id",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!NetworkUtils.isConnected(view.getContext())){
                            view.toast(R.string.net_error);
                        }else if (e instanceof SocketTimeoutException||e instanceof SocketException){
                            view.toast(R.string.time_out);
                        }else {
                            view.toast(R.string.load_error);
                        }
                    }
                    @Override
                    public void onResponse(String o, int i) {
                        parseCustomers(o, i);
                    }
                    private void parseCustomers(String response,int i){
                        // A null or empty body is ignored, so the view gets neither a list nor an
                        // error toast.
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = new Gson();
                            // TypeToken keeps the generic element type that List.class would lose,
                            // so Gson builds TreamAnAgentMJD objects rather than maps.
                            Type listType = new TypeToken<List<TreamAnAgentMJD>>() {}.getType();
                            List<TreamAnAgentMJD> ansOne = gson.fromJson(response,listType);
                            if (view!=null)
                            view.showAgentList(ansOne);
                        }
                    }
                });
    }
    @Override
    public void getData() {
        // The base URL is set on the static NetEngine before getService() is called, so the
        // team-agent request uses that host. The setting is state shared outside this presenter.
        NetEngine.changeApiBaseUrl("https://api.shop-app.example/");
        // The two "1" arguments are passed unchanged. The call uses requestNormalListData rather
        // than the paged variant, so page is not sent.
        requestNormalListData(NetEngine.getService().getMYNCTeamAgent("1","1"));
    }
}
