/*
 * Fetches one customer's details with a direct OkHttp GET rather than through the presenter's
 * request helpers. It parses the JSON by hand and tells the TeamDetailsView either to show the
 * parsed MineTeamDetialsInfo or to hide the details. The Brand_ID parameter follows the Depot
 * rule: "1" when the stored Depot is 1, otherwise "6". Request failures map to one of three toast
 * messages.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineTeamDetialsInfo;
import com.vallavel.lida.ui.mvp.view.TeamDetailsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoPresenter extends BasePresenter<TeamDetailsView> {


    public void loadCustomerInfo(String customer_id) {

        String depot="1";
        if (SpUtils.getInt("Depot")!=1){
            depot="6";
        }
        // The constructed instance is not stored; the request below is built through the static
        // get() builder.
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get()
                .url(AppConfig.baseUrl+"Antifake/Customer/getInfo")
                .addParams("Customer_ID", customer_id)
                .addParams("Brand_ID", depot)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view may be null by the time the callback runs, so both callbacks
                        // return early before touching it.
                        if(view==null){
                            return;
                        }
                        // Checks run in order: no connectivity gives net_error, a
                        // SocketTimeoutException or SocketException gives time_out, and anything
                        // else gives load_error. For example, a SocketTimeoutException while
                        // online shows time_out.
                        if(!NetworkUtils.isNetworkAvailable(view.getContext())){
                            if(view!=null){
                                view.toast(R.string.net_error);
                            }
                        }else if(e instanceof SocketTimeoutException||e instanceof SocketException){
                            if(view!=null){
                                view.toast(R.string.time_out);
                            }
                        }else {
                            if(view!=null){
                                view.toast(R.string.load_error);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(view==null){
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If status is missing, getString throws JSONException, and the catch
                            // below only prints it, so the view is neither shown nor hidden.
                            String status = jsonObject.getString("status");
                            Log.e("Safkasf", "getStatus:"+status);
                            // Only the string "1" counts as success. Any other status, such as
                            // "0", calls hideTeamDetails.
                            if (status.equals("1")){
                                String datas = jsonObject.getString("datas");
                                // Gson parses the datas text into MineTeamDetialsInfo before it
                                // reaches the view.
                                MineTeamDetialsInfo detialsInfo = new Gson().fromJson(datas, MineTeamDetialsInfo.class);
                                if(view!=null){
                                    view.showTeamDetails(detialsInfo);
                                }
                            }else {
                                if(view!=null){
                                    view.hideTeamDetails();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
