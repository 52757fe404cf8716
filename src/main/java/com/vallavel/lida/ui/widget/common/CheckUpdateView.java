/*
 * A horizontal row that shows the app version and, when clicked, checks for updates. The outcome
 * depends on a flag string passed in through seData. A "1" asks the Bugly Beta SDK for an upgrade
 * and a "0" shows a toast saying the app is current. Before that, each click stores false under
 * "isNotified" and logs an analytics event. A long press replaces the version text with device
 * build details, and fileIsExists looks for a downloaded update file named after the current
 * version.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.inter.UpdatePresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class CheckUpdateView extends BaseLinearLayout implements View.OnClickListener {

    private long lastClickTime;
    private int MIN_CLICK_DELAY_TIME = 2000;
    private BaseActivity view;
    private TextView tvBgUpdate;
    private String versionName;
    private TextView tvVersion;
    /**
     * "1" means an update is available and "0" means the app is up to date. Any other value,
     * including null, makes a click do nothing beyond the preference write and the event log.
     */
    String hasUpdata = "0";
    private UpdatePresenter iUpdateInter;
    boolean isDownload = true;

    public CheckUpdateView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CheckUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CheckUpdateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_check_update, this);

        setOrientation(HORIZONTAL);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvBgUpdate = (TextView) findViewById(R.id.tv_bg_update);
        versionName = AppInfoUtils.getVersionName(context);
        tvVersion.setText("V" + AppInfoUtils.getVersionName(context));
        setOnClickListener(this);

        // The device details overwrite the version text until the view is built again.
        setOnLongClickListener(view1 -> {
            tvVersion.setText(Build.BRAND + "," +
                    Build.MODEL + "," +
                    Build.DEVICE + "," +
                    Build.VERSION.SDK + ","
                    + Build.VERSION.RELEASE + ","
                    + AppInfoUtils.getDeviceInfo(getContext()));
            // Returning false leaves the long press unconsumed, so the click handler can also run
            // when the finger lifts.
            return false;
        });
    }


    public boolean fileIsExists() {
        try {
            File cacheDir = getContext().getCacheDir();
            // For version name "2.1.0" this checks <cacheDir>/update/update_v_2.1.0.
            File f = new File(cacheDir + "/update/update_v_" + versionName);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            // Any exception while building or checking the path is reported as "file not present".
            return false;
        }
        return true;
    }

    public TextView getTvBgUpdate() {
        return tvBgUpdate;
    }


    @Override
    public void onClick(View view) {
         // This preference is reset on every click, before the update branch is chosen.
         SpUtils.put("isNotified",false);
        MobclickAgent.onEvent(getContext(),"Need_User14");
        if (!TextUtils.isEmpty(hasUpdata) && hasUpdata.equals("1")) {
            Beta.checkUpgrade(true,false);
            return;
        }
        if (!TextUtils.isEmpty(hasUpdata) && hasUpdata.equals("0")) {
            ToastUtils.show(getContext(), "当前已是最新版本！");
        }
    }


    public void seData(String hasUpdata) {
        this.hasUpdata = hasUpdata;
    }



    public void setView(BaseActivity view) {
        this.view = view;
    }
}
