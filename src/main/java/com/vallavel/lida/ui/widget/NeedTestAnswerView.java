/*
 * Displays an answer explanation as HTML in a WebView inside a scroll view, with a button that
 * reports to a Handler. init inflates the layout and calls initWeb, which enables JavaScript,
 * registers a JavascriptInterface under the name imagelistner, and installs MyWebViewClient and a
 * long-press handler. setAnswerData scrolls to the top and loads the HTML. When the page finishes,
 * the client injects script that routes every img tap to openImage and stretches images to full
 * width. Image taps open an image pager, long presses on an image open a drag viewer, and link
 * navigations open WebviewActivity instead of loading in place.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.NeedTextAnswer;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.utils.WebViewUtils;

import java.util.ArrayList;

public class NeedTestAnswerView extends LinearLayout {

    public WebView webContent;

    private ScrollView scroll;

    private TextView rectButton;

    private LinearLayout linearRefrush;

    private BaseActivity view;

    /**
     * Chooses between the download and no-download image viewers for both taps and long presses;
     * it starts true, so the download variants are used unless the field is changed.
     */
    private boolean isNeedDownLoad = true;

    public NeedTestAnswerView(Context context) {
        this(context, null);
    }

    public NeedTestAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTestAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 注入js函数监听
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，
        // 在还是执行的时候调用本地接口传递url过去
        if (webContent != null) {
            // The injected handler calls window.imagelistner.openImage, which exists only because
            // initWeb registered the interface under that exact name, so renaming either side
            // breaks image taps. The script reaches only the img elements present when it runs, so
            // it must run after the page has loaded.
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistner.openImage(this.src);" +
                    "      }  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * 设置图片比例auto
     */
    private void imgReset() {
        if (webContent != null) {
            // Sets each image to 100% width and automatic height, so images scale to the WebView's
            // width while keeping their aspect ratio.
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];" +
                    "       img.style.width = '100%';" +
                    "       img.style.height = 'auto';" +
                    "   }" +
                    "})()");
        }
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_need_test_answer, this);
        webContent = (WebView) findViewById(R.id.web_content);
        scroll = (ScrollView) findViewById(R.id.scroll);
        rectButton = (TextView) findViewById(R.id.rect_button);
        linearRefrush = (LinearLayout) findViewById(R.id.linear_refrush);
        // initWeb reads webContent, so this call must stay after the lookups above.
        initWeb();
    }

    private void initWeb() {
        WebSettings settings = webContent.getSettings();
        //设置支持js
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        //设置WebView布局的算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        //支持Javascript窗口操作
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        // MIXED_CONTENT_COMPATIBILITY_MODE lets an HTTPS page load some HTTP content; the setter
        // exists only from API 21, which is why the version is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The name given here becomes the global window.imagelistner that the injected script
        // calls. On API 17 and above, the page can reach only methods annotated with
        // JavascriptInterface.
        webContent.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");

        webContent.setWebViewClient(new MyWebViewClient());
        webContent.setLongClickable(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //监听图片保存
        webContent.setOnLongClickListener(view -> {
            // The hit test reports what lay under the last touch. Only IMAGE_TYPE results are
            // handled, and getExtra gives the image URL.
            WebView.HitTestResult hitTestResult = webContent.getHitTestResult();
            // 如果是图片类型
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                String url = hitTestResult.getExtra();
                ArrayList<String> listData = new ArrayList<>();
                listData.add(url);
                int[] originPoint = new int[2];
                webContent.getLocationOnScreen(originPoint);
                int width = webContent.getHeight();
                int imageSize = webContent.getWidth();
                if (isNeedDownLoad) {
                    // Opens a one-item list at position 0, passing the WebView's on-screen
                    // location and two of its dimensions to the viewer.
                    ActivityNavigator.showImageDrag(getContext(), listData, 0, originPoint, width, imageSize);
                } else {
                    ActivityNavigator.showImageDragNoDownload(getContext(), listData, 0, originPoint, width, imageSize);
                }
                // Returning true consumes the long press; returning false lets the WebView handle
                // presses on anything other than an image.
                return true;
            }
            return false;
        });


    }


    /**
     * WebView初始化及相关设置
     */
    private void setupWebView() {
        // Applies the same settings as initWeb but installs no WebViewClient or long-press
        // listener, so script injection and link redirection depend on initWeb having run.
        WebSettings settings = webContent.getSettings();
        //设置支持js
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        //设置WebView布局的算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        //支持Javascript窗口操作
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webContent.setLongClickable(true);
        webContent.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
    }

    public void setAnswerData(NeedTextAnswer time, Handler handler) {
        // Scrolling to 0,0 first keeps a new answer from opening at the previous answer's scroll
        // position.
        scroll.scrollTo(0, 0);
        Log.e("daakjjd", time.content + "");
        // A null base URL means the page loads with about:blank as its base; the content is
        // wrapped by WebViewUtils.getHtmlData2 before it is loaded.
        webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(time.content), "text/html", "utf-8", null);
        // Each call replaces the button listener, so a press sends what value 2 to the Handler
        // passed with the latest answer.
        rectButton.setOnClickListener(view -> {
            handler.sendEmptyMessage(2);
        });
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            // Injection waits for onPageFinished so the img elements already exist in the DOM. The
            // click hooks are added before super runs and the image resize after it.
            addImageClickListner();
            super.onPageFinished(view, url);
            imgReset();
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

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //点击链接在应用内页面打开
            Log.e("weburl", "url=" + url);
            // Every URL is intercepted and true is returned, so the WebView never navigates
            // itself. http and https links pass title "http" to WebviewActivity and any other
            // scheme passes "no", both with the URL under "from".
            if (url.startsWith("https://") || url.startsWith("http://")) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "http").getBundle());
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "no").getBundle());
            }
            return true;
        }

    }


    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface   //具有攻击性所以要加注解
        public void openImage(String img) {
            // Called from page script on the WebView's JavaBridge thread rather than the main
            // thread; it always opens a single image at position 0.
            ArrayList<String> listData = new ArrayList<>();
            // 去掉图片地址中的查询参数
            int queryIndex = img.indexOf("?");
            // Example: "a.jpg?w=100" becomes "a.jpg", while a URL with no question mark is kept
            // whole.
            listData.add(queryIndex >= 0 ? img.substring(0, queryIndex) : img);
            int position = 0;
            if (isNeedDownLoad) {
                ActivityNavigator.showImagePager(getContext(), listData, position);
            } else {
                ActivityNavigator.showImagePagerNoDownload(getContext(), listData, position);
            }
        }
    }

}
