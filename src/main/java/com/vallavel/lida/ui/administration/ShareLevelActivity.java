/*
 * Shows an invitation page in a WebView and lets the user share an invitation link through two
 * buttons while a countdown runs. On start, initThings reads the intent extras and asks the
 * InvitePresenter to open the page, load the invite URL and request authorization; the presenter
 * answers through the ShareView2 callbacks. showShareUrl starts a mm:ss countdown, and both
 * buttons refuse to share once its text shows expiry. A click shares at once when shareUrl is
 * known; otherwise it requests the URL with type "2", and showShareResult finishes the share for
 * the button remembered in shareType.
 */
package com.vallavel.lida.ui.administration;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.administration.presenter.InvitePresenter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.ShareUrlInfo;
import com.vallavel.lida.ui.mvp.view.ShareView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;

import java.text.SimpleDateFormat;

import wendu.webviewjavascriptbridge.WVJBWebView;
import java.util.TimeZone;

public class ShareLevelActivity extends BaseActivity implements ShareView2 {

    //标题
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    //分享按钮1
    @BindView(R.id.share_one)
    LinearLayout shareOne;
    //分享按钮2
    @BindView(R.id.share_two)
    LinearLayout shareTwo;
    //分享剩余时间
    @BindView(R.id.time)
    TextView tvtime;
    //WebView,用来加载网页
    @BindView(R.id.webview)
    WVJBWebView webView;
    //进度条,加载url时显示
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.ll)
    LinearLayout ll;
    //加载动画
    private LoadAnimView loadAnim;

    /**
     * Formats a duration in milliseconds as minutes:seconds, and UTC keeps the local offset out,
     * so 90000 prints "01:30". Only the minutes within the hour are shown, so 3700000 prints
     * "01:40".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Base of the shared link, set by showShareResult; every share appends urlData to it.
     */
    String shareUrl = null;
    //分享的标题
    private String shareTitle;
    //点击的分享按钮: "1" 或 "2"
    private String shareType;
    String urlData;
    String bid;
    String isAllShare;
    /**
     * Writes the remaining share time into tvtime each second; it is cancelled in onDestroy.
     */
    private ShareCountDownTimer countDownTimer;

    //初始化webView
    private void initWebView() {
        progressbar1.setMax(100);
        // Every link loads inside this WebView, and returning true keeps the system from handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings localWebSettings = webView.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 both the progress bar and the loading animation are hidden, so loadAnim
                // must already be inflated, as initThings does before calling initWebView.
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
     * createPresenter returns this InvitePresenter, which is why initThings and the click handlers
     * can cast presenter to it.
     */
    public InvitePresenter newPresenter() {
        return new InvitePresenter();
    }

    /**
     * 分享链接
     */
    public void shareToPlatform(final Context mContext, String shareMediaUrl, String type, String shareTitle, String Description) {
        WeChatShare.shareMedia(mContext, "1", shareMediaUrl, shareTitle, Description, type, "");
    }

    @Override
    public void showShareUrl(ShareUrlInfo items) {
        // Second is in seconds: 300 gives 300000 ms, shown as "05:00" and then rewritten on each
        // one-second tick.
        if (items != null && items.items != null) {
            shareTitle = items.items.CreateCustomerName + getString(R.string.invite_farm_agent);
            int timeCount = items.items.Second * 1000;
            tvtime.setText(timeFormat.format(timeCount) + "");
            countDownTimer = new ShareCountDownTimer(timeCount, 1000);
            countDownTimer.start();
        }

    }

    @Override
    public void showShareResult(String url, String type) {

        shareUrl = url;
        // Only a type "2" result shares; the type "1" request made in initThings just caches
        // shareUrl for later clicks. shareType holds the pressed button, "1" or "2", and is passed
        // on as the share type.
        if (type.equals("2")) {
            if (shareType.equals("1")) {
                String shareDescription = getString(R.string.share_agent_title);
                shareToPlatform(this, shareUrl + urlData, "1", shareTitle, shareDescription);
            } else {
                String shareDescription = getString(R.string.share_agent_title);
                shareToPlatform(this, shareUrl + urlData, "2", shareTitle, shareDescription);
            }
        }

    }


    @Override
    public void showShareMessage(String paramString) {
        //同步cookie
        WebViewUtils.syncCookie(this.getBaseContext(), paramString);
        // Cookies are synced before loading so that the page request carries them.
        webView.loadUrl(paramString);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        //第一个分享按钮的点击事件
        shareOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is refused when the countdown text equals the audio_start_time string
                // or "0". Otherwise the title falls back to invite_farm_agent if showShareUrl has
                // not set it yet.
                if (tvtime.getText().toString().equals(getString(R.string.audio_start_time)) || tvtime.getText().toString().equals("0")) {
                    ToastUtils.show(ShareLevelActivity.this, getString(R.string.invite_shareing_invalidated));
                } else {
                    if (shareTitle == null) {
                        shareTitle = getString(R.string.invite_farm_agent);
                    }
                    shareType = "1";
                    String shareDescription = getString(R.string.share_agent_title);
                    // With a cached URL the share happens here; without one the URL is requested
                    // with type "2" and showShareResult shares it using shareType "1".
                    if (!TextUtils.isEmpty(shareUrl)) {
                        shareToPlatform(ShareLevelActivity.this, shareUrl + urlData, "1", shareTitle, shareDescription);
                    } else {
                        ((InvitePresenter) presenter).loadInviteUrl("2");
                    }
                }
            }
        });
        //第二个分享按钮的点击事件
        shareTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button, but expiry is detected by the literal "00:00" and
                // the share goes out with type "2".
                if (tvtime.getText().toString().equals("00:00") || tvtime.getText().toString().equals("0")) {
                    ToastUtils.show(ShareLevelActivity.this, getString(R.string.invite_shareing_invalidated));
                } else {
                    if (shareTitle == null) {
                        shareTitle = getString(R.string.invite_farm_agent);
                    }
                    shareType = "2";
                    String shareDescription = getString(R.string.share_agent_title);
                    if (!TextUtils.isEmpty(shareUrl)) {
                        shareToPlatform(ShareLevelActivity.this, shareUrl + urlData, "2", shareTitle, shareDescription);
                    } else {
                        ((InvitePresenter) presenter).loadInviteUrl("2");
                    }
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The loading animation is inflated from a ViewStub and stays visible until the WebView
        // reports 100 percent.
        View inflate2 = ((ViewStub) this.findViewById(R.id.stub)).inflate();
        loadAnim = (LoadAnimView) inflate2;
        loadAnim.setVisibility(View.VISIBLE);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras no page is opened, and urlData, bid and isAllShare stay null.
        if (bundle != null) {
            urlData = bundle.getString("UrlData");
            bid = bundle.getString("Bid");
            isAllShare = bundle.getString("IsAll");
            ((InvitePresenter) presenter).openShareUrl(urlData, bid, isAllShare);
        }
        // initWebView runs after the stub is inflated because its progress callback hides
        // loadAnim.
        initWebView();
        ((InvitePresenter) presenter).loadInviteUrl("1");

        ((InvitePresenter) presenter).requestAuthorization("6");
    }

    /**
     * An inner class so it can reach tvtime and timeFormat; onFinish does nothing, so the display
     * keeps whatever the last tick wrote.
     */
    class ShareCountDownTimer extends CountDownTimer {

        public ShareCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update when a tick arrives after the views have been unbound.
            if (tvtime != null) {
                tvtime.setText(timeFormat.format(millisUntilFinished) + "");
            }
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so no further ticks reach the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        finish();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_level;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with ll placed below it, then sets a colour whose alpha
        // 00 makes it fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        // 设置状态栏背景色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
