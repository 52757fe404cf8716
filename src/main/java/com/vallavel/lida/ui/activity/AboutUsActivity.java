/*
 * Shows one server-rendered page, about us, terms of use or privacy statement, in a WebView. The
 * intent's "type" extra picks both the page loaded from AppConfig.baseUrl and the title shown.
 * Tapping the left title image finishes the activity.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.widget.TitleBar;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public BasePresenter createPresenter() {
        // The screen only loads a web page, so no presenter is created.
        return null;
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> {
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        configureWebView();

        //关于我们 about_us
        //使用条款 use_terms
        //隐私声明 privacy_agreement
        Bundle arge = getIntent().getExtras();
        // The intent must carry extras with a "type" string; both the URL and the title depend on
        // it.
        String type = arge.getString("type");
        // The type is appended as the name query parameter, e.g. "about_us" loads baseUrl +
        // "Config/getView?name=about_us".
        webView.loadUrl(AppConfig.baseUrl+"Config/getView?name="+type);

        // A type other than the three listed still loads its page but leaves the title bar text
        // unchanged.
        if(type.equals("about_us")) {
            titleBar.setTitle("关于我们");
        }
        else if(type.equals("use_terms")) {
            titleBar.setTitle("使用条款");
        }
        else if(type.equals("privacy_agreement")) {
            titleBar.setTitle("隐私声明");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    public void configureWebView() {
        // Settings are applied in initThings before loadUrl, so the first load already uses them.
        WebSettings webSettings = webView.getSettings();

        //支持js
        webSettings.setJavaScriptEnabled(true);

        // 使用宽视口
        webSettings.setUseWideViewPort(true);

        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // 设置出现缩放工具
        webSettings.setSupportZoom(true);

        // 设置是否支持手势缩放
        webSettings.setBuiltInZoomControls(true);

        // 设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);

        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
    }
}
