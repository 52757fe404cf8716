/*
 * Shows one locally supplied article from the launching intent: text and images in a web view,
 * plus, depending on the article's affix type, a full-screen video player or an audio track with a
 * play/pause panel. initThings configures the web view first and then hands the article to
 * showArticle, which picks the media branch and sets the isVideo/isAudio flags. For audio,
 * prepareAudio builds the MediaPlayer, and playAudio and pauseAudio drive it together with a gif
 * animation and a self-rescheduling Handler that updates the elapsed-time label and progress bar
 * once a second. Links tapped in the web view open in WebviewActivity, and tapped images open in
 * an image pager through a JavaScript bridge. onDestroy releases the player, stops the progress
 * loop and destroys the web view.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.presenter.NoopArticlePresenter;
import com.vallavel.lida.ui.mvp.view.NetworkView;
import com.vallavel.lida.ui.widget.ArticleBottomView;
import com.vallavel.lida.ui.widget.ArticleDetailsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseRelativeLayout;
import com.tellelia.widget.wave.WaveWaveView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class ArticleDeLocalActivity extends BaseActivity implements NetworkView {
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.article_details_view)
    ArticleDetailsView articleDetailsView;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.article_bottom_view)
    ArticleBottomView articleBottomView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.wavewave)
    WaveWaveView wavewave;
    @BindView(R.id.t_emptyImageIcon)
    ImageView tEmptyImageIcon;
    @BindView(R.id.frame_anim)
    FrameLayout frameAnim;
    @BindView(R.id.exo_play_context_id)
    VideoPlayerView videoPlayerView;
    private ColumnManagement column;
    /**
     * Selects the image pager that offers downloading over the one without it, both for
     * long-pressed images and for images tapped through the JavaScript bridge.
     */
    private boolean useDefaultViewer = true;
    String imageUrl = null;
    String articleTitle = null;
    /**
     * Affix type of the shown article: "3" means video and "2" means audio; any other value shows
     * text only.
     */
    private String affixType = "";
    @BindView(R.id.linear_main)
    BaseRelativeLayout linearMain;
    String videoUrl = "";
    private int resumePosition = -1;
    /**
     * Set only in the video branch of showArticle; the progress Handler skips its work while this
     * is true.
     */
    boolean isVideo;
    /**
     * Recomputed in playAudio from whether a MediaPlayer exists, so a failed prepare leaves the
     * play/pause click doing nothing.
     */
    boolean isAudio = false;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable gifAnimation;
    /**
     * The position is formatted as an instant in UTC for the minute and second fields, and
     * formatTime adds whole hours in front, so 75000 ms reads 01:15 and 3,725,000 ms reads 1:02:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    {
        // The position is formatted as if it were a UTC instant so the local zone cannot shift it;
        // in a zone offset by 5:30, 75000 ms would otherwise read 31:15.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private String formatTime(int ms) {
        return ms >= 3600000 ? (ms / 3600000) + ":" + timeFormat.format(ms) : timeFormat.format(ms);
    }
    boolean fullscreenFlag = false;
    boolean isPlaying;
    private int duration;
    private int currentPosition;
    private ExoUserPlayer videoPlayer;

    /**
     * Progress loop for audio: message 0 is sent by playAudio, and each run posts the next one a
     * second later until pauseAudio clears the queue.
     */
    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (!isVideo) {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    // Compares whole seconds, so the track counts as finished within its last
                    // second; with a duration of 75400 ms, a position of 75100 gives 75 >= 75 and
                    // playback stops.
                    if (currentPosition / 1000 >= duration / 1000) {
                        pauseAudio();
                        // Rewinds after the automatic pause so the next play starts from the
                        // beginning; the return skips rescheduling, so the loop ends here.
                        mediaPlayer.seekTo(0);
                        return;
                    }
                    if (null != articleDetailsView) {
                        articleDetailsView.getTvStartTime().setText(formatTime(currentPosition));
                        articleDetailsView.getProbar().setProgress(currentPosition);
                    }
                    // Each run schedules exactly one follow-up, which keeps a single poll in
                    // flight as long as nothing else sends message 0.
                    progressHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Prepares synchronously on the calling thread. An IOException is logged, and the player is
     * released and mediaPlayer left null.
     */
    private void prepareAudio(String affix) {
        // The gif image's drawable must be an AnimationDrawable, or this cast throws; playAudio
        // and pauseAudio start and stop it alongside the audio.
        if (null != articleDetailsView) {
            gifAnimation = (AnimationDrawable) articleDetailsView.getImageGif().getDrawable();
        }
        // A new player is created on every call; earlier instances are not released here.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(affix);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private boolean isPortrait = true;

    /**
     * Sets or clears FLAG_FULLSCREEN on the window; isNotch is not read. The changed attributes
     * take effect only once they are passed back through setAttributes.
     */
    private void setFullScreen(boolean isFull, boolean isNotch) {
        fullscreenFlag = true;
        WindowManager.LayoutParams attrs;
        if (isFull) {
            attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // The whole setup is skipped when the details view has no web view.
        if (articleDetailsView.getWebContent() != null) {
            WebSettings webSettings = articleDetailsView.getWebContent().getSettings();
            // JavaScript must be on for the injected image scripts and for the "imagelistner"
            // bridge they call.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            // SINGLE_COLUMN lays content out to the screen width, which works together with the
            // injected 100% image width.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setAppCacheEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  //根据cache-control获取数据。
            // The bridge name must match window.imagelistner in injectImageClickScript, or taps on
            // images reach nothing.
            articleDetailsView.getWebContent().addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
            articleDetailsView.getWebContent().setWebViewClient(new ArticleWebViewClient());
            articleDetailsView.getWebContent().setLongClickable(true);
            // On a long press over an image, the hit-test URL (query string kept) opens as a
            // one-item pager at index 0. Returning true consumes the press; any other target
            // returns false and gets the web view's default long-press behaviour.
            articleDetailsView.getWebContent().setOnLongClickListener(v -> {
                WebView.HitTestResult hitTestResult = articleDetailsView.getWebContent().getHitTestResult();

                // 如果是图片类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    // 打开图片浏览
                    String picUrl = hitTestResult.getExtra();
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(picUrl);
                    if (useDefaultViewer) {
                        ActivityNavigator.showImagePager(this, arrayList, 0);
                    } else {
                        ActivityNavigator.showImagePagerNoDownload(this, arrayList, 0);
                    }
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Attaches an onclick handler to every img element present when it runs, forwarding the
     * image's src to ImageJsInterface.openImage. It is called from onPageFinished, so only images
     * already in the page get a handler.
     */
    private void injectImageClickScript() {
        if (null != articleDetailsView)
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

    /**
     * Stretches every img to the full content width and lets its height follow the aspect ratio,
     * so wide images do not overflow the single-column layout.
     */
    private void injectImageSizeScript() {
        if (null != articleDetailsView)
            articleDetailsView.getWebContent().loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.width = '100%';       " +
                    "img.style.height = 'auto';   " +
                    "}" +
                    "})()");
    }

    public class ImageJsInterface {
        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> arrayList = new ArrayList<>();
            // 去掉图片地址的查询参数
            int queryStart = img.indexOf("?");
            // Cuts the URL at the first "?", so "a.jpg?w=100" becomes "a.jpg"; a URL without "?"
            // passes through unchanged.
            if (queryStart >= 0) {
                img = img.substring(0, queryStart);
            }
            arrayList.add(img);
            Log.d(TAG, img);
            if (useDefaultViewer) {
                ActivityNavigator.showImagePager(ArticleDeLocalActivity.this, arrayList, 0);
            } else {
                ActivityNavigator.showImagePagerNoDownload(ArticleDeLocalActivity.this, arrayList, 0);
            }
        }
    }

    /**
     * Finishes each page by wiring image taps and resizing images, and diverts every link
     * navigation to a separate activity.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            // The click script runs before the size script, and both run after the page has
            // finished loading, so the img elements they look for already exist.
            injectImageClickScript();
            super.onPageFinished(view, url);
            injectImageSizeScript();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation opens WebviewActivity with the URL under "from"; "title" is "http"
            // for http and https links and "no" for any other scheme, such as "tel:123".
            if (url.startsWith("https://") || url.startsWith("http://")) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", url).put("title", "http").getBundle());
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", url).put("title", "no").getBundle());
            }
            // Returning true stops this web view from loading the URL itself, so the article page
            // stays in place.
            return true;
        }

        /**
         * 加载失败时回调
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Makes the window full screen, shows the video frame, and starts playing videoUrl at once
     * through the ExoPlayer-based wrapper, which is kept for the back-key, rotation and destroy
     * handling.
     */
    private void playVideo() {
        setFullScreen(true, true);
        frameVideo.setVisibility(View.VISIBLE);
        videoPlayer = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoUrl)
                .create().startPlayer();
    }

    public NoopArticlePresenter newPresenter() {
        return new NoopArticlePresenter();
    }

    /**
     * Shows the content layout and hides the loading animation frame, fills the details view from
     * the article, then chooses video, audio or text-only handling by affix_type.
     */
    public void showArticle(ColumnManagement article) {
        relative.setVisibility(View.VISIBLE);
        frameAnim.setVisibility(View.GONE);
        articleDetailsView.setColumnLocalData(article);
        articleBottomView.setVisibility(View.GONE);
        imageUrl = article.image;
        articleTitle = article.title;
        affixType = article.affix_type;
        // Video articles hide the title bar and its divider and go full screen; playback starts
        // only when affix is non-null, so an empty string still reaches playVideo.
        if ("3".equals(affixType)) {
            frameVideo.setVisibility(View.VISIBLE);
            videoUrl = article.affix;
            titleBar.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            setFullScreen(true, false);
            isVideo = true;
            if (null != videoUrl) {
                playVideo();
            }
        } else if ("2".equals(article.affix_type)) {
            frameVideo.setVisibility(View.GONE);
            String affix = article.affix;
            isAudio = true;
            prepareAudio(affix);
            if (null != articleDetailsView) {
                articleDetailsView.getLinearVoice().setVisibility(View.VISIBLE);
                articleDetailsView.getLinearVoice().setClickable(true);
                if (null != articleDetailsView.getTvActionContent()) {
                    articleDetailsView.getTvActionContent().setText(article.title);
                }
            }
            if (null != articleDetailsView)
                articleDetailsView.getTvActionContent().setText(article.title);
            // An empty affix hides the voice panel and disables its clicks; a non-empty one makes
            // the gif tappable.
            if (!TextUtils.isEmpty(affix)) {
                if (null != articleDetailsView) articleDetailsView.getImageGif().setClickable(true);
            } else {
                // With no details view there is nothing left to update, so the method ends early.
                if (null == articleDetailsView) return;
                articleDetailsView.getImageGif().setClickable(false);
                articleDetailsView.getLinearVoice().setClickable(false);
                articleDetailsView.getLinearVoice().setVisibility(View.GONE);
            }
        } else {
            frameVideo.setVisibility(View.GONE);
            if (null == articleDetailsView) return;
            articleDetailsView.getLinearVoice().setVisibility(View.GONE);
        }
    }

    public void playAudio() {
        // A null player means prepareAudio failed or never ran, so this call does nothing and
        // isAudio goes false.
        isAudio = null != mediaPlayer;
        if (isAudio) {
            if (null != articleDetailsView) {
                // Duration is read on every play; it sets the end-time label, the progress bar's
                // maximum, and the end-of-track check in the progress loop.
                duration = mediaPlayer.getDuration();
                articleDetailsView.getTvAudioEndTime().setText(formatTime(duration) + "");
                articleDetailsView.getProbar().setMax(duration);
            }
            mediaPlayer.start();
            gifAnimation.start();
            isPlaying = true;
            // Starts the progress loop at once instead of waiting a second, so the labels update
            // as soon as playback begins.
            progressHandler.sendEmptyMessage(0);
        }
    }

    public void pauseAudio() {
        if (null != mediaPlayer) {
            mediaPlayer.pause();
            if (null != gifAnimation)
                gifAnimation.stop();
            isPlaying = false;
            // Clears every pending progress message, which stops the once-a-second loop until
            // playAudio starts it again.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        if (null != articleDetailsView) {
            // The voice panel acts as one toggle: it pauses while isPlaying is true and plays
            // otherwise, and does nothing when no audio was prepared.
            articleDetailsView.getLinearVoice().setOnClickListener(v -> {
                if (isAudio) {
                    if (isPlaying) {
                        pauseAudio();
                    } else {
                        playAudio();
                    }
                }
            });
        }
    }

    /**
     * Reads the article from the "item" extra; a missing bundle or extra leaves column null, and
     * then only the title bar and web view are set up.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.setTitle(getString(R.string.course_details));
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            column = (ColumnManagement) bundle.getSerializable("item");
        }
        // The web view settings and client are installed before showArticle passes the article to
        // the details view.
        initWebView();
        if (column != null) showArticle(column);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_article_de_local;
    }

    /**
     * 旋转屏幕调用
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes rotation to the video player and reapplies full screen while a video is playing.
        if (null != videoPlayer) {
            videoPlayer.onConfigurationChanged(newConfig);
            setFullScreen(true, false);
        }
        // isPortrait is read by onKeyDown to decide whether the back key should first return the
        // video to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != videoPlayer)
            videoPlayer.onDestroy();
        // Removing pending messages before releasing the player keeps the progress loop from
        // calling getCurrentPosition on a released or null player.
        progressHandler.removeCallbacksAndMessages(null);
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != articleDetailsView) {
            // Child views are removed before destroy() releases the web view.
            articleDetailsView.getWebContent().removeAllViews();
            articleDetailsView.getWebContent().destroy();
        }
        // Reports RESULT_OK to a caller that started this activity for a result.
        setResult(RESULT_OK);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a video player exists, the back key never reaches super: in landscape it only
        // forces portrait, and in portrait the player's onBackPressed decides whether the player
        // is destroyed and the activity finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPortrait && null != videoPlayer) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isPortrait = true;
                return false;
            }
            if (null != videoPlayer) {
                if (videoPlayer.onBackPressed()) {
                    videoPlayer.onDestroy();
                    finishActivity();
                    return false;
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
