/*
 * Final guide page: tapping either the enter button or anywhere on the page body opens the login
 * screen and then calls finishActivity. When its view is set up it writes the first-launch and
 * splash flags to shared preferences, so reaching this page is what marks the guide as seen. The
 * view callbacks it implements are left empty, so presenter results do not change this page.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.mvp.presenter.GuidFourPresenter;
import com.vallavel.lida.ui.mvp.view.SearchEmptyView;
import com.vallavel.lida.ui.mvp.view.UserInfoView3;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.base.BaseLoadingView;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.shapview.RectLineButton;

/**
 * 引导页
 */
public class GuidFourFragment extends BaseFragment implements SearchEmptyView, UserInfoView3, BaseLoadingView {
    @BindView(R.id.btn_enter)
    RectLineButton btnEnter;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    private static GuidFourFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_guid_four;
    }

    public GuidFourPresenter newPresenter() {
        return new GuidFourPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showUserInfo(UserInfo info) {

    }

    @Override
    public void showError() {

    }
    /**
     * Both targets share one action, so a tap anywhere on the body behaves exactly like the
     * button.
     */
    @Override
    public void initListeners() {
        btnEnter.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), LoginActivity.class);
            finishActivity();
        });
        layBody.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), LoginActivity.class);
            finishActivity();
        });
    }

    /**
     * Runs each time the view is set up, so the flags are rewritten on every visit;
     * "SPLASH_DISMISS" is stored as the string "1", not a boolean.
     */
    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        SpUtils.getIntence();
        SpUtils.putParam("isFirstIn", true);//程序不是第一次启动的标志值设为true
        SpUtils.putParam("SPLASH_DISMISS", "1");
    }

}
