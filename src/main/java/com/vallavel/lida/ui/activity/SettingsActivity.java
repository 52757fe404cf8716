/*
 * Runs the settings screen. It reads stored flags from SpUtils into three switches, writes each
 * switch change back, opens other screens from the arrow rows, offers a share dialog, logs out,
 * and asks the UpdatePresenter for the latest version. The presenter from createPresenter is cast
 * to UpdatePresenter wherever it is used, so it must stay of that type. A separate LogoutPresenter
 * is registered through addInteract as a second presenter. The version result arrives in
 * showUpdateInfo and updates the same badge that initThings first sets from the "hasUpdate" intent
 * extra.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.Update;
import com.vallavel.lida.ui.mvp.presenter.UpdatePresenter;
import com.vallavel.lida.ui.mvp.presenter2.LogoutPresenter;
import com.vallavel.lida.ui.mvp.view.TipView2;
import com.vallavel.lida.ui.mvp.view.UpdateView2;
import com.vallavel.lida.ui.widget.common.ArrowRightView;
import com.vallavel.lida.ui.widget.common.CheckUpdateView;
import com.vallavel.lida.ui.widget.common.ExitView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DataCleanView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends BaseActivity implements UpdateView2, TipView2 {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.textView2)
    TextView _TextView2;
    @BindView(R.id.cb_news)
    SwitchCompat _CbNews;

    @BindView(R.id.cb_news_mw)
    SwitchCompat cbNewsMw;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.cb_news_condition)
    SwitchCompat cbNewsCondition;

    @BindView(R.id.data_cleaner)
    DataCleanView _TvClear;
    @BindView(R.id.av_user)
    ArrowRightView avUser;
    @BindView(R.id.hidden_terms)
    ArrowRightView hiddenTerms;
    @BindView(R.id.av_about)
    ArrowRightView avAbout;
    @BindView(R.id.av_send_firent)
    ArrowRightView avSendFirent;
    @BindView(R.id.arrowview_condition)
    ArrowRightView _ArrowViewCondition;
    @BindView(R.id.arrowview_news_mw)
    ArrowRightView arrowviewNewsMw;

    @BindView(R.id.av_language)
    ArrowRightView avLanguage;
    @BindView(R.id.arrowview_feedback)
    ArrowRightView _ArrowViewFeedBack;
    @BindView(R.id.arrowview_reset_pwd)
    ArrowRightView _ArrowViewResetPwd;
    @BindView(R.id.checkupdate_view)
    CheckUpdateView _CheckupdateView;
    @BindView(R.id.exit_view)
    ExitView _ExitView;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Created in initThings only while null, so there is one instance per activity, and handed to
     * the exit view.
     */
    private LogoutPresenter logoutInteractor;
    @BindView(R.id.av_verification)
    ArrowRightView avVerification;
    /**
     * Loaded from the stored "myone" flag in initThings; the cbNewsMw listener declares a local
     * with the same name, so it never changes this field.
     */
    private boolean closeMw = true;

    /**
     * Passes the localized need_focuses text to the dialog; the other fixed arguments go through
     * to WeChatShareDialog unchanged.
     */
    public void showShareDialog() {
        String text = getString(R.string.need_focuses) ;
        WeChatShareDialog dialog = new WeChatShareDialog(SettingsActivity.this, "1", text, "", "3", "", "3", "");
        dialog.show();
    }

    /**
     * Compares the installed version code with update.version, counting an empty version as 0 so
     * no badge appears. For example, installed 12 and server "15" give "1" and a visible badge,
     * while server "12" gives "0". A non-empty version that is not a number makes Integer.parseInt
     * throw.
     */
    @Override
    public void showUpdateInfo(Update update) {
        //检查更新
        int currentVersion = AppInfoUtils.getVersionCode(getContext());
        Log.e("adsask", "" + update.version);
        int version = TextUtils.isEmpty(update.version) ? 0 : Integer.parseInt(update.version);
        String hasUpdate = "0";
        if (currentVersion < version) {
            hasUpdate = "1";
            _CheckupdateView.getTvBgUpdate().setVisibility(View.VISIBLE);
        } else {
            hasUpdate = "0";
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            _CheckupdateView.getTvBgUpdate().setVisibility(View.INVISIBLE);
        }
        _CheckupdateView.seData(hasUpdate);
    }

    /**
     * Static, so all instances share it and it outlives the activity; initThings sets it to the
     * inverse of the stored "isTurnOn" flag.
     */
    public static boolean isTurnOn;

    /**
     * Both this method and createPresenter return a new UpdatePresenter, which the casts in this
     * class depend on.
     */
    public UpdatePresenter buildPresenter() {
        return new UpdatePresenter();
    }

    public void initLanguageListener() {
        avLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(SettingsActivity.this, LanguageActivity.class);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Never assigned in this class, so the condition screen always gets the int default 0 under
     * "status".
     */
    int status;

    @Override
    public void initListeners() {
        _ArrowViewFeedBack.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), FeedBackActivity.class);
        });
        _ArrowViewResetPwd.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), ChangePwdActivity.class));
        _ArrowViewCondition.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), ModifyAttributesActivity.class, new BundleBuilder()
                .put("status", status).getBundle()));
        // The listener ignores isChecked and flips the stored "isTurnOn" flag. Since the switch
        // shows the inverse of that flag, a stored true shows the switch off; turning it on stores
        // false and sends "0" to the server.
        cbNewsCondition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (SpUtils.getInstance().getBoolean("isTurnOn")){
                SpUtils.getInstance().put("isTurnOn",false);
                ((UpdatePresenter) presenter).updateSwitch("0");
            }else {
                SpUtils.getInstance().put("isTurnOn",true);
                ((UpdatePresenter) presenter).updateSwitch("1");
            }
        });
        avVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), VerificationActivity.class);
            }
        });
        // Confirming stores false in both guide keys, the same keys the cbNewsMw switch writes;
        // that switch only shows the new value once initThings runs again. Cancel does nothing.
        arrowviewNewsMw.setOnClickListener(v -> {
            DialogUtils.showConfirm(getContext(), getString(R.string.new_hand_guide), new DialogUtils.ConfirmCallback() {
                @Override
                public void confirm() {
                    SpUtils.getInstance().put("myone",false);
                    SpUtils.getInstance().put("showMineNew",false);
                    ToastUtils.show(getContext(),getString(R.string.open_up_success));
                }

                @Override
                public void cancel() {

                }
            });
        });
        // "isPaused" is stored as the inverse of the switch, matching how initThings reads it
        // back.
        _CbNews.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.getInstance().put("isPaused", !isChecked);
        });

        // Checked writes false to both "myone" and "showMineNew", and unchecked writes true; the
        // local closeMw hides the field of the same name.
        cbNewsMw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            boolean closeMw = false;
            if (isChecked) {
                closeMw = false;
            } else {
               closeMw = true;
            }
            SpUtils.getInstance().put("myone",closeMw);
            SpUtils.getInstance().put("showMineNew",closeMw);
        });
        avUser.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), AboutUsActivity.class, new BundleBuilder().put("type", "use_terms").getBundle());
        });
        avAbout.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), AboutUsActivity.class, new BundleBuilder().put("type", "about_us").getBundle());
        });
        // The analytics event is recorded only when the share app is installed, just before the
        // dialog opens; otherwise only the version_low toast is shown.
        avSendFirent.setOnClickListener(v -> {
            if (WeChatShare.isWeChatInstalled(SettingsActivity.this)) {
                MobclickAgent.onEvent(getContext(), "Need_User15");
                showShareDialog();
            } else {
                ToastUtils.show(SettingsActivity.this, getString(R.string.version_low));
            }
        });
        hiddenTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), AboutUsActivity.class, new BundleBuilder().put("type", "privacy_agreement").getBundle());
            }
        });
        // The title bar's left image closes the screen through finishActivity.
        _TitleBar.getImgLeft().setOnClickListener(v -> {
            finishActivity();
        });

    }

    /**
     * With no extras the badge stays as laid out until showUpdateInfo runs, and checkVersion is
     * requested last in this method. A hasUpdate that is null or anything other than "1" hides the
     * badge and is still passed to seData.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String hasUpdate = bundle.getString("hasUpdate");
            if ("1".equals(hasUpdate)) {
                _CheckupdateView.getTvBgUpdate().setVisibility(View.VISIBLE);
            } else {
                _CheckupdateView.getTvBgUpdate().setVisibility(View.INVISIBLE);
            }
            _CheckupdateView.seData(hasUpdate);
        }
        _CheckupdateView.setView(this);
        // Each switch shows the inverse of its stored flag, the same way its listener writes it.
        _CbNews.setChecked(!SpUtils.getInstance().getBoolean("isPaused"));
        closeMw = SpUtils.getInstance().getBoolean("myone");
        cbNewsMw.setChecked(!closeMw);
        //退出登录
        if (logoutInteractor == null) {
            logoutInteractor = new LogoutPresenter();
            logoutInteractor.attachView(this);
            addInteract(logoutInteractor);
        }
        _ExitView.setLogoutInter(logoutInteractor);
        _ExitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click clears cookies, marks the suspend state, calls logout2 and then stores
                // "1" under "WxLogin", in that order; the last three steps run only while
                // logoutInteractor exists.
                if (_ExitView != null) {
                    _ExitView.clearCookie(getContext());
                }
                if (logoutInteractor != null) {
                    if (_ExitView!=null){
                        _ExitView.setCloseSuspend();
                    }
                    logoutInteractor.logout2();
                    SpUtils.getInstance().put("WxLogin", "1");
                }
            }
        });
        // A stored true gives an unchecked switch, which matches the flip in the cbNewsCondition
        // listener.
        isTurnOn = !SpUtils.getInstance().getBoolean("isTurnOn");
        cbNewsCondition.setChecked(isTurnOn);
        initLanguageListener();
        ((UpdatePresenter) presenter).checkVersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1601 with RESULT_OK passes the result on and closes this screen; any
        // other result is left to super only.
        if (requestCode == 1601 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_settings;
    }

    /**
     * Offsets the root layout ll for a translucent status bar and sets the bar colour with alpha
     * 00, which makes it fully transparent.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

}
