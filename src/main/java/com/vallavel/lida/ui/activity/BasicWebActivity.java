/*
 * Shows a web page or a block of HTML in a WebView, with pull-to-refresh, a progress bar and a
 * JavaScript bridge named "appweb". initThings shows a loading dialog that a handler message
 * dismisses 1.5 s later, asks UserInfoPresenter for a sign key, and reads url, content and name
 * from the intent. It then configures the WebView and loads url, the HTML in content, or both. The
 * WebViewClient intercepts every navigation: some fixed links under AppConfig.baseUrl close the
 * screen or are dropped, and others load in place with refresh switched per page. Back walks
 * WebView history first, then destroys the WebView and finishes.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.UserInfoPresenter;
import com.vallavel.lida.ui.mvp.view.UserInfoView3;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.utils.WebViewUtils;

/***
 * 基础WebUrlActivity
 */
public class BasicWebActivity extends BaseActivity implements UserInfoView3 {

    @BindView(R.id.web_progress)
    ProgressBar _WebProgress;
    @BindView(R.id.pay_web)
    WebView _PayWeb;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    private String title;
    /**
     * Message 1, posted 1500 ms after the progress dialog is shown, dismisses it whether or not
     * the page has loaded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogUtils.dismiss();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * url drives loading and pull-to-refresh, content is HTML shown directly, and name becomes the
     * title when content is shown.
     */
    private String url;
    private String content;
    private String name;
    private UserInfoPresenter webPresenter;

