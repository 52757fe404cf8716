package com.vallavel.lida.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CatList;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.UnreadEnytity;
import com.vallavel.lida.ui.mvp.view.CourseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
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

public class HealthCoursePresenter extends BasePresenter<CourseView> {


    //加载客服
    public void loadCustomerService() {
        requestNormalData(NetEngine.getService().setKuFu("66"), new OnAcceptResListener<ManageKuFuEntity>() {
            @Override
            public boolean onResAccept(Res<ManageKuFuEntity> res) {
                if (res.getStatus() == 1) {
                    ManageKuFuEntity dataBean = res.getData();
                    view.showCourseKuFu(dataBean);
                }
                return false;
            }
        });
    }


    public void loadCourses(final String catId) {
        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + "Health/lists")
                .addParams("cat_id",catId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            view.getContext();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        if (view.getContext() == null)
                            return;
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");
                            if (status.equals("1")) {
                                String contacts = obj.getString("datas");
                                Gson gson = new Gson();
                                ArrayList<HealthCourses> orders = gson.fromJson(contacts, new TypeToken<List<HealthCourses>>() {
                                }.getType());


                                if (view.getContext() == null)
                                    return;
                                view.showCourses(orders);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void loadCoursesPaged(String cat, String size) {
        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + "Health/lists")
                .addParams("cat_id",cat)
                .addParams("p","1")
                .addParams("size",size)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        if (view.getContext() == null)
                            return;
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");
                            String total = obj.getString("total");
                            if (status.equals("1")) {
                                String contacts = obj.getString("datas");
                                Gson gson = new Gson();
                                List<HealthCourses> orders = gson.fromJson(contacts, new TypeToken<List<HealthCourses>>() {
                                }.getType());


                                if (view.getContext() == null)
                                    return;
                                view.showCoursesWithTitle(orders,total);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void loadUnread() {
        //查询是否有未读消息
        requestNormalData(NetEngine.getService().setUnread(), new OnAcceptDataListener<UnreadEnytity>() {
            @Override
            public boolean onAcceptData(UnreadEnytity o, String msg, int state) {
                if(o != null){
                    view.showUnread(o);
                }
                return false;
            }
        });
    }


    public void refreshCourses(String cat) {
        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + "Health/lists")
                .addParams("cat_id",cat)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            view.getContext();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (view == null)
                            return;
                        if (view.getContext() == null)
                            return;
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String info = obj.getString("info");
                            if (status.equals("1")) {
                                String contacts = obj.getString("datas");
                                Gson gson = new Gson();
                                ArrayList<HealthCourses> orders = gson.fromJson(contacts, new TypeToken<List<HealthCourses>>() {
                                }.getType());


                                if (view.getContext() == null)
                                    return;
                                view.appendCourses(orders);
                            } else {//错误
                                if (view.getContext() == null)
                                    return;


                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                });
    }

    //加载分类
    public void loadCatList() {
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Shichang/cat_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        int msgRes;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            msgRes = R.string.net_error;
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            msgRes = R.string.time_out;
                        } else {
                            msgRes = R.string.load_error;
                        }
                        view.toast(msgRes);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject obj = new JSONObject(response);
                                String status = obj.getString("status");
                                String info = obj.getString("info");
                                String datas = obj.getString("datas");
                                if (!TextUtils.isEmpty(datas)) {
                                    List<CatList> lists = new Gson().fromJson(datas, new TypeToken<List<CatList>>() {
                                    }.getType());
                                    if (view == null) {
                                        return;
                                    }
                                    Context context = view.getContext();
                                    if (context != null) {

                                        view.showCategories(lists);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
