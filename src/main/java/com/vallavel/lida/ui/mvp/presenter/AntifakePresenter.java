/*
 * Presenter for the anti-counterfeit delivery screens of a SearchSetView2. It posts to three
 * endpoints under AppConfig.baseUrl with OkHttpUtils and reads the JSON replies with org.json.
 * generateAutoCode fetches a code and shows its datas string. checkCode validates one code and
 * reports status and info together with the caller's index. addSales submits a sale with its
 * order, customer, codes and remark. Each handler checks the view for null before using it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SearchSetView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AntifakePresenter extends BasePresenter<SearchSetView2>{
    public void generateAutoCode(){
        // Exceptions thrown while building or queuing the request are swallowed, so a failure at
        // this point shows nothing to the user.
        try {
            new OkHttpUtils(NetEngine.getClient());
            OkHttpUtils.post().url(AppConfig.baseUrl+"Antifake/Delivery/autoCode").build().execute(new StringCallback(){
                @Override
                public void onError(Call call, Exception e, int i) {
                    if (view==null){
                        return;
                    }
                    if (!NetworkUtils.isConnected(view.getContext())){
                        view.toast(R.string.net_error);
                    }else if (e instanceof SocketTimeoutException||e instanceof SocketException){
                        view.toast(R.string.time_out);
                    }else {
                        view.toast(R.string.load_error);
                    }
                }
                @Override
                public void onResponse(Object o, int i) {
                    parseAutoCode((String) o,i);
                }
            });
        }catch (Exception e){
        }
    }
    /**
     * datas must be present in the reply. A missing key or a non-JSON body throws, and the catch
     * turns that into the load-error toast.
     */
    private void parseAutoCode(String response,int i){
        try {
            JSONObject data = new JSONObject(response);
            String datas = data.getString("datas");
            if (view!=null)
            view.showSetMessage(datas);
        }catch (Exception e){
            if (view!=null)
            view.toast(R.string.load_error);
        }
    }
    /**
     * index is not sent to the server; it is only carried through to showSetTriple alongside the
     * reply.
     */
    public void checkCode(String code,final int index){
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post().
                url(AppConfig.baseUrl+"Antifake/Delivery/checkCode").
                addParams("code",code)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (view==null){
                    return;
                }
                // onSetEnd is called before the toast on every failure; the success path does not
                // call it.
                view.onSetEnd();
                if (!NetworkUtils.isConnected(view.getContext())){
                    view.toast(R.string.net_error);
                }else if (e instanceof SocketTimeoutException||e instanceof SocketException){
                    view.toast(R.string.time_out);
                }else {
                    view.toast(R.string.load_error);
                }
            }
            @Override
            public void onResponse(Object o, int i) {
                parseCheckCode((String) o, i);
            }
            // Both status and info must be present. If either is missing, the JSONException is
            // only printed and the view gets no result.
            private void parseCheckCode(String response,int i){
                try {
                    JSONObject data = new JSONObject(response);
                    String status = data.getString("status");
                    String info = data.getString("info");
                    if (view!=null)
                    view.showSetTriple(status,info,index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The order number, target customer id, codes and remark are posted as form fields under the
     * server's field names.
     */
    public void addSales(String orderNo, String customerId, String code, String remark) {
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post().
                url(AppConfig.baseUrl+"Antifake/Delivery/salesAdd").
                addParams("orderNo",orderNo).
                addParams("ToCustomer_ID",customerId).
                addParams("codes",code).
                addParams("Remark",remark)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (view==null){
                    return;
                }
                if (view==null){
                    return;
                }
                // On failure this request calls onSetStart and shows no toast, unlike the other
                // two requests.
                view.onSetStart();
            }
            @Override
            public void onResponse(Object o, int i) {
                parseSales((String) o, i);
            }
            // status and info are read as strings and passed to showSetPair. A missing key ends in
            // the printed JSONException with no view update.
            private void parseSales(String response,int i){
                try {
                    JSONObject data = new JSONObject(response);
                    String status = data.getString("status");
                    String info = data.getString("info");
                    if (view==null){
                        return;
                    }
                    view.showSetPair(status,info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
