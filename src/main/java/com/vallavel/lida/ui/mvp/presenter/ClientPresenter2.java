/*
 * Keeps a client list for a ClientListView, backed by a local database table of Client rows.
 * getData shows the stored rows when any exist and sends a paged server request only when the
 * table is empty. loadClients always fetches the full list and replaces the stored rows. Both
 * choose the country endpoint when the stored "Depot" setting is 2. deleteClient calls a delete
 * URL directly through OkHttpUtils and passes the list position it was given back to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.view.ClientListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientPresenter2 extends BasePageListPresenter<ClientListView> {

    @Override
    public void getData() {
        // A non-empty local table takes priority, so later getData calls keep showing the stored
        // rows until loadClients replaces them.
        List<Client> clients= DbHelper.queryAll(Client.class);
        if(clients!=null&&clients.size()>0){
            view.bindData(clients,true);
            view.showClientList((ArrayList<Client>) clients);
        }else{
        requestPageListData(SpUtils.getInt("Depot")==2? NetEngine.getService().getClientCountry():NetEngine.getService().getClient(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A status other than 1 leaves the view untouched.
                if (res.getStatus()==1){
                    ArrayList<Client> arr = (ArrayList<Client>) res.getData();
                    // A null list and an empty list are both treated as an empty result.
                    if (arr!=null &&arr.size()!=0){
                        view.appendClientList(arr);
                    }else{
                        view.showClientEmpty();
                    }
                }
                return false;
            }
        });
    }
    }
    /**
     * 请求所有客户并存入数据库
     */
    public void loadClients(){
        requestNormalData( SpUtils.getInt("Depot")==2? NetEngine.getService().getClientCountry():NetEngine.getService().getClient(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList<Client> list = (ArrayList<Client>) res.getData();
                    List<Client> clients= DbHelper.queryAll(Client.class);
                    /**
                     * 存进数据库之前，先删除数据库之前的所有的信息
                     */
                    if(clients!=null &&clients.size()>0){
                        // The old rows are cleared before the new list is saved, so stored and
                        // fresh rows are never mixed.
                        DbHelper.clearAll(clients);
                    }
                    // The save is reached before the null and empty check below, so it runs for
                    // every status-1 reply.
                    DbHelper.saveAll(list);
                    if (list!=null &&list.size()!=0){
                        view.showClientFilterList(list);
                        // Any exception thrown while dismissing the dialog is caught and dropped.
                        try{
                        DialogUtils.dismiss();}
                        catch (Exception e){

                        }
                    }else{
                        // On an empty reply the dialog is not dismissed; only the empty state is
                        // shown.
                        view.showClientEmpty();
                    }

                }
                return false;
            }
        });
    }
    /**
     * 显示选中的客户
     */
    public void showClient(Client client, int position){
        // Only forwards the client to the view; no request is made.
        view.showClientItem(client, position);
    }
    /**
     * 删除客户
     */
    public void deleteClient(final String kehu_id , final int position){
        String url;
        // A Depot value of 2 selects the KehuCountry delete path; any other value selects the Kehu
        // path. Both are relative to AppConfig.baseUrl.
        if(SpUtils.getInt("Depot") == 2){
             url = "User/KehuCountry/del";}
        else{
            url = "User/Kehu/del";}

        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + url)
                .addParams("kehu_id",kehu_id)
                .build()
                .execute(new StringCallback() {
                    public void handleResponse(String response, int id) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            // getString throws JSONException if status or info is missing. The
                            // exception is caught below, and the view then gets no message.
                            String status = jo.getString("status");
                            String info = jo.getString("info");

                            // On "1" the info text is shown and showClientError receives the
                            // position and id passed in. On "0" only the text is shown, and any
                            // other status shows nothing.
                            if(status.equals("1")){
                                if(view!=null){
                                    ToastUtils.show(view.getContext(),info);
                                    view.showClientError(position,kehu_id);
                                }
                            }if(status.equals("0")){
                                if(view!=null){
                                    ToastUtils.show(view.getContext(),info);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures only produce a toast; this method opens and dismisses no
                        // dialog.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else{
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }
                });
    }

}
