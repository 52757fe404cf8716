/*
 * Shows an article header: the title, reader count and time, an optional background image, an
 * audio section, and a body that is either HTML in a WebView or plain subtitle text.
 * setGottaDetails is the entry point. It first calls initWeb to set up the WebView, then fills
 * every view from one GottaDetails object. When a page finishes loading, script is injected that
 * routes image taps to openImage on the bridge registered as imagelistner. A long-press on an
 * image opens the same viewer, and isNeedDownLoad picks the download or no-download variant in
 * both paths. Link navigations inside the WebView are sent to WebviewActivity instead.
 */
package com.vallavel.lida.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.GottaDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.widget.LineView;
import com.utils.WebViewUtils;

import java.util.ArrayList;

public class HeadView extends LinearLayout {
    /**
     * Container that sethihe hides as a whole.
     */
    LinearLayout hihed;
    ImageView imageBg;
    ImageView image;
    WebView webContent;
    TextView tvContent;
    /**
     * Audio section. The progress bar, time, gif and action text getters all delegate to it, and
     * it is visible only when affix_type is "2".
     */
    private PlayAudioLayoutView audioview;
    TextView tvArticleTitle;
    TextView tvCount, tvTime;
    View viewPlaceholder;
    LineView line;
    LinearLayout linearReaderCount;
    /**
     * Host activity, set only when the context is a BaseActivity, otherwise null.
     */
    private BaseActivity view;
    TextView tvActionContent;

    /**
     * Chooses which image viewer both the script bridge and the long-press handler open: true uses
     * showImageDrag, false uses showImageDragNoDownload.
     */
    private boolean isNeedDownLoad = true;
    /**
     * Passed to the script bridge, which uses it for navigation. Every constructor chains to the
     * three-argument one, which sets this before init runs.
     */
    private Context context;

