/*
 * Shows a timed share invitation. initThings asks the ShareInfoPresenter for share info using the
 * "id" extra, and showShareLevel takes the result. It builds the share text and URL, starts a
 * countdown shown in the time label, and loads the info's page into the web view. The two share
 * buttons read that label to decide whether the invitation is still valid, then pass the stored
 * URL and text to WeChatShare.shareMedia with type "1" or "2". onDestroy tears down the countdown
 * and the web view, and the back key destroys the web view before finishing.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.NewShareLevelInfo;
import com.vallavel.lida.ui.mvp.presenter.ShareInfoPresenter;
import com.vallavel.lida.ui.mvp.view.ShareLevelView;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;
import com.utils.WebViewUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class NewShareLevelActivity extends BaseActivity implements ShareLevelView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.webview)
    WVJBWebView webView;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.share_one)
    LinearLayout shareOne;
    @BindView(R.id.share_two)
    LinearLayout shareTwo;
    @BindView(R.id.time)
    TextView tvtime;

    String urlData;
    String shareId;
    private LoadAnimView loadAnim;

    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * Holds the one running countdown so showShareLevel can cancel an earlier one before starting
     * another, and onDestroy can stop it. It is null until share info arrives.
     */
    private ShareCountdownTimer countdownTimer;

    /**
     * Truncates milliseconds to whole seconds and returns zero-padded minutes:seconds. For
     * example, 125500 ms is 125 s, giving "02:05". Minutes are not capped at 59, so 3600000 ms
     * gives "60:00". Locale.US keeps the digits ASCII whatever the device locale.
     */
    private static String formatRemaining(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Writes the remaining time into tvtime on every tick and "00:00" on finish; "00:00" is the
     * text the second share button treats as expired. The null checks cover ticks that arrive
     * after the view fields were cleared.
     */
    class ShareCountdownTimer extends CountDownTimer {
        /*
         * @param millisInFuture 表示以毫秒为单位 倒计时的总数 例如 millisInFuture=1000
         * 表示1秒
         *
         * @param countDownInterval 表示 间隔 毫秒 例如 countDownInterval =1000 表示每1000毫秒
         * 调用一次onTick()
         */
        public ShareCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tvtime != null) {
                tvtime.setText(formatRemaining(0));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvtime != null) {
                tvtime.setText("" + formatRemaining(millisUntilFinished));
            }
        }
    }

    /**
     * Set only by showShareLevel. While it is null or empty, the share buttons pass their expiry
     * check but send nothing.
     */
    String shareUrl = null;//分享的地址
    private String shareType;//分享block类型
    private String shareContent;//分享的内容

    /**
     * Keeps links inside the web view, enables JavaScript and mirrors load progress in
     * progressbar1. At 100 percent it hides both the bar and the load animation, so loadAnim must
     * already be inflated. It runs from initThings and again from showShareLevel; repeating it
     * only replaces the clients and settings.
     */
    private void initWebView() {

        progressbar1.setMax(100);
        /**
         * 让链接在当前WebView内打开
         */
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true stops the link from being
                // handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressbar1.setVisibility(View.GONE);
                    loadAnim.setVisibility(View.GONE);
                } else {
                    progressbar1.setVisibility(View.VISIBLE);
                    progressbar1.setProgress(newProgress);
                }
            }
        });


    }

    /**
     * createPresenter returns this, and initThings casts presenter to ShareInfoPresenter, so both
     * must keep producing that type.
     */
    public ShareInfoPresenter newPresenter() {
        return new ShareInfoPresenter();
    }


    /**
     * The share content goes in as the third argument and the share type as the sixth. The first
     * argument is fixed to "1" and the last to an empty string.
     */
    public void share(Context context, String shareurl, String type, String params, String sharetitle1) {
        WeChatShare.shareMedia(context, "1", shareurl, params, sharetitle1, type, "");
    }

    @Override
    public void showShareLevel(NewShareLevelInfo info) {
        // Runs before the null check, so the load animation disappears even when no info arrives.
        loadAnim.setVisibility(View.GONE);
        if (info != null) {
            shareUrl = info.SUrl;
            shareContent = info.CreateCustomerName + getString(R.string.invite_farm_agent_2)
                    + info.BrandName + info.BrandLevel.brandlevelname;
            // Seconds become milliseconds, e.g. Second 300 gives 300000, first shown as "05:00".
            // It stays within int range only while Second is at most 2147483.
            int Second = info.Second * 1000;
            // Sets the full duration right away, so the label is correct before the timer's first
            // tick.
            tvtime.setText("" + formatRemaining(Second));
            // Cancelling any earlier timer keeps a single timer writing to tvtime if share info is
            // delivered more than once.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            ShareCountdownTimer Countdown = new ShareCountdownTimer(Second, 1000);
            countdownTimer = Countdown;
            Countdown.start();
            initWebView();
            // Cookies are synced for the page URL before loadUrl, so whatever syncCookie sets is
            // in place for that request.
            WebViewUtils.syncCookie(getBaseContext(),info.Url);
            webView.loadUrl(info.Url);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The share counts as expired when the label equals the audio_start_time string or "0".
        // Otherwise, content falls back to invite_farm_agent when none was built, and sharing with
        // type "1" happens only when a share URL exists.
        shareOne.setOnClickListener(v -> {
            if (tvtime.getText().toString().equals(getString(R.string.audio_start_time))
                    || tvtime.getText().toString().equals("0")) {
                ToastUtils.show(this, getString(R.string.invite_shareing_invalidated));
                return;
            }
            if (TextUtils.isEmpty(shareContent)) {
                // The fallback is stored in the field, so later clicks on either button reuse it.
                shareContent = getString(R.string.invite_farm_agent);
            }
            shareType = "1";
            String shareTitle = getString(R.string.share_agent_title);
            if (!TextUtils.isEmpty(shareUrl)) {
                share(this, shareUrl, shareType, shareContent, shareTitle);
            }
        });

        // Same flow as the first button, except the expiry check compares against "00:00", the
        // text the timer writes on finish, and the type is "2".
        shareTwo.setOnClickListener(v -> {
            if (tvtime.getText().toString().equals("00:00") || tvtime.getText().toString().equals("0")) {
                ToastUtils.show(this, getString(R.string.invite_shareing_invalidated));
                return;
            }
            if (TextUtils.isEmpty(shareContent)) {
                shareContent = getString(R.string.invite_farm_agent);
            }
            shareType = "2";
            String shareTitle = getString(R.string.share_agent_title);
            if (!TextUtils.isEmpty(shareUrl)) {
                share(this, shareUrl, shareType, shareContent, shareTitle);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // A ViewStub can be inflated only once. This must therefore run once, before initWebView
        // or showShareLevel touch loadAnim.
        loadAnim = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();
        Bundle bundle = getIntent().getExtras();
        // Without extras no share info is requested, so the countdown never starts and shareUrl
        // stays null.
        if (bundle != null) {
            urlData = bundle.getString("UrlData");
            shareId = bundle.getString("id");
            ((ShareInfoPresenter) presenter).loadShareInfo(shareId);
        }
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop updating the label, and releases the web view.
        // Both fields are nulled, which the null checks here and in onKeyDown rely on.
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, this destroys the web view, removes the activity from AppManager and finishes.
        // It returns false for every key, including back, so the event is never reported as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
            AppManager.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_level;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, ll);
        // The alpha byte is 00, so the status bar color is fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
