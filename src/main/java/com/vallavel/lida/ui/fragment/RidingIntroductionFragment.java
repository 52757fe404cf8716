/*
 * Loads a per-user HTML page into a bound WebView and lets the user open the page's images in an
 * image pager. initThings first configures the WebView through initWebSettings, then builds the
 * page URL from the stored user id and loads it. PageClient sends every link the page tries to
 * follow to WebviewActivity instead of navigating in place. After each page finishes, a script
 * gives each img element a click handler that calls back into ImageBridge. A long press on an
 * image reaches the same pager through the WebView hit test. The shared useGalleryMode flag picks
 * which pager both paths open.
 */
package com.vallavel.lida.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.RidingIntroductionPresenter;
import com.vallavel.lida.ui.mvp.view.QuietJView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;

public class RidingIntroductionFragment extends BaseFragment implements QuietJView{

    /**
     * Filled in by the generated view binding and cleared again on unbind, so it is null outside
     * that window; initWebSettings checks for this.
     */
    @BindView(R.id.web)
    WebView webContent;
    private static RidingIntroductionFragment instance;
    /**
     * Read by both the long-press handler and ImageBridge.openImage; nothing in this class
     * reassigns it, so the showImagePager branch is the one taken.
     */
    private boolean useGalleryMode = true;
    /**
     * Base page address ending in "uid="; initThings appends the user id and a random suffix to
     * it.
     */
    String url = AppConfig.baseUrl + "H5/need_zhibo.html?uid=";


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Does nothing if the view is not bound; otherwise applies settings, the custom user agent,
     * the JavaScript bridge, the page client and the long-press image handler, all before any page
     * is loaded.
     */
    private void initWebSettings() {
        if (webContent != null) {
            WebSettings settings = webContent.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            //允许WebView使用File协议
            settings.setAllowFileAccess(true);
            //隐藏webView缩放按钮
            settings.setBuiltInZoomControls(false);
            //禁止缩放
            settings.setSupportZoom(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDefaultTextEncodingName("utf-8");
            //启用Dom缓存
            settings.setDomStorageEnabled(true);
            //启用对Javascript中window.open()方法的支持
            settings.setSupportMultipleWindows(true);
            //设置加载进来的页面自适应手机屏幕(缩放至屏幕适应的大小)
            settings.setLoadWithOverviewMode(true);
            //是否使用一个宽视窗
            settings.setUseWideViewPort(true);
            // 是否启用缓存的本地储存。
            settings.setAppCacheEnabled(true);
            // The user agent keeps the WebView default and appends semicolon-separated key/value
            // pairs, e.g. version code 12 adds
            // "type/android;app_version_code/12;app_version_name/..." followed by brand, model,
            // SDK level and release.
            int versionCode = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());
            settings.setUserAgentString(settings.getUserAgentString()+"type/android;app_version_code/"+versionCode+";app_version_name/"+ AppInfoUtils.getVersionName(App.getInstance().getApplicationContext())+";phone_brand/"+ Build.BRAND +";phone_model/"+Build.MODEL+";system_version_code/"+Build.VERSION.SDK_INT+";system_version_name/"+Build.VERSION.RELEASE);
            if (Build.VERSION.SDK_INT >= 21) {
                //允许https页面加载http图片等被动资源
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //设置缓存模式
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            // The name "imagelistner" must match the window.imagelistner object used by the script
            // in injectImageClickScript, or image clicks will not reach ImageBridge.
            webContent.addJavascriptInterface(new ImageBridge(getContext()), "imagelistner");
            // Link clicks and page-finish injection both depend on this client being set before
            // loadUrl runs.
            webContent.setWebViewClient(new PageClient());
            webContent.setLongClickable(true);
            if (Build.VERSION.SDK_INT >= 21) {
                //允许https页面加载http图片等被动资源
                webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Only image hits are handled; getExtra returns the image address, which is wrapped in
            // a one-element list and opened at index 0.
            webContent.setOnLongClickListener(v -> {
                WebView.HitTestResult hitTestResult = webContent.getHitTestResult();
                // 如果是图片类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String imgUrl = hitTestResult.getExtra();
                    ArrayList<String> imagePathList = new ArrayList<String>();
                    imagePathList.add(imgUrl);
                    if (useGalleryMode) {
                        ActivityNavigator.showImagePager(getContext(), imagePathList, 0);
                    } else {
                        ActivityNavigator.showImagePagerNoDownload(getContext(), imagePathList, 0);
                    }
                    // Returning true consumes the long press; any other hit type returns false so
                    // the WebView handles it as usual.
                    return true;
                }
                return false;
            });
        }

    }


    public WebView getWebContent() {
        return webContent;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // Settings must be applied before loadUrl so the first page already has JavaScript, the
        // bridge and the client in place.
        initWebSettings();
        // Math.random() is in [0,1), so rad is 0 to 999; with user id "42" and rad 357 the URL
        // ends "uid=42&rad357".
        int rad=(int)(Math.random()*1000);
        String pageUrl = url+SpUtils.getInstance().getString("user_id")+"&rad"+rad;
         Log.e("dahkd", "url:" +pageUrl);
        webContent.setVerticalScrollBarEnabled(false);
        webContent.loadUrl(pageUrl);
    }



    @Override
    public int provideLayoutId() {
        return R.layout.fragment_riding_introduction;
    }

    @Override
    public void initListeners() {
    }


    public RidingIntroductionPresenter buildPresenter() {
        return new RidingIntroductionPresenter();
    }

    /**
     * Intercepts navigation, injects the image click script after each load and cancels loads
     * whose certificate check fails.
     */
    private class PageClient extends WebViewClient {
        // 防止加载网页时调起系统浏览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every intercepted URL opens a new WebviewActivity with the URL under "from"; the
            // "title" extra is "http" for http or https addresses and "no" for any other scheme.
            if(url.startsWith("https://") || url.startsWith("http://")) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "http").getBundle());
            }else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "no").getBundle());
            }
            // Returning true stops this WebView from loading the link itself.
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again before injecting, since the injected "javascript:"
            // URL only runs with it enabled.
            view.getSettings().setJavaScriptEnabled(true);
            // Injection runs after the page finishes so the img elements exist; images added to
            // the page later get no handler.
            injectImageClickScript();
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        // 证书校验失败时不继续加载
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }
    }

    public class ImageBridge {
        private Context context;

        public ImageBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> imagePathList = new ArrayList<String>();
            // Drops any query string before opening, e.g. "pic.jpg?w=100" becomes "pic.jpg"; an
            // address without "?" is used as is.
            int queryStart = img.indexOf("?");
            imagePathList.add(queryStart >= 0 ? img.substring(0, queryStart) : img);
            if (useGalleryMode) {
                ActivityNavigator.showImagePager(context, imagePathList, 0);
            } else {
                ActivityNavigator.showImagePagerNoDownload(context, imagePathList, 0);
            }
        }
    }

    /**
     * Runs a script in the current page that sets each img element's onclick to pass its src to
     * ImageBridge.openImage.
     */
    private void injectImageClickScript() {
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
        }
    }
}