    public HeadView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }


    /**
     * Sets onclick on each img element present when the script runs, forwarding its src to
     * imagelistner.openImage. It runs from onPageFinished so the page's images are already in the
     * DOM.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistner.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()");
        }
    }

    //js修改图片大小，使图片不会超过屏幕宽度
    private void imgReset() {
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.width = '100%';       " +
                    "img.style.height = 'auto';   " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Inflates widget_head into this layout and binds the child views that the other methods read.
     * R.id.stub must be a PlayAudioLayoutView, because it is cast to one here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_head, this);
        hihed = (LinearLayout) this.findViewById(R.id.hihe_linear);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);

        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        linearReaderCount = (LinearLayout) findViewById(R.id.linear_reader_count);
        audioview = (PlayAudioLayoutView) this.findViewById(R.id.stub);

        image = (ImageView) findViewById(R.id.image);
        webContent = (WebView) findViewById(R.id.web_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
        viewPlaceholder = (View) findViewById(R.id.view_placeholder);
        line = (LineView) findViewById(R.id.line);
    }

    /**
     * Bridge object that page script sees as imagelistner. Being an inner class, it reads
     * webContent and isNeedDownLoad from the enclosing view. The annotation below is fully
     * qualified because this class has the same simple name.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        // 由页面中图片的点击事件调用，传入图片地址
        @android.webkit.JavascriptInterface
        public void openImage(String src) {
            ArrayList<String> list = new ArrayList<>();
            // Drops the query part of the image address, so "img/a.jpg?w=200" becomes "img/a.jpg".
            // An address without "?" is kept whole.
            int queryStart = src.indexOf("?");
            list.add(queryStart >= 0 ? src.substring(0, queryStart) : src);

            // The screen position and size of the whole WebView, not of the tapped image, are
            // passed to the viewer. Index 0 selects the only entry in the list.
            int[] locations = new int[2];
            webContent.getLocationOnScreen(locations);
            int heith = webContent.getHeight();
            int width = webContent.getWidth();
            if (isNeedDownLoad) {
                ActivityNavigator.showImageDrag(context, list, 0, locations, heith, width);
            } else {
                ActivityNavigator.showImageDragNoDownload(context, list, 0, locations, heith, width);
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        if (webContent != null) {
            WebSettings webSettings = webContent.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportMultipleWindows(true);  // 多窗口
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAppCacheEnabled(true);//是否使用缓存
            int currentVersionCode = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());
            // Keeps the default agent up to the first "type/android;" marker, or the whole string
            // if the marker is missing. It then appends the app version code and name, the device
            // brand and model, and the SDK level and release. Because the old suffix is cut off
            // first, repeated calls do not pile up suffixes.
            webSettings.setUserAgentString(
                    webSettings.getUserAgentString().split("type/android;")[0] + "type/android;app_version_code/" + currentVersionCode +
                            ";app_version_name/" + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()) +
                            ";phone_brand/" + android.os.Build.BRAND +
                            ";phone_model/" + android.os.Build.MODEL +
                            ";system_version_code/" + Build.VERSION.SDK_INT +
                            ";system_version_name/" + android.os.Build.VERSION.RELEASE);
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


            // This name must match window.imagelistner in the injected click script.
            webContent.addJavascriptInterface(new JavascriptInterface(context), "imagelistner");

            webContent.setWebViewClient(new MyWebViewClient());
            webContent.setLongClickable(true);
            //Android5.X版本开始，Android不允许在HTTPS连接中使用HTTP请求,所以需要显式设置其允许
            if (Build.VERSION.SDK_INT >= 21) {
                webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webContent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only IMAGE_TYPE hits are handled. getExtra holds the image address, which is
                    // used here as is, without the query stripping that openImage does. Returning
                    // false leaves other long presses to default handling.
                    final WebView.HitTestResult htr = webContent.getHitTestResult();
                    //HitTestResult.UNKNOWN_TYPE	未知
                    //HitTestResult.ANCHOR_TYPE	超链接
                    //HitTestResult.PHONE_TYPE	电话
                    //HitTestResult.GEO_TYPE 地图
                    //HitTestResult.EMAIL_TYPE	电子邮件
                    //HitTestResult.IMAGE_TYPE	图片
                    //HitTestResult.EDIT_TEXT_TYPE 输入框
                    //HitTestResult.SRC_IMAGE_ANCHOR_TYPE	带有链接的图片类型
                    if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        String url = htr.getExtra();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(url);
                        int[] locations = new int[2];
                        webContent.getLocationOnScreen(locations);
                        int heith = webContent.getHeight();
                        int width = webContent.getWidth();
                        if (isNeedDownLoad) {
                            ActivityNavigator.showImageDrag(context, list, 0, locations, heith, width);
                        } else {
                            ActivityNavigator.showImageDragNoDownload(context, list, 0, locations, heith, width);

                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Keeps navigation out of this WebView. Every URL opens WebviewActivity instead, with title
     * "http" for http and https addresses and "no" for any other scheme. Returning true stops this
     * WebView from loading the URL itself.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("weburl", "url=" + url);
            if (url.startsWith("https://") || url.startsWith("http://")) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", url).put("title", "http").getBundle());
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", url).put("title", "no").getBundle());
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again before the click script is injected, since the
            // script needs it to run.
            view.getSettings().setJavaScriptEnabled(true);
            addImageClickListner();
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

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any certificate error instead of proceeding.
            handler.cancel();
        }
    }

    public ImageView getImageBg() {
        return imageBg;
    }


    /**
     * This and the getters after it reach into the audio section, and getLinearVoice returns the
     * section itself.
     */
    public SeekBar getProbar() {
        return audioview.getProgressbar();
    }

    public TextView getTvStartTime() {
        return audioview.getTvStartTime();
    }

    public TextView getTvAudioEndTime() {
        return audioview.getTvAudioEndTime();
    }

    public ImageView getImageGif() {
        return audioview.getImageGif();
    }

    public LinearLayout getLinearVoice() {
        return audioview;
    }

    public TextView getTvActionContent() {
        return audioview.getTvActionContent();
    }

    /**
     * Fills the header from details. initWeb runs first so that the client and bridge are in place
     * before any content loads.
     */
    public void setGottaDetails(final GottaDetails details, String channel_http_url, String channel_title_color) {
        initWeb();
        // Empty content hides the WebView and shows the subtitle as plain text instead.
        if (TextUtils.isEmpty(details.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(details.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.setVisibility(VISIBLE);
            // The wrapped HTML from getHtmlData2 is loaded with no base URL.
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(details.content), "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(details.web_url)) {
            // This listener is attached only when web_url is set. A later call with an empty
            // web_url leaves any earlier listener in place.
            webContent.setOnClickListener(view -> {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", details.web_url).getBundle());
            });
        }
        // Placeholder and line are reset to hidden on every call, and only the no-image branch
        // with affix_type "1" shows them again.
        viewPlaceholder.setVisibility(GONE);
        line.setVisibility(GONE);
        // The background is hidden when image is empty or "0", or when affix_type is "3". For
        // example, image "0" with affix_type "1" hides the background but shows the placeholder
        // and the line.
        if (TextUtils.isEmpty(details.image) || details.image.equals("0") || "3".equals(details.affix_type)) {
            imageBg.setVisibility(View.GONE);
            if ("1".equals(details.affix_type)) {
                viewPlaceholder.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
            }
        } else {
            imageBg.setVisibility(View.VISIBLE);
            // Any value containing "http", which includes every "https" value, is loaded. Other
            // non-empty values show bg_need_error.
            if (details.image.contains("http") || details.image.contains("https")) {
                ImageLoader.loadImage(getContext(), details.image, imageBg, null);
            } else {
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        }

        // The channel color flag "1" paints the title #FF5973. Otherwise the text color is not
        // touched.
        if (!TextUtils.isEmpty(channel_title_color) && channel_title_color.equals("1")) {
            tvArticleTitle.setText(details.title);
            tvArticleTitle.setTextColor(Color.parseColor("#FF5973"));
        } else {
            tvArticleTitle.setText(details.title);
        }
        tvCount.setText(details.reader);
        tvTime.setText(details.addtime);
        // The audio section's action text always mirrors the article title.
        audioview.getTvActionContent().setText(details.title);
        if (!TextUtils.isEmpty(details.affix_type) && "2".equals(details.affix_type)) {
            audioview.setVisibility(VISIBLE);
        } else {
            audioview.setVisibility(GONE);
        }
    }

    public WebView getWebContent() {
        return webContent;
    }

    /**
     * Hides the hihe_linear container, and nothing in this class shows it again.
     */
    public void sethihe() {
        hihed.setVisibility(GONE);
    }
}
