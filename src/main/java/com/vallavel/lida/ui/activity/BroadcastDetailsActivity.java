/*
 * Shows one broadcast message. initThings reads from, title, msg_id and bottom from the intent,
 * sets up the WebView, then asks BroadcastDetailsPresenter to load the message by msg_id.
 * showBroadcast receives the result and fills the title, time and WebView. After each page
 * finishes, two scripts run in it: one adds click handlers to every img and one scales every img
 * to full width. No link loads in place; tel: and http(s) links are handed elsewhere, and a long
 * press on an image opens an image pager.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.BroadcastDetailsPresenter;
import com.vallavel.lida.ui.mvp.view.BroadcastView;
import com.vallavel.lida.ui.mvp.model.BroadcastDetails;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;

import java.util.ArrayList;

/***
 * 广播详情
 *
 */
public class BroadcastDetailsActivity extends BaseActivity implements BroadcastView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lay_body)
    LinearLayout layBody;

    /**
     * from defaults to an empty string and keeps it when no extras exist; msgId is the id sent to
     * the presenter.
     */
    private String from = "";
    private String title;
    private String msgId;
    private String bottom;
    /**
     * true opens the image pager that allows downloading on long press; false opens the variant
     * without download.
     */
    private boolean saveImageOnLongClick = true;


    /**
     * 基础配置
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0 以上版本
            // Allows an https page to load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                // Scripts run once the page has loaded so the img elements exist; the click script
                // runs before super and the scaling script after.
                view.getSettings().setJavaScriptEnabled(true);
                injectImageClickScript();
                super.onPageFinished(view, url);
                scaleImagesScript();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link returns true, so none loads in this WebView. tel: goes to the system
                // through ACTION_VIEW, http/https opens WebviewActivity with the link as "from"
                // and "http" as the title, and other schemes are dropped.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "http").getBundle());
                }
                return true;
            }
        });
        //长按事件监听
        webview.setLongClickable(true);
        webview.setOnLongClickListener(v -> {
                    WebView.HitTestResult result;
                    // The hit test reports what lies under the last touch. Only IMAGE_TYPE is
                    // handled, and its extra is the image URL, shown as a one-item list starting
                    // at index 0.
                    result = webview.getHitTestResult();
                    int type = result.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE) {
                        String imgPath = result.getExtra();
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.add(imgPath);
                        if (saveImageOnLongClick) {
                            ActivityNavigator.showImagePager(BroadcastDetailsActivity.this, imgList, 0);
                        } else {
                            ActivityNavigator.showImagePagerNoDownload(BroadcastDetailsActivity.this, imgList, 0);
                        }
                        return true;
                    }
                    // Returning false for anything that is not an image lets the default
                    // long-press behaviour run.
                    return false;
                }
        );
    }

    /**
     * hook图片点击函数
     */
    private void injectImageClickScript() {
        // Sets onclick on each img to call window.imagelistner.openImage with that image's src.
        String js =
                "javascript:(function()" +
                        "{var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "    objs[i].onclick=function()  " +
                        "    {  " +
                        "        window.imagelistner.openImage(this.src);  " +
                        "    }  " +
                        "}})()";

        // The script is skipped when the WebView field is null.
        if (webview != null) {
            webview.loadUrl(js);
        }
    }

    /**
     * H5修改 'img' 标签元素宽度
     */
    private void scaleImagesScript() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("javascript:");
        stringBuffer.append("(function(){");
        stringBuffer.append("var objs = document.getElementsByTagName('img'); ");
        stringBuffer.append("for(var i=0;i<objs.length;i++) ");
        stringBuffer.append(" {");
        stringBuffer.append("var img = objs[i];");
        // Width 100% with auto height scales each image to the page width while keeping its aspect
        // ratio.
        stringBuffer.append("       img.style.width = '100%';");
        stringBuffer.append("       img.style.height = 'auto';");
        stringBuffer.append("   }");
        stringBuffer.append("})()");

        String script = stringBuffer.toString();
        if (webview != null) {
            webview.loadUrl(script);
        }
    }

    public BroadcastDetailsPresenter newPresenter() {
        return new BroadcastDetailsPresenter();
    }

    @Override
    public void showBroadcast(BroadcastDetails details) {
        tvArticleTitle.setText(details.msg_title);
        tvTime.setText(details.msg_time);

        webview.setVisibility(View.VISIBLE);
        // Renders the message body wrapped by WebViewUtils.getHtmlData2, passing null for both the
        // base URL and the history URL.
        webview.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(details.msg_content), "text/html", "utf-8", null);
        // For send_type "4" the title bar text is left as is; any other value, null included, sets
        // the message-details title.
        if (!"4".equals(details.send_type)) {
            titleBar.getTvTitle().setText(getString(R.string.message_details));
        }
    }

    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from");
            title = extras.getString("title");
            msgId = extras.getString("msg_id");
            bottom = extras.getString("bottom");
        }
        setupWebView();
        ((BroadcastDetailsPresenter) presenter).loadBroadcastDetails(msgId);
        if (!TextUtils.isEmpty(bottom)) {

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks WebView history; the activity handles the key only when there is no
        // history left.
        if (webview != null && keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_broadcast_details;
    }
}
