/*
 * Logs the user out: once the logout request answers, it wipes locally stored account data,
 * unregisters push for the user and opens the login screen. unregisterPush sends the given map
 * through a CC component call, and logout2 builds that map from stored values.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.billy.cc.core.component.CC;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.vallavel.lida.ui.mvp.model.Label;
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.vallavel.lida.ui.mvp.model.NavigationMenuTo;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.widget.common.MainMenu;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.db2.DbManager;
import com.tellelia.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;
import com.utils.NetEngine;
import com.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogoutPresenter extends BasePresenter<BaseActivity> {
    public void unregisterPush(Map<String, Object> parmas) {
        // Asks the "cp_milletpush" component to run its unregister action with the given
        // parameters.
        CC.obtainBuilder("cp_milletpush")
                .setActionName("ACTION_UN_MILLETPUSH")
                .addParams(parmas).build().call();

    }

    public void logout2() {
        // The listener ignores the object, message and code, so the local cleanup runs whenever it
        // is invoked.
        requestNormalData(NetEngine.getService().logout(), (object, msg, code) -> {
            App.isLogin = false;
            MobclickAgent.onEvent(App.getInstance().getApplicationContext(), "Need_User16");
            DialogUtils.dismiss();
            //删除我的团队相关
            List<MyteamEntityPage> myteamEntityPageList = DbHelper.queryAll(MyteamEntityPage.class);
            DbHelper.deleteAll(myteamEntityPageList);
            MainMenu.isFirst = false;
            //删除首页界面的tab信息
            List<NavigationMenuTo> stringList = DbHelper.query(NavigationMenuTo.class);
            DbHelper.delete(stringList);
            //清空session
            SharedPreferences sharedPreferences = App.getInstance().getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
            // Removes every entry in the "session" preferences file.
            sharedPreferences.edit().clear().apply();
            WebViewUtils.clearCookie(App.getInstance().getApplicationContext());
            //清除考试信息
            List<ExamInfo> examInfos = DbHelper.query(ExamInfo.class);
            // Deletion runs only when the query found rows; null or empty results are skipped.
            if (examInfos != null && examInfos.size() > 0) {
                DbHelper.delete(examInfos);
            }
            //清除订单客户信息
            List<EleOrderKehuData> intentServerDate = DbHelper.query(EleOrderKehuData.class);
            if (intentServerDate != null && intentServerDate.size() > 0) {
                DbHelper.delete(intentServerDate);
            }
            //清除客户信息
            ArrayList<Client> clientList = DbHelper.queryAll(Client.class);
            if (clientList != null && clientList.size() > 0) {
                DbHelper.deleteAll(clientList);
            }

            SpUtils.put("NEED_SUBSIDIARY", false);
            SpUtils.init();
            String need_flag;
            // The push flag depends on is_daili: 0 gives "lida_normal", any other value
            // "lida_agent".
            if (SpUtils.getInt("is_daili") == 0) {
                need_flag = "lida_normal";
            } else {
                need_flag = "lida_agent";
            }
            // Broadcasts event 2071 "dropout" to RxBus subscribers before the account data below
            // is cleared.
            RxBus.getDefault().post(new EventMessage(2071, "dropout", "1"));
            SpUtils.init();
            // user_id is read here, before UserInfo.clear and the later resets run, and is sent
            // with the flag to unregister push.
            String userId = SpUtils.getString("user_id");
            Map<String, Object> values = new ArrayMap<>();
            values.put("user_id", userId);
            values.put("xmNeed_online", need_flag);
            unregisterPush(values);

            UserInfo.clear(view.getContext());
            UserInfo.setPush(view.getContext());
            Label.clear(-1);
            // The UserInfo table is deleted only if a local record exists.
            if (UserInfo.getLocalInfo() != null) {
                DbManager.getDb().delete(UserInfo.class);
            }
            SpUtils.init();
            // Marks "againlogin" as "1" and empties both agent level values.
            SpUtils.put("againlogin", "1");
            SpUtils.init();
            SpUtils.put("agent_level", "");
            SpUtils.init();
            SpUtils.put("new_agent_level", "");
            // view.getContext() must be an Activity for this cast; login opens for result with
            // "whitch" set to 1 and request code 1601.
            ActivityNavigator.startActivityForResultWithBundle(((Activity) view.getContext()), LoginActivity.class, new BundleBuilder().put("whitch", 1).getBundle(), 1601);
            return false;
        }, true, R.string.logouting);
    }
}
