/*
 * Shows a first-run guide of four fragments in a pager with a circle indicator, built on
 * BaseGuideActivity, and names MainActivity as its main class. After the base setup it requests a
 * set of runtime permissions through RxPermissions. The result callbacks are empty, so the guide
 * behaves the same whether the permissions are granted or denied. The ButterKnife hooks are
 * overridden with empty bodies.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.fragment.GuidFourFragment;
import com.vallavel.lida.ui.fragment.GuideOneFragment;
import com.vallavel.lida.ui.fragment.GuideThreeFragment;
import com.vallavel.lida.ui.fragment.GuideTwoFragment;
import com.tellelia.ui.activity.BaseGuideActivity;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionResultCallback;
import com.tellelia.utils.permission.PermissionSettingsNavigator;
import com.tellelia.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class GuidActivity extends BaseGuideActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected ViewPager findViewPager() {
        // The pager is looked up directly by id here, not through the annotated field.
        return (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected CirclePageIndicator findIndicator() {
        return (CirclePageIndicator) findViewById(R.id.indicator);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The permission request runs only after super.initThings has set up the guide.
        requestStartupPermissions();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishActivity();
    }

    /**
     * Both error hooks are left empty, so this screen shows no error view.
     */
    @Override
    public void onErrorFail(int mode, final View.OnClickListener refreshListener) {

    }

    @Override
    public void onErrorFail(int mode, String errorMsg, final View.OnClickListener refreshListener) {

    }

    @Override
    protected Class getMainClass() {
        return MainActivity.class;
    }

    @Override
    protected ArrayList<Integer> getExtraIds() {
        return null;
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        // The order of the add calls is the page order in the pager, from the first fragment to
        // the fourth.
        return new ItemList<Fragment>()
                .add(new GuideOneFragment())
                .add(new GuideTwoFragment())
                .add(new GuideThreeFragment())
                .add(new GuidFourFragment()).getItems();
    }

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent over the pager, then its colour is set to white with
        // alpha 00, which makes it fully transparent.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, viewpager);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));

    }

    @Override
    protected void destroyButterKnife() {

    }

    @Override
    protected void initButterKnife() {
    }


    /**
     * All six permissions go out in one request. RxPermissions emits a single true only when every
     * one is granted.
     */
    private void requestStartupPermissions() {
        requestPermissions(this, new PermissionResultCallback() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    public void requestPermissions(final Activity activity, final PermissionResultCallback permissionCallback, String... permissions) {
        // The callback runs on each boolean that RxPermissions emits for the grouped request.
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                permissionCallback.onPermissionGranted();
            } else {
                permissionCallback.onPermissionDenied();
            }
        });
    }


    @Override
    public void checkPer(final Activity activity, final PermissionCallback permissionCallback, String... permissions) {
        // Unlike requestPermissions, a denial here opens the app settings page instead of calling
        // back, so permissionCallback hears only about a grant.
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                permissionCallback.onGranted();
            } else {
                PermissionSettingsNavigator.openAppSettings(activity);
            }

        });
    }

}
