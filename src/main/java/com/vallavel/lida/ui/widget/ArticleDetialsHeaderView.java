/*
 * Header for an article-and-comments screen. It wraps an ArticleDetailsToView and reconfigures
 * that view's web view. It injects a script after each page load so that tapping any img calls
 * back into Java through the "imagelistner" bridge and opens an image pager. A long press on an
 * image opens a draggable viewer, and every link the page tries to follow is redirected to
 * WebviewActivity instead. setHeaderData fills the article and stores the comment count. When the
 * page finishes, onPageFinished reveals the count area and uses that stored count to show or hide
 * the no-data view.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

public class ArticleDetialsHeaderView extends LinearLayout {

    /**
     * Holds the context cast to BaseActivity, but only when the context is one.
     */
    private BaseActivity view;
    private View viewPlaceholder;
    public ArticleDetailsToView articleDetailsView;
    private TextView tvConditionCount;
    public ArticleAndCommentDetialsNoDataView articleAndCommentDetialsNoDataView;
    public String reader;//阅读数
    public String likes;//点赞
    private ArticleAndCommentDetialsNoDataView noData;
    private RelativeLayout linearCount;
    /**
     * Written by setHeaderData and read in onPageFinished to decide whether the no-data view
     * shows.
     */
    private String comment_num;
    public String affix_type;
    public  String url="";
    public AnimationDrawable drawable;
    private ExoUserPlayer exoPlayerManager;
    Handler handler;
    private View includeview;
    public boolean isClose;
    public VideoPlayerView videoPlayerView;

    /**
     * Selects the download-enabled image viewers at both image entry points; it starts true and is
     * not reassigned in this class.
     */
    private boolean isNeedDownLoad=true;
    private Context context;

    public ArticleDetialsHeaderView(Context context) {
        // The three-argument constructor already stores context before init; this assignment
        // stores the same object again.
        this(context, null);
        this.context=context;
    }

    public ArticleDetialsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }

    public ArticleDetialsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context, attrs, defStyleAttr);
    }

    /** 点击图片监听 */
    private void addImageClickListner() {
        // The script sets an onclick on every img present at the time it runs, calling
        // window.imagelistner.openImage with the image src. That name must match the name passed
        // to addJavascriptInterface in initWeb. It is run from onPageFinished because the img
        // elements do not exist before the page is loaded.
        if (articleDetailsView == null) {
            return;
        }
        articleDetailsView.getWebContent().loadUrl("javascript:(function(){" +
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
    /** 图片重置大小 */
    private void imgReset() {
        if (articleDetailsView == null) {
            return;
        }
        // Makes every img 100% wide with automatic height, so images fit the column and keep their
        // aspect ratio.
        articleDetailsView.getWebContent().loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                "    img.style.width = '100%';   " +
                "    img.style.height = 'auto';   " +
                "}" +
                "})()");
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The lookups need the inflated children, and initWeb needs articleDetailsView, so this
        // order is required.
        inflate(context, R.layout.widget_header_article_detials, this);
        viewPlaceholder = findViewById(R.id.view_placeholder);
        articleDetailsView = (ArticleDetailsToView) findViewById(R.id.article_details_view);
        tvConditionCount = (TextView) findViewById(R.id.tv_Condition_count);
        noData = (ArticleAndCommentDetialsNoDataView) findViewById(R.id.no_data);
        linearCount = (RelativeLayout) findViewById(R.id.linear_count);
        initWeb();
    }

    private void initWeb() {
        // Builds on the settings ArticleDetailsToView already applied, adding file access, DOM
        // storage, caching and layout options.
        if (articleDetailsView.getWebContent()!= null) {
            WebSettings webSetting = articleDetailsView.getWebContent().getSettings();
            webSetting.setJavaScriptEnabled(true);//JS交互
            webSetting.setBlockNetworkImage(false);//解决图片不显示
            webSetting.setAllowFileAccess(true); //设置可以访问文件
            webSetting.setBuiltInZoomControls(false);
            webSetting.setSupportZoom(false);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//解决内容自适应
            webSetting.setDefaultTextEncodingName("utf-8");//设置字符编码
            webSetting.setDomStorageEnabled(true);
            webSetting.setSupportMultipleWindows(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setAppCacheEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            // Exposes the bridge object to page scripts as window.imagelistner, which is the name
            // the injected click script calls.
            articleDetailsView.getWebContent().addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
            // Installs the client whose callbacks inject the click script and intercept
            // navigation.
            articleDetailsView.getWebContent().setWebViewClient(new MyWebViewClient());
            articleDetailsView.getWebContent().setLongClickable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                articleDetailsView.getWebContent().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 长按图片时打开图片查看
            articleDetailsView.getWebContent().setOnLongClickListener(v -> {
                // Only an IMAGE_TYPE hit is consumed by returning true; any other long press
                // returns false and falls through to the web view's default handling. For an
                // image, getExtra gives its URL.
                WebView.HitTestResult result = articleDetailsView.getWebContent().getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    String contentUrl=result.getExtra();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(contentUrl);
                    int viewLocation[] = new int[2];
                    // The web view's on-screen position and size are passed along with the
                    // one-image list opened at index 0.
                    articleDetailsView.getWebContent().getLocationOnScreen(viewLocation);
                    int webViewHeight=articleDetailsView.getWebContent().getHeight();
                    int webViewWeight=articleDetailsView.getWebContent().getWidth();
                    if(isNeedDownLoad){
                        ActivityNavigator.showImageDrag(getContext(), list,0, viewLocation,webViewHeight,webViewWeight);
                    }else{
                        ActivityNavigator.showImageDragNoDownload(getContext(), list,0, viewLocation,webViewHeight,webViewWeight);
                    }
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    public class JavascriptInterface {
        /**
         * Methods of this class are called from page JavaScript. WebView invokes them on its own
         * background thread, not the UI thread.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * From API 17, only methods carrying this annotation can be called from JavaScript.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> list = new ArrayList<>();
            int queryIndex=img.indexOf("?");
            String newurl=queryIndex>=0?img.substring(0,queryIndex):img;
            list.add(newurl);
            if(isNeedDownLoad){
                ActivityNavigator.showImagePager(getContext(), list, 0);
            }else{
                ActivityNavigator.showImagePagerNoDownload(getContext(), list, 0);
            }
        }

    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Reasserts JavaScript before injecting the click script, which relies on it.
            view.getSettings().setJavaScriptEnabled(true);
            addImageClickListner();
            // The count area is shown once the page is done. A comment_num of "5" hides the
            // no-data view, and "0" shows it. An empty or null value leaves it unchanged, and a
            // non-numeric value makes parseInt throw NumberFormatException.
            if(linearCount!=null&&noData!=null){
                linearCount.setVisibility(VISIBLE);
                if(!TextUtils.isEmpty(comment_num)){
                    if(Integer.parseInt(comment_num)>0){
                        noData.setVisibility(GONE);
                    }else{
                        noData.setVisibility(VISIBLE);
                    }
                }
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url,Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
            // Any SSL error cancels that load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation the page attempts opens WebviewActivity, and returning true keeps
            // this web view on the article. The title is "http" for http and https URLs and "no"
            // otherwise; for example, "tel:123" gets "no".
            Log.e("weburl","url="+url);
            if (url.startsWith("https://")||url.startsWith("http://")) {//url如果是http或者https开头
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                        .put("from", url)
                        .put("title","http")
                        .getBundle());
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                        .put("from", url)
                        .put("title","no")
                        .getBundle());
            }
            return true;
        }
    }

    public ArticleAndCommentDetialsNoDataView getArticleAndCommentDetialsNoDataView() {
        return noData;
    }

    public ArticleDetailsToView getArticleDetailsView() {
        return articleDetailsView;
    }

    public ExoUserPlayer getExoPlayerManager() {
        return exoPlayerManager;
    }

    public TextView getTvConditionCount() {
        return tvConditionCount;
    }

    public View getViewPlaceholder() {
        return viewPlaceholder;
    }

    public void setHeaderData(TrainColumArticleDetails articleData,String type) {
        // affix_type must be non-null here because equals is called on it. The placeholder is only
        // ever made visible, never hidden.
        if (!articleData.affix_type.equals("3")){
            viewPlaceholder.setVisibility(VISIBLE);
        }
        // setColumnData already hides the include view unless affix_type is "2"; the setHihe call
        // below repeats that hiding.
        articleDetailsView.setColumnData(articleData,type);
        tvConditionCount.setText(articleData.comment);
        // Stored for onPageFinished. A page that finished before this call used the earlier value.
        comment_num=articleData.comment;
        if(!"2".equals(articleData.affix_type)){
            articleDetailsView.setHihe();
        }
    }
    public View getincludeview() {
        return articleDetailsView.getIncludeview();
    }
    String type;
    String title=null;
    String lesson_id="";
    String id="";
    String imgpath=null;
}