    /**
     * Called from page script as appweb.closePage(); the bridge is registered at the end of
     * initThings.
     */
    @JavascriptInterface
    public void closePage() {
        finishActivity();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    /**
     * No base presenter; a UserInfoPresenter is created and attached by hand in initThings
     * instead.
     */
    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        _TitleBar.getImgLeft().setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
            DialogUtils.showProgress(getContext(), getString(R.string.load));
        handler.sendEmptyMessageDelayed(1, 1500);

        // Creates and attaches the presenter only once and registers it through addInteract.
        if (webPresenter == null) {
            webPresenter = new UserInfoPresenter();
            webPresenter.attachView(this);
            addInteract(webPresenter);
        }
        webPresenter.requestSignKey();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            content = extras.getString("content");
            name = extras.getString("name");
        }
        // Listens for Integer events on the RxBus: the value 3001 reloads the current page and
        // other values are ignored. The subscription is handed to addRxBus.
        addRxBus(RxBus.getDefault().toObservable(Integer.class).subscribe(action -> {
            if ((action == 3001)) {
                // onBackPressed sets _PayWeb to null before finishing, so a late event must not
                // touch it.
                if (_PayWeb != null) {
                    _PayWeb.reload();
                }
            }
        }));
        WebSettings settings = _PayWeb.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        // Turns file access off, unlike BroadcastDetailsActivity, which turns it on.
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(false);
        // configureRefresh reads url, so it runs after the extras above have been read.
        configureRefresh();
        _PayWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The link is lowered before each comparison, so a rule matches only when the
                // lowered link equals its baseUrl-based string.
                String lowerUrl = url.toLowerCase();
                // Login page: returns true without loading, so the current page stays.
                if (lowerUrl.equals(AppConfig.baseUrl + "user/index/login.html")) {
                    return true;
                } else if (lowerUrl.equals(AppConfig.baseUrl + "user/index/index.html")) {
                    // User index page: closes this screen and switches the main activity to tab 3
                    // through MainActivity.instance.
                    finishActivity();
                    MainActivity.instance.switchTab(3);
                    return true;
                } else if (lowerUrl.equals(AppConfig.baseUrl)) {
                    finishActivity();
                    return true;
                } else {
                    // Detail links only log the text after the last '=', e.g.
                    // ".../store/detail?id=42" logs 42.
                    if (lowerUrl.contains("agent/detail") || lowerUrl.contains("store/detail")) {
                        Log.d("BasicWebActivity", getQueryValue(lowerUrl));
                    } else if (lowerUrl.contains("goods/detail")) {
                    }
                    // The design index page disables pull-to-refresh and any other page enables
                    // it, as configureRefresh does for the first url.
                    if (lowerUrl.equals(AppConfig.baseUrl + "design/index.html") || lowerUrl.equals(AppConfig.baseUrl + "Design/index.html")) {
                        _RefreshLayout.setEnabled(false);
                    } else {
                        _RefreshLayout.setEnabled(true);
                    }
                    // Loads the original, not lowered, link in this WebView and consumes the
                    // event.
                    webView.loadUrl(url);
                    return true;
                }
            }
        });


        _PayWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar shows the percentage; at 100 it hides and any running refresh
                // spinner stops.
                if (newProgress < 100) {
                    _WebProgress.setVisibility(View.VISIBLE);
                    _WebProgress.setProgress(newProgress);
                } else {
                    _RefreshLayout.setRefreshing(false);
                    _WebProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                // The title is always stored, but the title bar changes only when a url was given,
                // the title is non-empty and it does not start with "1688".
                title = receivedTitle;
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(receivedTitle)) {
                        if (!receivedTitle.startsWith("1688")) {
                            _TitleBar.setTitle(receivedTitle);
                        }
                    }
                }
            }
        });
        // Builds the user agent from "webview app_v/", the version name, " code/" and
        // AppConfig.emptyText, then brand, model, device, SDK level, release and an agent suffix,
        // separated by commas. It is set before either load below.
        settings.setUserAgentString("webview app_v/" + AppInfoUtils.getVersionName(getContext()) + " code/" + AppConfig.emptyText + "," + Build.BRAND + "," + Build.MODEL + "," + Build.DEVICE + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE + "," + AppInfoUtils.getAgentSuffix(getContext()));
        if (!TextUtils.isEmpty(url)) {
            _PayWeb.loadUrl(url);
        }
        // With content, the right title-bar image is hidden, name becomes the title, and the HTML
        // from getHtmlData2 loads with an empty base URL. If url was also given, this load comes
        // after the url load.
        if (!TextUtils.isEmpty(content)) {
            _TitleBar.getImgRight().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name))
                _TitleBar.setTitle(name);
            String reMark = content;
            if (!TextUtils.isEmpty(reMark)) {
                _PayWeb.loadDataWithBaseURL("", WebViewUtils.getHtmlData2(reMark), "text/html", "utf-8", "");
            }
        }
        // Exposes this activity's @JavascriptInterface methods, closePage here, to page script as
        // window.appweb.
        _PayWeb.addJavascriptInterface(this, "appweb");//开放js交互
    }

    @SuppressLint("ResourceAsColor")
    private void configureRefresh() {
        _RefreshLayout.setColorSchemeResources(R.color.refresh_progress_2,
                R.color.refresh_progress_1, R.color.refresh_progress_3);
        // Without a url, no refresh listener is set and the enabled state from the layout is kept.
        if (!TextUtils.isEmpty(url)) {
            _RefreshLayout.setOnRefreshListener(() -> _PayWeb.reload());
            if (url.equals(AppConfig.baseUrl + "design/index.html") || url.equals(AppConfig.baseUrl + "Design/index.html")) {
                _RefreshLayout.setEnabled(false);
            } else {
                _RefreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once the WebView has been torn down, a back press does nothing.
        if (_PayWeb == null) {
            return;
        }
        //click webview goBack
        if (_PayWeb.canGoBack()) {
            _PayWeb.goBack();
            // On reaching the first page of the history, pull-to-refresh is disabled.
            if (!_PayWeb.canGoBack()) {
                _RefreshLayout.setEnabled(false);
            }
        } else {
            // Stops and destroys the WebView and clears the field before finishing, with no enter
            // animation and a custom exit animation.
            if (_PayWeb != null) {
                _PayWeb.stopLoading();
                _PayWeb.destroy();
                _PayWeb = null;
            }
            finish();
            overridePendingTransition(0, R.anim.dialog_main_hide_amination);
        }
    }

    private String getQueryValue(String lowerUrl) {
        // Returns the text after the last '='. With no '=', lastIndexOf gives -1 and the whole
        // string comes back, e.g. "a?b=7" yields "7" and "abc" yields "abc".
        return lowerUrl.substring(lowerUrl.lastIndexOf("=") + 1, lowerUrl.length());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_basic_web;
    }
}
