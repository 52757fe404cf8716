/*
 * Hosts a single order fragment and runs an agent login chain through ManagerLoginPresenter. A tap
 * on the line tab asks for agent info. The presenter then calls showDaili, which decodes the
 * password and logs in. Next comes showMyncLogin, which checks the manager login, and then
 * showMyncLoginInfo. Every failure or end path dismisses the wait dialog and switches to the first
 * fragment. The network base URL is set to AppConfig.baseUrl on entry and set again when the user
 * leaves by back key or swipe.
 */
package com.vallavel.lida.ui.activity;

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
import com.vallavel.lida.ui.fragment.LineOrderFragment;
import com.vallavel.lida.ui.mvp.presenter.ManagerLoginPresenter;
import com.vallavel.lida.ui.mvp.view.LoginInfoView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.cons.AppConfig;
import com.tellelia.common.mvp.BasePresenter;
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

    /**
     * initFragments adds just one entry, and every lookup here uses index 0.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.image_line)
    ImageView imageLine;
    @BindView(R.id.text_line)
    TextView textLine;
    @BindView(R.id.linear_line)
    LinearLayout linearLine;
    @BindView(R.id.image_cloud)
    ImageView imageCloud;
    @BindView(R.id.text_cloud)
    TextView textCloud;
    @BindView(R.id.linear_cloud)
    LinearLayout linearCloud;
    /**
     * The fragment now shown. switchFragment hides it first, so initThings must set it before any
     * switch.
     */
    private Fragment currentFragment;

    /**
     * Called once from initThings. Calling it again would add a second fragment to the list.
     */
    private void initFragments() {
        LineOrderFragment fragment1 = new LineOrderFragment();
        fragments.add(fragment1);
    }

    public ManagerLoginPresenter newPresenter() {
        return new ManagerLoginPresenter();
    }

    /**
     * Base64-decodes field (no line wrapping) as UTF-8 and drops a leading prefix as long as
     * "tellelia" plus key. For key "12" the first 8 characters are removed. A null field, or a
     * failure inside the String constructor, returns "".
     */
    public String decodeField(String field, String key) {
        String decodeData = "";
        if (field != null) {
            try {
                decodeData = new String(Base64.decode(field.getBytes(), Base64.NO_WRAP), "utf-8");
                // The length of the prefix depends only on the key. For example, key "abc" gives
                // "tellelia" plus "abc", 11 characters, which are cut from the front.
                int length = ("tellelia" + key).length();
                String subData = decodeData.substring(length, decodeData.length());
                return subData;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decodeData;
    }

    public void switchFragment(Fragment fragment) {
        // A call with the current fragment changes nothing. Because initThings makes
        // fragments.get(0) current, the switches in this class pass that same fragment.
        if (currentFragment != fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment not yet added goes into the R.id.liner container, and one already added
            // is just shown.
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.liner, fragment).commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
            // Updated after commit so that the next switch hides this fragment.
            currentFragment = fragment;

        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, frameLayout);
        // The alpha of 00 makes the status bar fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void showDaili(Daili daili) {
        // The password is decoded with api_id as the key, and the result is sent to login with the
        // username.
        String password = decodeField(daili.password, daili.api_id);
        ((ManagerLoginPresenter) presenter).login(daili.username, password);
    }

    @Override
    public void showMyncLogin(MYNCLogin login) {
        // Only id 1 goes on to the manager check with items.ManagerUserView. Any other id ends the
        // chain, returns to the first fragment and shows login.messages.
        if (1 == login.id) {
            ((ManagerLoginPresenter) presenter).checkManagerLogin(login.items.ManagerUserView);
        } else {
            switchFragment(fragments.get(0));
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), login.messages);
        }
    }


    @Override
    public void showMyncLoginInfo(MYNCLoginInfo loginInfo) {
        // A null loginInfo falls to the failure branch.
        if (loginInfo != null && loginInfo.id == 1) {
            DialogUtils.dismiss();
            switchFragment(fragments.get(0));
        } else {
            DialogUtils.dismiss();
            switchFragment(fragments.get(0));
            String ss = getString(R.string.logon_failure);
            // LoginDaiLiDialog opens only when the message equals the logon_failure string. Any
            // other failure just dismisses again, which repeats the dismiss above.
            if (loginInfo != null && ss.equals(loginInfo.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else {
                DialogUtils.dismiss();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Called by the presenter to end loading, so it closes the wait dialog and returns to the
        // first fragment.
        DialogUtils.dismiss();
        switchFragment(fragments.get(0));
    }

    /**
     * Restores the same URL that initThings sets. Both back and swipe exits call it.
     */
    public void resetApiBaseUrl() {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is set before finishing so the caller sees a result.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        // Starts the login chain and opens the wait dialog, which the presenter callbacks dismiss.
        // The line tab then takes the active colour, #68889A.
        linearLine.setOnClickListener(v -> {
            ManagerLoginPresenter managerPresenter = (ManagerLoginPresenter) presenter;
            managerPresenter.loadAgentInfo();
            DialogUtils.showPleaseWait(getContext());
            imageLine.setImageResource(R.drawable.lineorder);
            imageCloud.setImageResource(R.drawable.cloudorder);
            textLine.setTextColor(Color.parseColor("#68889A"));
            textCloud.setTextColor(Color.parseColor("#A9BCC7"));

        });
        // The cloud tab only swaps icons and colours and sends no request.
        linearCloud.setOnClickListener(v -> {
            imageLine.setImageResource(R.drawable.cloudorder);
            imageCloud.setImageResource(R.drawable.cloudblue);
            textLine.setTextColor(Color.parseColor("#A9BCC7"));
            textCloud.setTextColor(Color.parseColor("#68889A"));
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
        initFragments();
        // currentFragment is set before the add, so the first switchFragment has a fragment to
        // hide.
        currentFragment = fragments.get(0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.liner, currentFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets the base URL, removes this activity from App's list and finishes.
        // Returning false for every key marks the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetApiBaseUrl();
            App.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        // A swipe-back exit also resets the base URL, just as the back key does.
        resetApiBaseUrl();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wholesale_order;
    }
}
