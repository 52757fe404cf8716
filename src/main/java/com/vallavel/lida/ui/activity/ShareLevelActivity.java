/*
 * Shows an invite page in a web view and lets the user share an invite link from two share rows
 * while a countdown runs. initThings reads the "UrlData", "Bid" and "IsAll" extras, asks the
 * ShareUrlPresenter2 to open the share URL, and requests the invite and authorize URLs. The
 * presenter answers through showShareMessage, which loads the page; showShareUrl, which sets the
 * title and starts the countdown; and showShareResult, which stores the link prefix. A share click
 * uses the stored prefix when there is one. Otherwise it calls getInviteUrl("2"), and
 * showShareResult shares only for type "2", using the channel the click recorded in shareChannel.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.ShareUrlInfo;
import com.vallavel.lida.ui.mvp.presenter.ShareUrlPresenter2;
import com.vallavel.lida.ui.mvp.view.ShareView2;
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

public class ShareLevelActivity extends BaseActivity implements ShareView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.webview)
    WVJBWebView webView;

    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.share_one)
    LinearLayout shareOne;
    @BindView(R.id.share_two)
    LinearLayout shareTwo;
    @BindView(R.id.time)
    TextView tvtime;
    /**
     * Inflated from the view stub in initThings and hidden once the page reports 100 percent.
     */
    private LoadAnimView loadAnim;
    private String shareTitle;
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Only one timer runs at a time: showShareUrl cancels the previous one before starting a new
     * one, and onDestroy cancels it.
     */
    private ShareCountDownTimer countDownTimer;

    /**
     * Counts whole seconds only, so 125000 ms gives "02:05" and 999 ms gives "00:00". Minutes are
     * not wrapped, so 3600000 ms gives "60:00".
     */
    private String formatRemaining(long ms) {
        long totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
    /**
     * Holds the "UrlData" extra, which is also appended to the share prefix when sharing.
     */
    String url;
    String bid;
    String allFlag;


    /**
     * The timer is cancelled before teardown so no tick reaches the views afterwards. The web
     * view's cache and history are cleared before destroy, and the field is set to null so later
     * null checks skip it.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        finish();
    }

    /**
     * Back tears down the web view, removes this activity from AppManager and finishes. The method
     * returns false for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    private void initWebView() {
        progressbar1.setMax(100);
        // Every link opens in this same web view instead of another app; returning true tells the
        // WebView the load was handled.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        // At 100 the progress bar and the load animation are both hidden; lower values show the
        // bar at that value. This needs loadAnim to be set, which is why initThings inflates the
        // stub before calling initWebView.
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

    public ShareUrlPresenter2 buildPresenter() {
        return new ShareUrlPresenter2();
    }

    /**
     * @param type           分享类型，"1" 或 "2"
     * @param url            分享的url地址
     * @param title          分享的标题
     * @param context        上下文
     * @param des            分享描述
     */
    public void shareContent(Context context, String url, String type, String title, String des) {
        // Forwards the context, url, title, description and type; the fixed "1" and "" arguments
        // are passed through unchanged.
        WeChatShare.shareMedia(context, "1", url, title, des, type, "");
    }

    /**
     * Link prefix stored by showShareResult; while it is null or empty, share clicks must fetch it
     * first.
     */
    String shareUrl = null;
    private String shareChannel;


    @Override
    public void showShareUrl(ShareUrlInfo authorizeUrl) {
        if (authorizeUrl != null && authorizeUrl.items != null) {
            shareTitle = authorizeUrl.items.CreateCustomerName + getString(R.string.invite_farm_agent);
            int millisecond = authorizeUrl.items.Second * 1000;
            tvtime.setText(formatRemaining(millisecond) + "");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new ShareCountDownTimer(millisecond, 1000);
            countDownTimer.start();
        }
    }

    @Override
    public void showShareMessage(String url) {
        // Cookies are synced for the url before the load so that the page request carries them.
        WebViewUtils.syncCookie(getBaseContext(), url);
        webView.loadUrl(url);
    }

    /**
     * Ticks at the interval given in showShareUrl (1000 ms) and receives the milliseconds still
     * left. onTick checks tvtime for null because unbinding can clear it while the timer is still
     * running.
     */
    class ShareCountDownTimer extends CountDownTimer {

        public ShareCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程
        @Override
        public void onTick(long l) {
            if (tvtime != null) {
                tvtime.setText(formatRemaining(l) + "");
            }
        }

        //计时完毕时触发
        @Override
        public void onFinish() {

        }
    }

    /**
     * Stores the prefix whatever the type, but shares only for type "2". Channel "1" shares with
     * type "1", and any other channel shares with "2".
     */
    @Override
    public void showShareResult(String shareUrl, String type) {
        this.shareUrl = shareUrl;
        if (type.equals("2")){
            if (shareChannel.equals("1")) {
                String str_des = getString(R.string.share_agent_title);
                shareContent(this, this.shareUrl + url, "1", shareTitle, str_des);
            } else {
                String str_des = getString(R.string.share_agent_title);
                shareContent(this, this.shareUrl + url, "2", shareTitle, str_des);
            }
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {
        // The row is blocked when the time text equals the audio_start_time string or "0".
        // Otherwise it falls back to a default title, records channel "1", and either shares right
        // away or requests the prefix.
        shareOne.setOnClickListener(v -> {
            if (tvtime.getText().toString().equals(getString(R.string.audio_start_time)) || tvtime.getText().toString().equals("0")) {
                ToastUtils.show(this, getString(R.string.invite_shareing_invalidated));
            } else {
                if (shareTitle == null) {
                    shareTitle = getString(R.string.invite_farm_agent);
                }
                shareChannel = "1";
                String str_des = getString(R.string.share_agent_title);
                if (!TextUtils.isEmpty(shareUrl)) {
                    shareContent(this, shareUrl + url, "1", shareTitle, str_des);
                } else {
                    ((ShareUrlPresenter2) presenter).getInviteUrl("2");
                }
            }
        });
        // Same as the first row, but the blocked check compares against "00:00", and it records
        // channel "2".
        shareTwo.setOnClickListener(v -> {
            if (tvtime.getText().toString().equals("00:00") || tvtime.getText().toString().equals("0")) {
                ToastUtils.show(this, getString(R.string.invite_shareing_invalidated));
            } else {
                if (shareTitle == null) {
                    shareTitle = getString(R.string.invite_farm_agent);
                }
                shareChannel = "2";
                String str_des = getString(R.string.share_agent_title);
                if (!TextUtils.isEmpty(shareUrl)) {
                    shareContent(this, shareUrl + url, "2", shareTitle, str_des);
                } else {
                    ((ShareUrlPresenter2) presenter).getInviteUrl("2");
                }
            }
        });
    }

    /**
     * The stub must be inflated before initWebView, which hides loadAnim. openShareUrl runs only
     * when there are extras, while getInviteUrl("1") and getAuthorizeUrl("1") run in every case.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub);
        loadAnim = (LoadAnimView) viewStub.inflate();
        loadAnim.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("UrlData");
            bid = bundle.getString("Bid");
            allFlag = bundle.getString("IsAll");
            ((ShareUrlPresenter2) presenter).openShareUrl(url, bid, allFlag);
        }
        initWebView();
        ((ShareUrlPresenter2) presenter).getInviteUrl("1");
        ((ShareUrlPresenter2) presenter).getAuthorizeUrl("1");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_level;
    }

    /**
     * Makes the status bar translucent over ll and fully transparent, the same way the settings
     * screen does.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

}
