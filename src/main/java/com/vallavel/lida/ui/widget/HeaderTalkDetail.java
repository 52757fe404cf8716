/*
 * A topic detail header that shows talk content in a WebView and resizes the WebView to fit the
 * page. After each page load, script reports the body height back through this object, registered
 * as MyApp. resize then turns that height into pixels on the UI thread. Link taps open
 * WebviewActivity with the topic_details title instead of navigating in place. setTalk loads the
 * content and shows the comment count.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.Talk;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.utils.WebViewUtils;

/**
 * 使用webview加载内容，获取内容高度动态扩展高度
 */
public class HeaderTalkDetail extends BaseLinearLayout {
    private WebView webView;
    private TextView tvCount;
    private LinearLayout linearTalk;
    private BaseActivity view;
    private ViewGroup container;

    /**
     * this(context) runs init before container is assigned, so the inflate inside init sees a null
     * container.
     */
    public HeaderTalkDetail(ViewGroup container, Context context) {
        this(context);
        this.container = container;
    }

    public HeaderTalkDetail(Context context) {
        this(context, null);
    }

    public HeaderTalkDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTalkDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof BaseActivity) view = (BaseActivity) context;

        View root = inflate(context, R.layout.header_talk_detail, container);
        addView(root);
        webView = (WebView) findViewById(R.id.webview);
        linearTalk = (LinearLayout) findViewById(R.id.linear_talk);
        tvCount = (TextView) findViewById(R.id.tv_count);
        WebViewUtils.initWebView(webView);

        setupWebView();
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Calls resize on the MyApp bridge with the body's CSS height.
                webView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", url).put("title", view.getContext().getString(R.string.topic_details)).getBundle());
                return true;
            }
        });
        // Registers this view as the MyApp bridge, so the script can reach resize.
        webView.addJavascriptInterface(this, "MyApp");
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Called on the bridge thread, so the layout change is posted to the UI thread, and the
     * context must be an Activity. The CSS height plus 10 is scaled by density: 300 at density 3.0
     * gives 930 px. The width is the full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) getContext()).runOnUiThread(() -> webView.setLayoutParams(new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels, (int) (getResources().getDisplayMetrics().density * (height + 10.0F)))));
    }


    public void setCount(String count) {
        tvCount.setText(count);
    }

    /**
     * setupWebView runs again before loading, which installs a new client and registers the bridge
     * again. The content is loaded with an empty base URL.
     */
    public void setTalk(Talk talk) {

        setupWebView();
        webView.loadDataWithBaseURL("", WebViewUtils.getHtmlData2(talk.content), "text/html", "utf-8", "");
        tvCount.setText(talk.comments);
    }
}
