/*
 * Shows one article's details inside a LinearLayout by inflating widget_articleto_details and
 * looking up its child views once in init. Callers then fill the views with setArticleData for an
 * ArticleNews or setColumnData for a TrainColumArticleDetails. The body is rendered either as HTML
 * in the web view or as plain subtitle text. The getters expose the web view, the background image
 * and the include view, so a containing view can configure or read them further.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.ArticleNews;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.just.agentweb.AgentWebView;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.utils.WebViewUtils;

/**
 * @package: com.vallavel.lida.ui.widget
 */
public class ArticleDetailsToView extends LinearLayout {

    /**
     * Holds the context cast to BaseActivity, but only when the context is one; otherwise it stays
     * null.
     */
    private BaseActivity view;
    private AgentWebView webContent;
    private LinearLayout linearContent;
    private TextView tvArticleTitle;
    private LinearLayout linearReaderCount;
    private TextView tvCount;
    private TextView tvTime;
    private TextView tvContent;
    private View includeview;
    private ImageView image;
    private ImageView imageBg;

    public ArticleDetailsToView(Context context) {
        this(context,null);
    }

    public ArticleDetailsToView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The one- and two-argument constructors chain here, so init runs exactly once whichever
     * constructor the inflater or code uses.
     */
    public ArticleDetailsToView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseActivity){
            view=(BaseActivity) context;
        }
        // Inflating with this as the root attaches the layout's children to this view, so every
        // findViewById below must come after it.
        inflate(context, R.layout.widget_articleto_details, this);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        linearReaderCount = (LinearLayout) findViewById(R.id.linear_reader_count);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        includeview = (View) findViewById(R.id.include);
        image = (ImageView) findViewById(R.id.image);
        webContent = (AgentWebView) findViewById(R.id.web_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // The web view is configured before any content can be loaded: JavaScript on and network
        // images not blocked.
        WebSettings webSetting = webContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        // setMixedContentMode only exists from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public View getIncludeview() {
        return includeview;
    }

    public WebView getWebContent() {
        return webContent;
    }

    /**
     * An empty or null content falls back to showing the subtitle as plain text. Otherwise the
     * content is wrapped by WebViewUtils.getHtmlData2 and loaded with a null base URL, which the
     * WebView treats as about:blank.
     */
    public void setArticleData(final ArticleNews articleData) {
        if (TextUtils.isEmpty(articleData.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(articleData.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(articleData.content), "text/html", "utf-8",null);
        }
        // The click handler is attached only when web_url is non-empty; it opens WebviewActivity
        // with the URL under the key "from".
        if (!TextUtils.isEmpty(articleData.web_url)) {
            webContent.setOnClickListener((v) -> {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                        .put("from", articleData.web_url)
                        .getBundle());
            });
        }

        tvArticleTitle.setText(articleData.title);
        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);

        // The constant-first equals tolerates a null affix_type, which simply hides the include
        // view.
        if ("2".equals(articleData.affix_type)) {
            includeview.setVisibility(View.VISIBLE);
        } else {
            includeview.setVisibility(GONE);
        }

    }
    /**
     * Of the type values, only "-1" loads the body HTML and the header texts. For example, type
     * "0" updates only the include view and the two images.
     */
    public void setColumnData(final TrainColumArticleDetails articleData,String type) {

        if ("2".equals(articleData.affix_type)) {
            includeview.setVisibility(View.VISIBLE);
        } else {
            includeview.setVisibility(GONE);
        }
        switch (type){
            case "-1":
                webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(articleData.content), "text/html", "utf-8",null);
                tvArticleTitle.setText(articleData.title);
                tvCount.setText(articleData.reader);
                tvTime.setText(articleData.addtime);
                break;
        }

        ImageLoader.loadImage(getContext(), articleData.image, image, false);

        // The background is shown when image is non-null and affix_type is anything other than
        // "3", including null.
        if (articleData.image != null && !"3".equals(articleData.affix_type) ) {
            imageBg.setVisibility(View.VISIBLE);
            ImageLoader.loadBackgroundImage(getContext(), articleData.image, imageBg);
        } else {
            imageBg.setVisibility(GONE);
        }
    }
    /**
     * Sets the three header texts directly, without any model object.
     */
    public void setHeaderData(String title,String reader,String time) {
        tvArticleTitle.setText(title);
        tvCount.setText(reader);
        tvTime.setText(time);
    }
    public void setHihe() {
        includeview.setVisibility(View.GONE);
    }

    /**
     * String.valueOf is needed because TextView.setText(int) would treat the number as a string
     * resource ID.
     */
    public void setTvCount(int data) {
        tvCount.setText(String.valueOf(data));
    }
}
