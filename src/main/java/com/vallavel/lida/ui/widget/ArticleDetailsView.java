/*
 * Fills an article-details layout from one of four model types: ArticleNews,
 * TrainColumArticleDetails, ColumnManagement or TrainCourseDetails. Each setter follows the same
 * steps. It chooses between HTML in the web view and plain subtitle text, sets the title, reader
 * count and time, shows a background image or an error drawable, and shows the voice row when
 * affix_type is "2". The audio widgets (voice row, gif, seek bar, time labels) are only looked up
 * here. They are handed out through getters so other code can drive playback; this class itself
 * only makes the voice row visible.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.ArticleNews;
import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.utils.WebViewUtils;

public class ArticleDetailsView extends LinearLayout {

    /**
     * Holds the context cast to BaseActivity, but only when the context is one; otherwise it stays
     * null.
     */
    private BaseActivity view;
    private WebView webContent;
    private LinearLayout linearContent;
    private TextView tvArticleTitle;
    private LinearLayout linearReaderCount;
    private TextView tvCount;
    private TextView tvTime;
    private LinearLayout linearVoice;
    private ImageView imageGif;
    private TextView tvActionContent;
    private SeekBar probar;
    private TextView tvStartTime;
    private TextView tvAudioEndTime;
    private TextView tvContent;
    private ImageView image;
    private ImageView imageBg;

    public ArticleDetailsView(Context context) {
        this(context,null);
    }

    public ArticleDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors chain here, so init runs once per instance.
     */
    public ArticleDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseActivity){
            view=(BaseActivity) context;
        }
        // Every lookup below depends on this inflation having attached the layout's children to
        // this view.
        inflate(context, R.layout.widget_article_details, this);
        linearContent = (LinearLayout) findViewById(R.id.linear_content);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        linearReaderCount = (LinearLayout) findViewById(R.id.linear_reader_count);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        linearVoice = (LinearLayout) findViewById(R.id.linear_voice);
        imageGif = (ImageView) findViewById(R.id.image_gif);
        tvActionContent = (TextView) findViewById(R.id.tv_action_content);
        probar = (SeekBar) findViewById(R.id.progressbar);
        tvStartTime = (TextView) findViewById(R.id.tv_startTime);
        tvAudioEndTime = (TextView) findViewById(R.id.tv_audio_end_time);
        image = (ImageView) findViewById(R.id.image);
        webContent = (WebView) findViewById(R.id.web_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // JavaScript and network images are enabled before any setter can load HTML into the web
        // view.
        WebSettings webSetting = webContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    /**
     * The audio widgets are returned as they are, so a caller can update progress and times from
     * its own player.
     */
    public ImageView getImageGif() {
        return imageGif;
    }

    public LinearLayout getLinearVoice() {
        return linearVoice;
    }

    public SeekBar getProbar() {
        return probar;
    }

    public TextView getTvActionContent() {
        return tvActionContent;
    }

    public TextView getTvAudioEndTime() {
        return tvAudioEndTime;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public WebView getWebContent() {
        return webContent;
    }

    /**
     * An empty or null content shows the subtitle as plain text instead of the web view. Otherwise
     * the HTML from WebViewUtils.getHtmlData2 is loaded with a null base URL, which the WebView
     * treats as about:blank.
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
        // Tapping the web view opens WebviewActivity with web_url, but only when web_url is
        // non-empty.
        if (!TextUtils.isEmpty(articleData.web_url)) {
            webContent.setOnClickListener((v) -> {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                        .put("from", articleData.web_url)
                        .getBundle());
            });
        }
        // A null image or an affix_type of "3" hides the background. A null affix_type counts as
        // not "3".
        if (articleData.image != null && !"3".equals(articleData.affix_type)) {
            imageBg.setVisibility(View.VISIBLE);
            // This is a substring test anywhere in the URL, not an extension check. For example,
            // ".../a.PNG" and ".../a.jpeg" both fail it and get the error drawable.
            if(articleData.image.contains("jpg")||articleData.image.contains("JPG")||articleData.image.contains("png")){
                ImageLoader.loadImage(getContext(), articleData.image, imageBg,null);
            }else{
                // The error drawable is set as the view's background, not its image content.
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        } else {
            imageBg.setVisibility(GONE);
        }

        tvArticleTitle.setText(articleData.title);
        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);

        // The voice row is only ever made visible here; otherwise it keeps whatever visibility the
        // layout or an earlier call gave it.
        if ("2".equals(articleData.affix_type)) {
            linearVoice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same steps as setArticleData, plus loading the image into the small image view. No click
     * handler for web_url is attached.
     */
    public void setColumnData(final TrainColumArticleDetails articleData) {
        if (TextUtils.isEmpty(articleData.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(articleData.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(articleData.content), "text/html", "utf-8",null);
        }

        tvArticleTitle.setText(articleData.title);
        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);

        // The small image view is loaded regardless of affix_type, unlike the background below.
        ImageLoader.loadImage(getContext(), articleData.image, image, false);

        if (articleData.image != null && !"3".equals(articleData.affix_type) ) {
            imageBg.setVisibility(View.VISIBLE);
            if(articleData.image.contains("jpg")||articleData.image.contains("JPG")||articleData.image.contains("png")){
                ImageLoader.loadImage(getContext(), articleData.image, imageBg,null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        } else {
            imageBg.setVisibility(GONE);
        }

        if ("2".equals(articleData.affix_type)) {
            linearVoice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same flow as setColumnData, reading the same fields from a ColumnManagement.
     */
    public void setColumnLocalData(final ColumnManagement articleData) {
        if (TextUtils.isEmpty(articleData.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(articleData.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(articleData.content), "text/html", "utf-8",null);
        }

        tvArticleTitle.setText(articleData.title);
        tvCount.setText(articleData.reader);
        tvTime.setText(articleData.addtime);

        ImageLoader.loadImage(getContext(), articleData.image, image, false);

        if (articleData.image != null && !"3".equals(articleData.affix_type) ) {
            imageBg.setVisibility(View.VISIBLE);
            if(articleData.image.contains("jpg")||articleData.image.contains("JPG")||articleData.image.contains("png")){
                ImageLoader.loadImage(getContext(), articleData.image, imageBg,null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        } else {
            imageBg.setVisibility(GONE);
        }

        if ("2".equals(articleData.affix_type)) {
            linearVoice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same flow for a course. The small image view is not loaded; only the background uses
     * courseDetails.image.
     */
    public void setCourseData(TrainCourseDetails courseDetails) {
        if (TextUtils.isEmpty(courseDetails.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(courseDetails.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(courseDetails.content), "text/html", "utf-8",null);
        }

        tvArticleTitle.setText(courseDetails.title);
        tvCount.setText(courseDetails.reader);
        tvTime.setText(courseDetails.addtime);
        if (courseDetails.image != null && !"3".equals(courseDetails.affix_type)) {
            imageBg.setVisibility(View.VISIBLE);
            if(courseDetails.image.contains("jpg")||courseDetails.image.contains("JPG")||courseDetails.image.contains("png")){
                ImageLoader.loadImage(getContext(), courseDetails.image, imageBg,null);
            }else{
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        } else {
            imageBg.setVisibility(GONE);
        }
        if ("2".equals(courseDetails.affix_type)) {
            linearVoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * String.valueOf avoids the setText(int) overload, which would look the number up as a string
     * resource ID.
     */
    public void setTvCount(int data) {
        tvCount.setText(String.valueOf(data));
    }
}
