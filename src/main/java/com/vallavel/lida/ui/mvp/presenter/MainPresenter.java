/*
 * Backs the main screen's UpdateView with four independent requests: the news count with a live
 * url, a version check, the ad list and a language switch. The three service requests end by
 * calling showUpdateChecking(false). The language switch instead shows a progress dialog and, when
 * the server answers status "1", hands its arguments back through showUpdateProgress.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.os.Handler;
import android.util.Log;

import com.vallavel.lida.ui.mvp.view.UpdateView;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.AllNews;
import com.vallavel.lida.ui.mvp.model.Update;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<UpdateView> {

    private Handler handler = new Handler();

    private String offlineKey = "lida_offline";

    public void loadNews() {
        Log.e("bin", "getFindNews");
        requestNormalData(NetEngine.getService().getNumNews(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The reply data must be an AllNews; its num and zhibo_url go to showUpdateFailure
                // before the checking flag is cleared.
                AllNews data = (AllNews) res.getData();
                String num = data.num;
                String zhibo_url = data.zhibo_url;
                view.showUpdateFailure(num, zhibo_url);
                view.showUpdateChecking(false);
                return false;
            }
        });
    }


    public void checkVersion(String version) {
        Log.e("bin", "getVersionCode");
        requestNormalData(NetEngine.getService().getVersionCode(version), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // The data is cast to Update and passed on without any status check.
                Update update = (Update) data;
                view.showUpdate(update);
                view.showUpdateChecking(false);
                return false;
            }
        });
    }


    /**
     * Only type is sent to the server; type, restart and position are handed back unchanged to
     * showUpdateProgress on success.
     */
    public void switchLanguage(final String type, final boolean restart, final int position) {
        // The progress dialog is shown only when the view has a context.
        if (view.getContext() != null) {
            DialogUtils.showProgress(view.getContext(), "切换中...");
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        RequestUtils.request(view.getContext(), "User/Act/language", map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String info, String status) {
                // status must be non-null; "-1" gets a fixed failure toast, and any other status
                // besides "1" shows the server's info text.
                if (status.equals("1")) {
                    view.showUpdateProgress(type, restart, position);
                } else if (status.equals("-1")) {
                    ToastUtils.show(view.getContext(), "切换失败");
                } else {
                    ToastUtils.show(view.getContext(), info);

                }
                return false;
            }
        });


    }

    public void loadAdList() {
        Log.e("bin", "getAdList");
        requestNormalData(NetEngine.getService().getAdListDataNew(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The ad list is shown only for status 1 while the view is attached, but the
                // checking flag is cleared for every status.
                if (view != null) {
                    if (res.getStatus() == 1) {
                        AdListDataEntityNew listEntity = (AdListDataEntityNew) res.getData();
                        view.showAdListNew(listEntity, true);
                    }
                    view.showUpdateChecking(false);
                }
                return false;
            }
        });
    }
}
