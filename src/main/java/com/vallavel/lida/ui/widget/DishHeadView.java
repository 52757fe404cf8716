/*
 * Shows a dish article. setData fills the header image, title, time, read count, body, like state,
 * like avatars, comment list and recommendations from a DishArticleEntity. The body is rendered as
 * HTML in a WebView when the article has content, and as the plain subtitle otherwise. initWeb
 * runs at the start of every setData: it configures the WebView, registers a JavaScript bridge
 * named imagelistner and attaches MyWebViewClient. When a page finishes, that client injects
 * scripts that make each image open the image pager through the bridge and stretch to full width,
 * while links are opened in WebviewActivity instead of inside the WebView.
 */
package com.vallavel.lida.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.presenter.DishArticlePresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DishHeadView extends LinearLayout {
    private ImageView ivBigiv;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvReadNum;
    private TextView tvContent;
    private TextView tvMore;
    private WebView webContent;
    private ImageView imgLikeStatus;
    private FindLikeView likeAvator;
    private TextView tvLikeNum;
    private TextView tvAllComment;
    private TrainColumView tcvTwo;
    private LinearLayout linLookeMore;
    private TrainColumView tcvColum;
    private BaseActivity view;
    /**
     * Set only by a setData call whose article has comments; it stays null before that and keeps
     * the old list if a later article has none.
     */
    public List<DishArticleEntity.CommentListBean> commentListBeans;
    /**
     * Chooses the pager that allows downloading over the one that does not, for both long-press
     * and script-triggered image opens; it starts true.
     */
    private boolean isNeedDownLoad = true;

    public DishHeadView(Context context) {
        this(context, null);
    }

    public DishHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The handlers only attach to images already in the DOM, which is why MyWebViewClient calls
     * this from onPageFinished; each handler calls openImage on the object registered as
     * imagelistner in initWeb.
     */
    private void addImageClickListner() {// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img');" +
                    " for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistner.openImage(this.src);  " +//通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                    "    }  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Also run after page load: each img gets full width with auto height, so images fill the
     * WebView horizontally and keep their aspect ratio.
     */
    private void imgReset() {
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img');" +
                    " for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];   " +
                    "    img.style.width = '100%';   " +
                    "    img.style.height = 'auto';   " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Only finds the child views; the WebView is configured later by initWeb, which setData calls.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dishhead, this);
        ivBigiv = (ImageView) findViewById(R.id.iv_bigiv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvMore = (TextView) findViewById(R.id.tv_more);
        webContent = (WebView) findViewById(R.id.web_content);
        imgLikeStatus = (ImageView) findViewById(R.id.img_like_status);
        likeAvator = (FindLikeView) findViewById(R.id.like_avator);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        tvAllComment = (TextView) findViewById(R.id.tv_all_comment);
        tcvTwo = (TrainColumView) findViewById(R.id.tcv_two);
        linLookeMore = (LinearLayout) findViewById(R.id.lin_looke_more);
        tcvColum = (TrainColumView) findViewById(R.id.tcv_colum);
    }

    /**
     * Configures the WebView, adds the custom User-Agent, the image bridge, the page client and
     * the long-press image viewer.
     */
    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        if (webContent != null) {
            WebSettings settings = webContent.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            //设置不允许访问文件
            settings.setAllowFileAccess(false);
            //设置启用或禁用缩放及相关按钮
            settings.setBuiltInZoomControls(false);
            //设置WebView是否支持缩放
            settings.setSupportZoom(false);
            //设置WebView锁定方向及使用单栏布局
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
// 设置默认文字编码
            settings.setDefaultTextEncodingName("utf-8");
            //通过设置DOM存储API来确定WebView是否存储数据
            settings.setDomStorageEnabled(true);
            //设置WebView是否支持多窗口
            settings.setSupportMultipleWindows(true);
            //加载页面是否用概览模式
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAppCacheEnabled(true);
            /**
             * 添加自定义 User-Agent
             */
            int code = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());
            // Keeps the default agent up to the first "type/android;" marker, then appends
            // version, brand, model and OS fields, each ending in a semicolon except the last. If
            // the marker is absent, split returns the whole string, so "Mozilla/5.0 X" becomes
            // "Mozilla/5.0 Xtype/android;app_version_code/…".
            String user_agent = settings.getUserAgentString().split("type/android;")[0] + "type/android;"
                    + "app_version_code/" + code + ";"
                    + "app_version_name/" + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()) + ";"
                    + "phone_brand/" + Build.BRAND + ";"
                    + "phone_model/" + Build.MODEL + ";"
                    + "system_version_code/" + Build.VERSION.SDK_INT + ";"
                    + "system_version_name/" + Build.VERSION.RELEASE;
            settings.setUserAgentString(user_agent);
            // Mixed-content mode is only available from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            //向webview中添加一个js方法
            webContent.addJavascriptInterface(new JavascriptInterface(view.getContext()), "imagelistner");
            // The bridge registered just above must keep the name imagelistner to match
            // window.imagelistner in the injected script; this client is what injects that script
            // on each page finish.
            webContent.setWebViewClient(new MyWebViewClient());
            webContent.setLongClickable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // A long press on an image opens the pager for that single URL at index 0 and returns
            // true to consume the press; any other hit type returns false, so default long-press
            // handling continues.
            webContent.setOnLongClickListener(v -> {
                WebView.HitTestResult result = webContent.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String url = result.getExtra();
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(url);
                    if (isNeedDownLoad) {
                        ActivityNavigator.showImagePager(view.getContext(), urls, 0);
                    } else {
                        ActivityNavigator.showImagePagerNoDownload(view.getContext(), urls, 0);
                    }
                    return true;
                }
                return false;
            });
        }
    }

    public List<DishArticleEntity.CommentListBean> getCommentListBeans() {
        return commentListBeans;
    }

    public LinearLayout getLinLookeMore() {
        return linLookeMore;
    }

    public TrainColumView getTcvTwo() {
        return tcvTwo;
    }

    public TextView getTvAllComment() {
        return tvAllComment;
    }

    public TextView getTvMore() {
        return tvMore;
    }

    public void setData(DishArticleEntity dishArticleEntity, DishArticlePresenter presenter) {
        // Runs on every call, so the bridge, client and long-press listener are set again each
        // time data arrives.
        initWeb();
        // Only an affix_type of exactly "1" shows and loads the header image; any other value
        // hides it.
        if (!dishArticleEntity.affix_type.equals("1")) {
            ivBigiv.setVisibility(View.GONE);
        } else {
            ivBigiv.setVisibility(View.VISIBLE);
            ImageLoader.display(view.getContext(), dishArticleEntity.image, ivBigiv, false);
        }

        tvTitle.setText(dishArticleEntity.title);
        tvTime.setText(dishArticleEntity.addtime);
        tvReadNum.setText(dishArticleEntity.reader);
        // With no HTML content the subtitle appears in the plain TextView instead; otherwise the
        // content is wrapped by WebViewUtils.getHtmlData2 and loaded with no base URL.
        if (TextUtils.isEmpty(dishArticleEntity.content)) {
            webContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dishArticleEntity.subtitle);
        } else {
            tvContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(dishArticleEntity.content), "text/html", "utf-8", null);
        }

        // Tapping the body opens web_url in WebviewActivity under the "from" key; an empty web_url
        // sets no listener here.
        if (!TextUtils.isEmpty(dishArticleEntity.web_url)) {
            webContent.setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", dishArticleEntity.web_url).getBundle());
            });
        }
        // Any non-zero is_like shows the praised icon.
        imgLikeStatus.setImageResource(dishArticleEntity.is_like == 0 ? R.drawable.icon_new_articles_like_normal : R.drawable.icon_new_condition_praise);//is_like: 0未执行1，已执行
        // Avatars are only passed on when the like list has entries; an empty or null list leaves
        // the view as it was.
        if (dishArticleEntity.like_list != null && dishArticleEntity.like_list.size() > 0) {
            likeAvator.setArticleData(dishArticleEntity.like_list);
        }
        tvLikeNum.setText(dishArticleEntity.likes);
        // The raw comment string goes inside the label, e.g. comment "12" gives 全部评论(12).
        tvAllComment.setText("全部评论(" + dishArticleEntity.comment + ")");
        // The presenter goes along with the comments so tcvTwo can act on them; nothing is stored
        // or shown when the list is null or empty.
        if (tcvTwo != null && dishArticleEntity.comment_list != null && dishArticleEntity.comment_list.size() > 0) {
            commentListBeans = dishArticleEntity.comment_list;
            tcvTwo.setArticleCommentLike(presenter, dishArticleEntity.comment_list);
        }
        // A null, empty or "0" comment count shows 暂无更多评论; any other value shows the check-more
        // string.
        if (!TextUtils.isEmpty(dishArticleEntity.comment) && !dishArticleEntity.comment.equals("0")) {
            tvMore.setText(view.getContext().getString(R.string.check_more));
        } else {
            tvMore.setText("暂无更多评论");
        }
        if (tcvColum != null) {
            tcvColum.setArticleRecommend(dishArticleEntity.recipo_list);
        }
    }

    /**
     * Object exposed to page scripts as imagelistner; it holds the context used to start the image
     * pager.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        //点击图片回调方法
        //必须添加注解,否则无法响应
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> list = new ArrayList<>();
            // Drops the query string before opening, so "a.jpg?w=100" becomes "a.jpg"; a URL
            // without "?" passes through unchanged.
            int queryIndex = img.indexOf("?");
            list.add(queryIndex >= 0 ? img.substring(0, queryIndex) : img);
            if (isNeedDownLoad) {
                ActivityNavigator.showImagePager(context, list, 0);
            } else {
                ActivityNavigator.showImagePagerNoDownload(context, list, 0);
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Both page hooks switch JavaScript on, which the scripts injected here need; click
         * handlers are attached before super and the width reset runs after it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            view.getSettings().setJavaScriptEnabled(true);
            //开启js功能
            addImageClickListner();
            super.onPageFinished(view, url);
            imgReset();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面开始加载
            view.getSettings().setJavaScriptEnabled(true);
            //开启js功能
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//加载错误的时候会回调
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {//这个方法在webview加载https访问出错时的回调
            // Any SSL error cancels the load, so a page with a certificate problem is not shown.
            sslErrorHandler.cancel();
        }

        /**
         * Every navigation is handed to WebviewActivity with the URL under "from", and returning
         * true keeps the embedded WebView from loading it. The "title" extra is "http" for http or
         * https URLs and "no" for anything else, e.g. a "tel:" link gets "no".
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("weburl", "url=" + url);
            if (url.startsWith("https://") || url.startsWith("http://")) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "http").getBundle());
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "no").getBundle());
            }
            return true;
        }
    }
}
