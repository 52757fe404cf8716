/*
 * Shows a web page inside a bridge-enabled WebView whose address comes from IndexPresenter.
 * initThings binds the title bar, asks the presenter to load the index page and installs the page
 * and progress clients, and the presenter answers through showMessage, which loads the given
 * string as a URL. A main-frame load error swaps in an error layout whose refresh button repeats
 * the presenter request.
 */
package com.vallavel.lida.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.IndexPresenter;
import com.vallavel.lida.ui.mvp.view.PaymentMessageView;
import com.vallavel.lida.ui.widget.WebviewErrorView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebNeedActivity extends BaseActivity implements PaymentMessageView {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.web)
    WVJBWebView wvjbWebView;
    @BindView(R.id.webview_error)
    WebviewErrorView webviewError;


    public IndexPresenter newPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void showMessage(String message) {
        // The string from the presenter is loaded as the URL as it stands, with no check.
        wvjbWebView.loadUrl(message);
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to IndexPresenter in initThings and showErrorView depend on this returning an
        // IndexPresenter.
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        progressBar.setMax(100);
        ((IndexPresenter) presenter).loadIndexPage();
        wvjbWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets the WebView load each navigation itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // isForMainFrame exists only from API 21, so below that no error view is shown,
                // and errors on sub-resources such as images never replace the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        showErrorView();// 显示错误页面
                    }
                }
            }
        });
        wvjbWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 resets the bar to 0 and hides it. For example, 40 shows the bar at
                // 40 of its max of 100, then 100 hides it.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showErrorView() {
        // 当加载出现错误时显示的布局
        wvjbWebView.removeAllViews();
        webviewError.setVisibility(View.VISIBLE);
        // Each error sets a new listener in place of the last. A tap hides the error layout and
        // requests the index page again, which comes back through showMessage.
        webviewError.getRectRefresh().setOnClickListener(view -> {
            webviewError.setVisibility(View.GONE);
            ((IndexPresenter) presenter).loadIndexPage();
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_need;
    }
}
