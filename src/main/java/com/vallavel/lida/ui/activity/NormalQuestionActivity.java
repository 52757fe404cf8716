/*
 * Loads the question list page at AppConfig.baseUrl plus "H5/questionlist.html" in a web view.
 * Every link tapped there opens WebviewActivity titled "问题详情" instead of navigating in place. Back
 * walks the web view's history first.
 */
package com.vallavel.lida.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.NormalQuestionPresenter;
import com.vallavel.lida.ui.mvp.view.ImageUploadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class NormalQuestionActivity extends BaseActivity implements ImageUploadView {


    public NormalQuestionPresenter newPresenter() {
        return new NormalQuestionPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_content)
    WebView webContent;
    private String url = new String();


    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        webContent.loadUrl(AppConfig.baseUrl + "H5/questionlist.html");

        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any SSL error stops the load, so a page with a certificate problem
                // is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The tapped URL goes in "from". Returning true leaves this view on the list page.
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder()
                                .put("from", url)
                                .put("title","问题详情")
                                .getBundle()
                );
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with history is handled here, by going back and returning true. A
        // missing view, any other key, or empty history goes to the superclass.
        if (webContent == null || keyCode != KeyEvent.KEYCODE_BACK || !webContent.canGoBack())
            return super.onKeyDown(keyCode, event);
        if (webContent != null)
            webContent.goBack();
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_normal_question;
    }


}
