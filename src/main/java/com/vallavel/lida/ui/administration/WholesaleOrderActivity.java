/*
 * Hosts the wholesale-order screen: a bottom menu of two buttons over a container that holds an
 * offline-order fragment. initThings points NetEngine at AppConfig.baseUrl and adds the fragment.
 * Tapping the offline button calls loadDaili and opens a wait dialog, and each callback hands its
 * result to the next ManagerPresenter call: showDaili logs in, showMyncLogin checks the manager
 * login, and showMyncLoginInfo or hideLoading closes the dialog. Leaving by the back key or a
 * swipe sets the API base URL back to AppConfig.baseUrl.
 */
package com.vallavel.lida.ui.administration;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.administration.presenter.ManagerPresenter;
import com.vallavel.lida.ui.administration.fragment.LineOrderFragment;
import com.vallavel.lida.ui.mvp.view.LoginInfoView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.statusbar.util.StatusBarHelper;
import com.utils.NetEngine;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class WholesaleOrderActivity extends BaseActivity implements LoginInfoView {

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    @BindView(R.id.image_line)
    ImageView imageLine;//线下订单图片

    @BindView(R.id.text_line)
    TextView textLine;//线下订单文本

    @BindView(R.id.linear_line)
    LinearLayout linearLine;//底部菜单中线下订单按钮

    @BindView(R.id.image_cloud)
    ImageView imageCloud;//云订单图片

    @BindView(R.id.text_cloud)
    TextView textCloud;//云订单文本

    @BindView(R.id.linear_cloud)
    LinearLayout linearCloud;//底部菜单中云订单按钮

    /**
     * Fragment now shown in R.id.liner; switchFragment compares against it and updates it after
     * each commit.
     */
    private Fragment currentFragment;
    /**
     * Holds only the offline-order fragment, filled by initFragments before initThings reads index
     * 0.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public ManagerPresenter createOrderPresenter() {
        return new ManagerPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createOrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wholesale_order;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, frameLayout);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        LineOrderFragment lineOrderFragment = new LineOrderFragment();
        fragments.add(lineOrderFragment);
    }

    @Override
    public void initListeners() {

        /**线下订单*/
        linearLine.setOnClickListener(view -> {
            ((ManagerPresenter) presenter).loadDaili();
            // The wait dialog stays up until the login callbacks or hideLoading close it, whether
            // login succeeds or fails.
            DialogUtils.showPleaseWait(getContext());

            // Marks the offline button active and the cloud one inactive; the cloud button does
            // the reverse with the same colors but starts no request.
            imageLine.setImageResource(R.drawable.lineorder);
            imageCloud.setImageResource(R.drawable.cloudorder);
            textLine.setTextColor(Color.parseColor("#68889A"));
            textCloud.setTextColor(Color.parseColor("#A9BCC7"));
        });

        /**云订单*/
        linearCloud.setOnClickListener(view -> {
            imageLine.setImageResource(R.drawable.cloudorder);
            imageCloud.setImageResource(R.drawable.cloudblue);
            textLine.setTextColor(Color.parseColor("#A9BCC7"));
            textCloud.setTextColor(Color.parseColor("#68889A"));
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
        initFragments();
        // Index 0 must exist, so initFragments has to run first; the fragment is added directly,
        // without going through switchFragment.
        currentFragment = fragments.get(0);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.liner, currentFragment);
        ft.commit();
    }

    /**
     * 切换fragment
     */
    public void switchFragment(Fragment targetFragment) {
        // Nothing happens when the target is already shown. Otherwise the current fragment is
        // hidden rather than removed, and the target is added on first use or shown again later,
        // so both keep their state.
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!targetFragment.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(currentFragment).add(R.id.liner, targetFragment);
            } else {
                transaction.hide(currentFragment).show(targetFragment);
            }
            transaction.commit();
            //赋值给当前的fragment
            currentFragment = targetFragment;
        }
    }


    @Override
    public void showDaili(Daili daili) {
        // The stored password is decoded with api_id as the key before the presenter logs in with
        // it.
        String pwd = decodeSecret(daili.password, daili.api_id);
        ((ManagerPresenter) presenter).login(daili.username, pwd);
    }

    @Override
    public void showMyncLogin(MYNCLogin mynLogin) {
        // An id of 1 means this login step succeeded, and the manager view it returns is checked
        // next; any other id closes the dialog and shows the server message.
        if (1 == mynLogin.id) {
            ((ManagerPresenter) presenter).checkManagerLogin(mynLogin.items.ManagerUserView);
        } else {
            switchFragment(fragments.get(0));
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), mynLogin.messages);
        }
    }


    @Override
    public void showMyncLoginInfo(MYNCLoginInfo mynLoginInfo) {
        if (mynLoginInfo != null && mynLoginInfo.id == 1) {
            DialogUtils.dismiss();
            switchFragment(fragments.get(0));
        } else {
            DialogUtils.dismiss();
            switchFragment(fragments.get(0));
            // A failure whose message equals the logon_failure string opens the login dialog so
            // the user can sign in by hand; any other failure only closes the wait dialog.
            if (mynLoginInfo != null && getString(R.string.logon_failure).equals(mynLoginInfo.messages)) {
                LoginDaiLiDialog loginDialog = new LoginDaiLiDialog(getContext());
                loginDialog.init().show();
            } else {
                DialogUtils.dismiss();
            }
        }
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismiss();
        switchFragment(fragments.get(0));
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        resetApiBaseUrl();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is set before finishing so the calling screen receives it.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    /**
     * 恢复API的baseUrl地址
     */
    public void resetApiBaseUrl() {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
    }

    /**
     * 密码解析
     */
    public String decodeSecret(String password, String key) {
        // The Base64 text is decoded as UTF-8, and a prefix whose length is that of the fixed
        // literal plus the key is dropped. For example, a 4-character key drops the literal's
        // length plus 4 characters from the front. A null password, or an encoding failure, gives
        // an empty string, and decoded text shorter than the prefix makes substring throw, which
        // is not caught here.
        if (password != null) {
            try {
                String res = new String(Base64.decode(password.getBytes(), Base64.NO_WRAP), "utf-8");
                return res.substring(("acmeco" + key).length(), res.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back resets the base URL, drops this activity from the App's list and finishes; false is
        // returned for every key, so none is reported as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetApiBaseUrl();
            App.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }
}
