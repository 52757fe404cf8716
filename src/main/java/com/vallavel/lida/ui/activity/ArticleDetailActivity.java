/*
 * Shows the detail page for one article, course or lesson. Intent extras, or a deep-link query,
 * decide which id is set. initThings asks the presenter to load that id, and the presenter answers
 * through the GottaView callbacks. When affix_type is "3", a video is played through an
 * ExoUserPlayer inflated from a ViewStub. When it is "2", an audio file is played through a
 * MediaPlayer, either one this page creates or the app-wide one held in
 * App.getInstance().saveNews. progressHandler polls the active player once a second and keeps
 * playPosition current, because onDestroy reports it to the presenter and training-course pages
 * return it to their caller. Scrolling fades the title bar in, and the like, collect and share
 * controls go through the presenter or a share dialog.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ArticleDetailPresenter;
import com.vallavel.lida.ui.mvp.view.GottaView;
import com.vallavel.lida.ui.mvp.model.GottaDetails;
import com.vallavel.lida.ui.widget.ArticleBottomView;
import com.vallavel.lida.ui.widget.HeadView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.vallavel.lida.ui.widget.utils.LiuHaibingUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.AudioSaveNews;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.MyScrollView;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;
import com.statusbar.util.StatusBarHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Acts as the view for an ArticleDetailPresenter; every request casts the inherited presenter
 * field back to that type.
 */
public class ArticleDetailActivity extends BaseActivity implements GottaView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.article_bottom)
    ArticleBottomView articleBottomView;
    @BindView(R.id.liu_bar)
    FrameLayout bar;
    @BindView(R.id.obscroll)
    MyScrollView obscroll;
    @BindView(R.id.line_l)
    LineView lineL;
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.baseshare)
    BaseImageView baseshare;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.article_details_view)
    HeadView articleDetailsView;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.img_back_video)
    BaseImageView imgBackVideo;
    @BindView(R.id.img_back_video_2)
    BaseImageView imgBackVideo2;
    /**
     * isTracking ends the audio polling loop at its next tick, during a seek-bar drag or while the
     * page is paused; isPlaying decides whether a tap on the animated image pauses or starts the
     * audio.
     */
    boolean isTracking, isPlaying;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable gifAnimation;
    /**
     * duration is the audio length in milliseconds, read from the local MediaPlayer or from
     * saveNews.ztime; durationCopy only mirrors the local value.
     */
    private int duration, durationCopy;
    private int videoDuration;
    private int currentPosition, seekProgress;
    /**
     * -1 means no start position was given; Bundle.getInt returns 0 for a missing key, so whenever
     * extras exist this becomes 0 instead.
     */
    private int videoSeek = -1;
    VideoPlayerView videoView;
    /**
     * mm:ss in UTC turns a millisecond count straight into a clock, e.g. 75000 shows 01:15 with no
     * device time-zone offset; from one hour upward the hours are dropped, so 3660000 shows 01:00.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    String affixUrl = "";
    private boolean isAudio, isPaused;
    String shareUrl = "";
    private ExoUserPlayer videoPlayer;
    private String articleId, source, coverImage;
    private String topic;
    /**
     * "0" means this page builds its own MediaPlayer; any other value makes prepareAffix reuse the
     * global player from saveNews.
     */
    private String style = "0";
    private String lessonId;
    private String courseId;
    private String authorName;
    String shareType = "";
    /**
     * Cleared only for the fixed article ids in showGottaDetails; when false, exitPage, onDestroy
     * and the back key skip all playback bookkeeping.
     */
    private boolean isNormalArticle = true;
    private String reader;
    private String likes;
    private String affixType;
    private String title; //标题,
    @BindView(R.id.view_placeholder)
    View viewPlaceholder;        //网址访问的占位图片

    /**
     * When false, the scroll listener leaves the title bar alone.
     */
    private boolean scrollEnabled = true;   //滑动组件的标志
    private int scrollRange;
    private int collectState;
    /**
     * Playback position in milliseconds, seeded from the loaded details and refreshed every second
     * by progressHandler; it is both the resume point and the progress reported when the page
     * closes.
     */
    private int playPosition;
    /**
     * Taken from the "folat" extra. While null, leaving a training-course page stops the global
     * player and the local MediaPlayer; when set, both keep playing.
     */
    private String floatFlag = null;
    String defaultVideoUrl = "http://video.media.example/video/android/i/Screen-20180306-153108-360x480.mp4";
    private int screenWidth;   //屏幕宽
    private String msgTitle = "";   //点击消息
    private String contentType;
    /**
     * Set when a video is shown; on a notch screen it makes setStatusBar paint the status bar
     * black and stops onConfigurationChanged from making it translucent.
     */
    private boolean isNotchVideo = false;   //是否在播放视频

    /**
     * Message what 0 polls the audio player and what 1 polls the video player, each re-posting
     * itself after 1000 ms until stopped; the Handler is created on the main thread, so both run
     * on the UI thread.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // During a drag the loop stops here without re-posting; onStopTrackingTouch
                    // and onResume restart it.
                    if (!isTracking) {
                        if (mediaPlayer != null) {
                            currentPosition = mediaPlayer.getCurrentPosition();
                            playPosition = currentPosition;
                            // Comparing whole seconds ends playback slightly early: with duration
                            // 125400 and position 125050, both give 125, so playback pauses and
                            // the loop stops.
                            if (currentPosition / 1000 >= duration / 1000) {
                                if (gifAnimation != null)
                                    gifAnimation.stop();
                                pausePlayback();
                            } else {
                                if (articleDetailsView != null) {
                                    // Displays the position plus one second, e.g. 4200 ms shows
                                    // 00:05, while the bar gets the exact 4200.
                                    articleDetailsView.getTvStartTime().setText(timeFormat.format(currentPosition + 1000));
                                    articleDetailsView.getProbar().setProgress(currentPosition);
                                }
                                this.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    // Keeps the video's position and length for onDestroy while the page is open; a
                    // closing page (its player may be released already) keeps the last ones.
                    if (videoPlayer != null && !isFinishing()) {
                        playPosition = (int) videoPlayer.getCurrentPosition();
                        videoDuration = (int) videoPlayer.getDuration();
                        this.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Updated in onConfigurationChanged; onKeyDown uses it to turn a back press during landscape
     * video into a switch to portrait.
     */
    private boolean isPortrait = true;
    boolean hasVideo = false;
    /**
     * Filled on a worker thread by loadPreviewImage and recycled when the back key is pressed.
     */
    Bitmap previewBitmap = null;

    /**
     * 更新标题栏的半透明
     */
    private void updateTitleAlpha(int scrollY, int range) {
        // Inside (0, range) the fade fraction is scrollY/range rounded to two places, e.g. 50/200
        // gives 0.25, so the bar white gets alpha 255-63=192 while the title and line get alpha
        // 0.25; scrollY exactly equal to range matches neither branch and changes nothing.
        if (scrollY > 0 && scrollY < range) {
            line.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            String per = new DecimalFormat("0.00").format((float) scrollY / range);
            float p = Float.parseFloat(per);
            int color = ColorUtils2.withAlpha(Color.parseColor("#FFFFFF"), 255 - ((int) (255 * p)));

            bar.setBackgroundColor(color);
            tvTitleName.setAlpha(p);
            line.setAlpha(p);
        } else if (scrollY > range) {
            bar.setBackgroundColor(-1);
            bar.setVisibility(View.VISIBLE);
            lineL.setVisibility(View.VISIBLE);
            lineL.setAlpha(1.0f);
            tvTitleName.setAlpha(1.0f);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String url, String image) {
        // The ViewStub is replaced by its layout when inflated, so this inflation can happen only
        // once per page.
        hasVideo = true;
        //播放模式
        videoView = (VideoPlayerView) ((ViewStub) this.findViewById(R.id.stub)).inflate();

        // On notch screens the player is given full width and a fixed 210 dp height, and the
        // second back button is used; elsewhere the first one is shown.
        if (LiuHaibingUtils.hasNotchScreen((Activity) getContext())) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoView.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtils2.dp2px(getContext(), 210);
            videoView.setLayoutParams(lp);
            findViewById(R.id.img_back_video_2).setVisibility(View.VISIBLE);
        } else {
            imgBackVideo.setVisibility(View.VISIBLE);
        }

        // The download runs on a worker thread and posts the bitmap to videoView, which must
        // already be assigned at this point.
        loadPreviewImage(image);
        bar.setVisibility(View.GONE);

        // videoDuration read right after building may be stale; the what-1 poll started below
        // refreshes it every second.
        videoPlayer = new VideoPlayerManager.Builder(0, videoView)
                .setPlayUri(url)    //设置视频url
                .create();
        videoDuration = (int) videoPlayer.getDuration();
        // playPosition takes precedence over videoSeek. Both are already in milliseconds, so
        // videoSeek 30000 seeks to 30000.
        if (playPosition > 0) {
            videoPlayer.setPosition(playPosition);
        } else if (videoSeek != -1) {
            videoPlayer.setPosition(videoSeek);
        }
        videoPlayer.startPlayer();
        progressHandler.sendEmptyMessage(1);
    }

    /**
     * 显示详情
     */
    private void showDetails(GottaDetails data) {
        if (articleBottomView != null && articleDetailsView != null) {
            articleDetailsView.sethihe();
            articleBottomView.setVisibility(View.GONE);
            articleDetailsView.setGottaDetails(data, source, msgTitle);
        }
    }

    /**
     * 初始化标题栏的滑动渐变规则
     */
    private void initTitleBar(String title) {
        //高为状态栏高度
        int h = ScreenUtils2.getStatusBarHeight(getContext());
        // Padding by the status-bar height keeps the bar's content below the system status bar.
        bar.setPadding(0, h, 0, 0);
        int c = 255;
        // c is fixed at 255, so the conditional always passes 255.0f and the bar starts as opaque
        // white.
        int color = ColorUtils2.withAlphaValue(Color.parseColor("#FFFFFF"), c != 0 ? ((float) c) : 255.0f);
        bar.setBackgroundColor(color);
        scrollRange = (ScreenUtils2.dp2px(getContext(), 240) - bar.getHeight()) * 3;
        tvTitleName.setText(title);
    }

    /**
     * Builds a fresh MediaPlayer for the url and prepares it synchronously with prepare(). On
     * IOException the stack trace is printed, and the duration, the progress views and the
     * completion listener are left unset.
     */
    private void prepareAudio(String afxiUrl) {
        if (articleDetailsView != null) {
            // The cast requires the animated image's drawable to be an AnimationDrawable.
            AnimationDrawable gifAnimation = (AnimationDrawable) articleDetailsView.getImageGif().getDrawable();
            this.gifAnimation = gifAnimation;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(afxiUrl);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            durationCopy = duration;
            if (articleDetailsView != null) {
                articleDetailsView.getTvAudioEndTime().setText(timeFormat.format(duration) + "");
                articleDetailsView.getProbar().setMax(duration);
                // The bar is set up only when resuming from a saved position; if duration and
                // playPosition give the same mm:ss string, the position counts as the end and the
                // bar is filled.
                if (playPosition > 0) {
                    articleDetailsView.getTvStartTime().setText(timeFormat.format(playPosition));
                    if (timeFormat.format(duration).equals(timeFormat.format(playPosition))) {
                        articleDetailsView.getProbar().setProgress(duration);
                    } else if (videoSeek <= 0) {
                        articleDetailsView.getProbar().setProgress(currentPosition * 1000);
                    } else {
                        videoSeek = videoSeek * 1000;
                        articleDetailsView.getProbar().setProgress(playPosition);
                    }
                }
            }

            // Seeks even when playPosition is 0, so a later start() begins at the resume point.
            mediaPlayer.seekTo(playPosition);
            // Training-course pages start playing at once, from playPosition.
            if ("trainCourse".equals(contentType)) {
                playAudio();
            }
            // On completion the animation stops, the bar is filled and the global play flag is
            // cleared; removeCallbacksAndMessages(null) also ends the what-1 video poll.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (gifAnimation != null)
                    gifAnimation.stop();
                if (articleDetailsView != null)
                    articleDetailsView.getProbar().setProgress(duration);
                isPlaying = false;
                if (App.getInstance().enabled && App.getInstance().saveNews != null) {
                    App.getInstance().saveNews.isplay = false;
                }
                progressHandler.removeCallbacksAndMessages(null);
            });

            return;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击分享
     */
    private void onShareClick() {
        // Sharing proceeds only when the sharing app is installed; otherwise a toast is shown.
        if (WeChatShare.isWeChatInstalled(this)) {
            share();
        } else {
            ToastUtils.show(this, getString(R.string.version_low));
        }
    }

    /**
     * 退出界面
     */
    private void exitPage() {
        // Training-course pages hand the stopping point back through setResult before finishing:
        // video uses the player's position and audio uses playPosition, e.g. audio at 42000 ms
        // puts current=42000 into the result; a time of 0 sets no result.
        if (isNormalArticle) {
            if (TextUtils.isEmpty(contentType)) {
                finish();
            }
            if ("trainCourse".equals(contentType)) {
                // Without floatFlag, any running global player is stopped and the global audio
                // state is cleared.
                if (floatFlag == null) {
                    if (App.getInstance().enabled && App.getInstance().saveNews != null && App.getInstance().saveNews.audioplayer != null) {
                        App.getInstance().saveNews.audioplayer.stop();
                        App.getInstance().saveNews = null;
                        App.getInstance().enabled = false;
                    }
                }
                // time stays 0 for a video page with no player, and then no result is set.
                int time = 0;
                //如果视频播放，返回当前的时间
                if ("3".equals(affixType)) {
                    if (videoPlayer != null) {
                        time = (int) videoPlayer.getCurrentPosition();
                    }
                } else {  //如果是音频播放，返回当前的时间
                    time = playPosition;
                }
                if (floatFlag == null) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                }
                if (time > 0) {
                    Intent data = new Intent();
                    data.putExtras(new BundleBuilder().putString("type", "1").putInt("current", time).putString("url", affixUrl)
                            .putString("type", affixType).putString("course_id", courseId).putString("image", coverImage)
                            .getBundle());
                    this.setResult(RESULT_OK, data);
                }
            }
        }
        finish();
    }

    /**
     * Starts the bar fully transparent; the scroll listener fades it in later.
     */
    private void setTransparentBar() {
        //状态栏高度
        int statusH = ScreenUtils2.getStatusBarHeight(getContext());
        bar.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * The first non-empty id among article, course and lesson becomes the shared id, with type
     * "1", "2" or "3". Without a cover image, a toast is shown and nothing is shared. If all ids
     * are empty, the previous shareUrl and shareType are kept.
     */
    public void share() {
        if (TextUtils.isEmpty(coverImage)) {
            ToastUtils.show(this, getString(R.string.sharing_failure));
            return;
        }
        if (!TextUtils.isEmpty(articleId)) {
            shareUrl = articleId;
            shareType = "1";
        } else if (!TextUtils.isEmpty(courseId)) {
            shareUrl = courseId;
            shareType = "2";
        } else if (!TextUtils.isEmpty(lessonId)) {
            shareUrl = lessonId;
            shareType = "3";
        }
        WeChatShareDialog dialog = new WeChatShareDialog(this, "1", "", title, "", "1", shareUrl, shareType, coverImage);
        dialog.show();
    }


    /**
     * Binds loaded details and starts the media they carry: affix_type "3" plays video, "2"
     * prepares audio, and other values show only the content. It calls equals on affix_type and
     * source, so both must be non-null.
     */
    public void showArticleDetails(GottaDetails data) {
        reader = data.reader;
        title = data.title;
        likes = data.likes;
        affixType = data.affix_type;
        // Video pages skip the fading title bar, which playVideo hides.
        if (!affixType.equals("3"))
            initTitleBar(title);
        if (affixType.equals("2"))
            isAudio = true;
        collectState = data.is_collect;
        coverImage = data.image;
        articleBottomView.setGottaData(data);
        articleDetailsView.setGottaDetails(data, source, msgTitle);
        // Sources "1" and "3" supply pay_time in seconds and convert it to milliseconds (30
        // becomes 30000); source "2" parses play_time and uses it unscaled.
        if (source.equals("1")) {
            authorName = data.author_name;
            playPosition = data.pay_time * 1000;
        }
        if (source.equals("2")) {
            authorName = data.author;
            if (!TextUtils.isEmpty(data.play_time))
                playPosition = Integer.parseInt(data.play_time);
        }
        if (source.equals("3")) {
            authorName = data.author;
            playPosition = data.pay_time * 1000;
        }
        // Runs before any media starts, so a running global player is hidden, and stopped if this
        // page shows video.
        stopGlobalPlayback();
        if ("3".equals(affixType)) {
            //播放视频
            isNotchVideo = true;
            playVideo(data.affix, coverImage);
            setStatusBar();
        } else if ("2".equals(affixType)) {
            //播放音频
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            affixUrl = data.affix;
            if (App.getInstance().enabled) {
                FloatingGlobalHelper.hide();
            }
            // For audio, a non-empty play_time replaces the position chosen above, whatever the
            // source, and is used unscaled.
            if (!TextUtils.isEmpty(data.play_time)) {
                playPosition = Integer.parseInt(data.play_time);
            }

            prepareAffix(affixUrl);
            /*
               音频文件
             */
            if (!TextUtils.isEmpty(affixUrl)) {
                if (articleDetailsView != null) {
                    articleDetailsView.getLinearVoice().setVisibility(View.VISIBLE);
                    articleDetailsView.getLinearVoice().setClickable(true);
                    articleDetailsView.getImageGif().setClickable(true);
                }
            } else {
                if (articleDetailsView != null) {
                    articleDetailsView.getImageGif().setClickable(false);
                    articleDetailsView.getLinearVoice().setClickable(false);
                    articleDetailsView.getLinearVoice().setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void showGottaDetails(GottaDetails data, String flag) {
        DialogUtils.dismiss();
        // 指定的几篇文章：隐藏底部栏，使用普通标题栏
        if (flag.equals("1") && ("673".equals(data.article_id) || "663".equals(data.article_id)
                || "662".equals(data.article_id) || "9189".equals(data.article_id))) {
            // With flag "1" and one of four fixed article ids, the page uses the plain layout:
            // scroll fading is off, the placeholder and normal title bar are shown, and
            // isNormalArticle is false, so no media is started and exit skips playback handling.
            scrollEnabled = false;
            bar.setVisibility(View.GONE);
            viewPlaceholder.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            titleBar.setTitle(data.title);
            isNormalArticle = false;
            initTitleBar(title);
            showDetails(data);
        } else {
            showArticleDetails(data);
        }
    }

    @Override
    public void showGottaMessage(String message) {
        if (message.equals(getString(R.string.successful_operation))) {
            if (articleBottomView != null) {
                // likes must parse as an integer; e.g. "12" shows 13 after a successful like.
                int count = Integer.parseInt(likes) + 1;
                articleBottomView.getImageLike().setImageResource(R.drawable.ic_like_click);
                articleBottomView.setTvCount(count);
                articleBottomView.getTvLike().setTextColor(Color.parseColor("#FFC118"));
            }
        }
    }

    /**
     * A deep-link query such as ?type=2&id=88 sets courseId to 88; type "1" sets the article id
     * and "3" the lesson id. No data, an empty query, a missing type or any other type value
     * leaves the fields as they are. It runs after the extras are read, so it overrides an extra
     * of the same kind.
     */
    public void parseIntentData() {
        Uri data = this.getIntent().getData();
        if (data == null) {
            return;
        }
        String query = data.getQuery();
        if (query == null) {
            return;
        } else if (query.equals("")) {
            return;
        }
        String id = data.getQueryParameter("id");
        String type = data.getQueryParameter("type");
        if (TextUtils.isEmpty(type)) return;
        switch (type) {
            case "1":
                articleId = id;
                break;
            case "2":
                courseId = id;
                break;
            case "3":
                lessonId = id;
                break;
        }

    }

    /**
     * Applies the same like-count update as showGottaMessage when it receives the success string.
     */
    @Override
    public void showGottaError(String message) {
        if (message.equals(getString(R.string.successful_operation))) {
            if (articleBottomView != null) {
                int count = Integer.parseInt(likes) + 1;
                articleBottomView.getImageLike().setImageResource(R.drawable.ic_like_click);
                articleBottomView.setTvCount(count);
                articleBottomView.getTvLike().setTextColor(Color.parseColor("#FFC118"));
            }
        }
    }


    /**
     * Returns the concrete presenter type that every cast of presenter in this class expects.
     */
    public ArticleDetailPresenter createArticlePresenter() {
        return new ArticleDetailPresenter();
    }


    /**
     * The collection-success string paints a filled pink star; any other message, including null,
     * restores the normal grey star.
     */
    @Override
    public void showGottaWarning(String message) {
        if (getString(R.string.collection_success).equals(message)) {
            if (articleBottomView != null) {
                articleBottomView.getImageStar().setImageResource(R.drawable.ic_collect_click);
                articleBottomView.getTvStar().setTextColor(Color.parseColor("#F47F96"));
            } else {
                return;
            }
        } else {
            if (articleBottomView != null) {
                articleBottomView.getImageStar().setImageResource(R.drawable.ic_collect_normal);
                articleBottomView.getTvStar().setTextColor(Color.parseColor("#a9bcc7"));
            } else {
                return;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createArticlePresenter();
    }

    /**
     * When nothing was loaded, the loading dialog is closed and the page finishes.
     */
    @Override
    public void onGottaEmpty() {
        DialogUtils.dismiss();
        finish();
    }

    /**
     * 网络请求预览图
     */
    public void loadPreviewImage(String image) {
        // An empty url skips the preview. After a failed download, setPreviewImage is still called
        // with a null bitmap.
        if (TextUtils.isEmpty(image)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The download uses blocking network I/O, so it runs on this worker thread, and
                // only the view update goes back to the UI thread.
                previewBitmap = downloadBitmap(image);
                //绘制图像，更新UI
                runOnUiThread(() -> {
                    videoView.setPreviewImage(previewBitmap);
                });
            }
        }.start();
    }

    /**
     * 加载预览图
     */
    public Bitmap downloadBitmap(String url) {
        // Drops any query string before fetching, e.g. "a.jpg?w=1" becomes "a.jpg". Without a "?",
        // indexOf returns -1, substring throws, and the empty catch keeps the whole url. Returns
        // null when decoding or I/O fails.
        String str = url;
        try {
            str = str.substring(0, str.indexOf("?"));
        } catch (Exception e) {
        }
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(str);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //开始播放音频
    public void playAudio() {
        // A saved position at or past the end restarts from 0, e.g. duration 180000 with
        // playPosition 180400 seeks to 0; otherwise playback resumes at playPosition. It then
        // starts the what-0 poll.
        if (mediaPlayer != null) {
            if (timeFormat.format(duration).equals(timeFormat.format(playPosition)) || duration <= playPosition) {
                playPosition = 0;
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.seekTo(playPosition);
            }
            try {
                // The empty catch absorbs the exception raised when saveNews is null.
                App.getInstance().saveNews.isplay = true;
            } catch (Exception e) {
            }
            mediaPlayer.start();
            gifAnimation.start();
            isPlaying = true;
            progressHandler.sendEmptyMessage(0);
        }
    }

    //暂停播放音频
    public void pausePlayback() {
        // removeCallbacksAndMessages(null) stops both polls, video included, not only the audio
        // one.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (gifAnimation != null)
                gifAnimation.stop();
            isPlaying = false;
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One-shot guard: stopGlobalAudio hands this page's player to the global slot at most once per
     * page.
     */
    private boolean canSaveProgress = true;

    public void prepareAffix(String afxiUrl) {
        // style is set in initThings before any details arrive, so the choice is fixed for the
        // page.
        if (style.equals("0")) {
            prepareAudio(afxiUrl);
        } else {
            playFromGlobalAudio();
        }
    }

    /**
     * Takes over the app-wide player and its length from saveNews and starts it at once, replacing
     * its completion listener; saveNews must be non-null here.
     */
    public void playFromGlobalAudio() {
        if (articleDetailsView != null) {
            AnimationDrawable gifAnimation = (AnimationDrawable) articleDetailsView.getImageGif().getDrawable();
            this.gifAnimation = gifAnimation;
        }
        mediaPlayer = App.getInstance().saveNews.audioplayer;
        duration = App.getInstance().saveNews.ztime;
        if (articleDetailsView != null) {
            articleDetailsView.getTvAudioEndTime().setText(timeFormat.format(duration) + "");
            articleDetailsView.getProbar().setMax(duration);
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (gifAnimation != null) {
                    gifAnimation.stop();
                }
                if (articleDetailsView != null) {
                    articleDetailsView.getProbar().setProgress(duration);
                }
                if (App.getInstance().enabled && App.getInstance().saveNews != null) {
                    App.getInstance().saveNews.isplay = false;
                }
                isPlaying = false;
                progressHandler.removeCallbacksAndMessages(null);
            }
        });
        try {
            App.getInstance().saveNews.isplay = true;
        } catch (Exception e) {
        }
        mediaPlayer.start();
        gifAnimation.start();
        isPlaying = true;
        progressHandler.sendEmptyMessage(0);
    }

    public void stopGlobalAudio() {
        if (style.equals("0") && canSaveProgress) {
            // Clearing the flag first makes later calls from taps and seeks do nothing.
            canSaveProgress = false;
            if (App.getInstance().enabled && App.getInstance().saveNews != null && App.getInstance().saveNews.audioplayer != null) {
                App.getInstance().saveNews.audioplayer.stop();
            }

            saveNewsRecord();
        }
    }

    /**
     * Wraps the local MediaPlayer and page metadata as the app-wide audio, keyed by the first
     * non-empty id in the order article, course, lesson; with no id, saveNews becomes null.
     */
    public void saveNewsRecord() {
        AudioSaveNews saveNews = null;
        if (!TextUtils.isEmpty(articleId)) {
            saveNews = new AudioSaveNews(mediaPlayer, coverImage, title, authorName, duration, 2, "article_id", articleId, null);
        } else if (!TextUtils.isEmpty(courseId)) {
            saveNews = new AudioSaveNews(mediaPlayer, coverImage, title, authorName, duration, 2, "course_id", courseId, shareType);
        } else if (!TextUtils.isEmpty(lessonId)) {
            saveNews = new AudioSaveNews(mediaPlayer, coverImage, title, authorName, duration, 2, "lesson_id", lessonId, null);
        }
        App.getInstance().saveNews = saveNews;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_show_details;
    }


    @Override
    public void initListeners() {
        // Every back button takes the same exitPage path, so a training-course result is set
        // before finishing.
        imgBackVideo.setOnClickListener(v -> {
            exitPage();
        });
        imgBackVideo2.setOnClickListener(v -> {
            exitPage();
        });
        imgBack.setOnClickListener(v -> {
            exitPage();
        });
        articleBottomView.getLinearLike().setOnClickListener(v -> {
            // articleId is tested for emptiness, but course and lesson only for null, so an empty
            // courseId still selects the course request.
            if (!TextUtils.isEmpty(articleId)) {
                ((ArticleDetailPresenter) presenter).likeArticle(articleId);
            } else if (courseId != null) {
                ((ArticleDetailPresenter) presenter).likeCourse("4", courseId);
            } else if (lessonId != null) {
                ((ArticleDetailPresenter) presenter).likeCourse("5", lessonId);
            }
        });
        //收藏点击事件
        articleBottomView.getLinearStar().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(articleId)) {
                ((ArticleDetailPresenter) presenter).collectArticle(articleId);

                // For articles the star flips locally at once, tracking collectState; for courses
                // and lessons only showGottaWarning updates it.
                if (collectState == 0) {
                    if (articleBottomView != null) {
                        articleBottomView.getImageStar().setImageResource(R.drawable.ic_collect_click);
                        collectState = 1;
                    }
                } else if (collectState == 1) {
                    if (articleBottomView != null) {
                        articleBottomView.getImageStar().setImageResource(R.drawable.ic_collect_normal);
                        collectState = 0;
                    }
                }
            } else if (courseId != null) {
                ((ArticleDetailPresenter) presenter).collectCourse("4", courseId);
            } else if (lessonId != null) {
                ((ArticleDetailPresenter) presenter).collectCourse("5", lessonId);
            }
        });
        //转发点击事件
        articleBottomView.getLinearShare().setOnClickListener(v -> onShareClick());
        baseshare.setOnClickListener(v -> onShareClick());
        if (articleDetailsView != null) {
            articleDetailsView.getImageGif().setOnClickListener(v -> {
                // Pausing clears the global enabled flag. Starting sets it and calls
                // stopGlobalAudio, which hands the local player over on the first call, before
                // playing.
                if (isAudio) {
                    if (isPlaying) {
                        App.getInstance().enabled = false;
                        try {
                            App.getInstance().saveNews.isplay = false;
                        } catch (Exception e) {
                        }
                        pausePlayback();
                    } else {
                        try {
                            App.getInstance().saveNews.isplay = true;
                        } catch (Exception e) {
                        }
                        App.getInstance().enabled = true;
                        stopGlobalAudio();
                        playAudio();
                    }
                }
            });
        }

        articleDetailsView.getProbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the animation and the what-0 poll keeps the loop from moving the thumb
                // during the drag; gifAnimation must already be set.
                isTracking = true;
                gifAnimation.stop();
                progressHandler.removeMessages(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    isPlaying = true;
                    if (style.equals("0")) {
                        stopGlobalAudio();
                    }
                    App.getInstance().enabled = true;
                    if (App.getInstance().saveNews != null) {
                        App.getInstance().saveNews.isplay = true;
                    }
                    // Releasing the thumb seeks to the dragged position and starts playback even
                    // if the audio was paused, then restarts polling one second later.
                    mediaPlayer.seekTo(seekProgress);
                    mediaPlayer.start();
                    String time = timeFormat.format(seekProgress);
                    articleDetailsView.getTvStartTime().setText(time);
                }
                isTracking = false;
                gifAnimation.start();
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        //设置ScrollView的滑动监听
        obscroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int l, int scrollY, int dl, int dy) {
                if (scrollEnabled) {
                    if (affixType != null && affixType.equals("3"))
                        return;
                    // At the top the bar is transparent and the title is hidden; video pages
                    // returned above and never fade.
                    if (scrollY == 0) {
                        tvTitleName.setVisibility(View.INVISIBLE);
                        lineL.setAlpha(0);
                        tvTitleName.setAlpha(1);
                        bar.setBackgroundColor(Color.parseColor("#00000000"));
                    } else {
                        // Fading is applied only when the previous offset, scrollY - dy, was above
                        // 0.
                        if (scrollY - dy > 0) {
                            // Screens up to 960 px wide fade over 100 px of scroll, wider ones
                            // over 200 px.
                            if (screenWidth <= 960) {
                                updateTitleAlpha(scrollY, 100);
                            } else {
                                updateTitleAlpha(scrollY, 200);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        screenWidth = ScreenUtils2.getScreenWidth(getContext());
        Bundle b = getIntent().getExtras();
        if (b != null) {
            articleId = b.getString("article_id");
            courseId = b.getString("course_id");
            lessonId = b.getString("lesson_id");
            topic = b.getString("zhuanti");
            videoSeek = b.getInt("video");
            contentType = b.getString("type");
            msgTitle = b.getString("msgTitle");
            floatFlag = b.getString("folat");
            style = b.getString("style");
            String type = b.getString("type");

            // Any non-empty type other than "trainCourse" hides the bottom bar.
            if (!TextUtils.isEmpty(type) && !type.equals("trainCourse")) {
                articleBottomView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(type)) {
                type.equals("trainCourse");
            }

            // A missing style falls back to "0", so the page uses its own player.
            if (TextUtils.isEmpty(style))
                style = "0";
        }

        parseIntentData();

        // The first present id, checked in the order article, course, lesson, fixes source as "1",
        // "2" or "3" and picks the load request; with no id nothing is loaded.
        if (!TextUtils.isEmpty(articleId)) {
            source = "1";
            ((ArticleDetailPresenter) presenter).loadArticleDetail(articleId, source);
        } else if (!TextUtils.isEmpty(courseId)) {
            source = "2";
            ((ArticleDetailPresenter) presenter).loadNewsCourse(courseId, source);
        } else if (!TextUtils.isEmpty(lessonId)) {
            source = "3";
            ((ArticleDetailPresenter) presenter).loadLessonDetail(lessonId, source);
        }

        // Event type 14 switches the share icon, and type 47 with content "4" pauses the audio;
        // the subscription is registered through addRxBus.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            if (event.type == 14) {
                if (articleBottomView.getImageShare() != null) {
                    articleBottomView.getImageShare().setImageResource(R.drawable.ic_share_black);
                }
            } else if (event.type == 47) {
                if ("4".equals(event.content)) {
                    progressHandler.removeCallbacksAndMessages(null);
                    pausePlayback();
                }
            }
        }, Throwable::printStackTrace));

        setTransparentBar();
    }

    /**
     * 关闭正在运行的全局音频
     */
    public void stopGlobalPlayback() {
        // Whenever global audio is active, the floating player is hidden, but it is stopped and
        // cleared only on video pages.
        if (App.getInstance().enabled && App.getInstance().saveNews != null
                && App.getInstance().saveNews.audioplayer != null) {
            FloatingGlobalHelper.hide();
            if (affixType != null && affixType.equals("3")) {
                App.getInstance().saveNews.audioplayer.stop();
                App.getInstance().saveNews = null;
                App.getInstance().enabled = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer != null) {
            // The player's onBackPressed returning false consumes the press; otherwise the player
            // is destroyed and the page finishes.
            if (!videoPlayer.onBackPressed()) {
                return;
            }
            videoPlayer.onDestroy();
            finishActivity();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is read from the current resources, and isPortrait follows it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            isPortrait = false;
        else
            isPortrait = true;
        //其他配置
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
            // Translucency is reapplied unless a video is shown on a notch screen.
            if (!LiuHaibingUtils.hasNotchScreen((Activity) getContext()) || !isNotchVideo) {
                StatusBarHelper.setTranslucentForView(this, 1, bar);
            }
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isNormalArticle) {
            if (videoPlayer != null)
                videoPlayer.onDestroy();
            if (articleDetailsView != null) {
                articleDetailsView.getWebContent().removeAllViews();
                articleDetailsView.getWebContent().destroy();
            }
            // Progress is sent in whole seconds, e.g. 95400 ms becomes "95"; finish is "1" only
            // for video when playPosition equals the last polled duration exactly. affixType must
            // be non-null once playPosition is above 0.
            if (playPosition > 0 && (affixType.equals("3") || affixType.equals("2"))) {
                String finish = "0";
                if (affixType.equals("3") && (playPosition == videoDuration)) {
                    finish = "1";
                }
                // When both an article id and a course id are set, each receives its own report.
                if (!TextUtils.isEmpty(articleId)) {
                    ((ArticleDetailPresenter) presenter).updatePlayerVideo(articleId, String.valueOf(playPosition / 1000), finish);
                }
                if (!TextUtils.isEmpty(courseId)) {
                    ((ArticleDetailPresenter) presenter).updatePlayerVideo(courseId, String.valueOf(playPosition / 1000), finish);
                }
                playPosition = 0;
            }
        } else {
            if (articleDetailsView != null) {
                articleDetailsView.getWebContent().removeAllViews();
                articleDetailsView.getWebContent().destroy();
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back in landscape video forces portrait and consumes the press without leaving.
            if (!isPortrait && videoPlayer != null) {
                //强制为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                //切换为竖屏
                isPortrait = true;
                return false;
            }
            if (previewBitmap != null)
                previewBitmap.recycle();

            // Audio and text pages repeat the exitPage result handling here before finishing;
            // video pages go to the player below.
            if (videoPlayer == null) {
                if (isNormalArticle) {
                    if (!TextUtils.isEmpty(contentType) && "trainCourse".equals(contentType)) {
                        if (floatFlag == null) {
                            if (App.getInstance().enabled && App.getInstance().saveNews != null && App.getInstance().saveNews.audioplayer != null) {
                                App.getInstance().saveNews.audioplayer.stop();
                                App.getInstance().saveNews = null;
                                App.getInstance().enabled = false;
                            }
                        }
                        int time = 0;
                        //如果视频播放，返回当前的时间
                        if (!TextUtils.isEmpty(affixType) && affixType.equals("3")) {
                            if (videoPlayer != null) {
                                time = (int) videoPlayer.getCurrentPosition();
                            }
                        } else {  //如果是音频播放，返回当前的时间
                            time = playPosition;
                        }
                        if (floatFlag == null) {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                            }
                        }
                        if (time > 0) {
                            Intent data = new Intent();
                            data.putExtras(new BundleBuilder().putString("type", "1").putInt("current", time).putString("url", affixUrl)
                                    .putString("type", affixType).putString("course_id", courseId).putString("image", coverImage)
                                    .getBundle());
                            this.setResult(RESULT_OK, data);
                        }
                    }
                }
                finish();
                return false;
            }
            // Same player-first back handling as onBackPressed.
            if (!videoPlayer.onBackPressed()) {
                return false;
            }
            videoPlayer.onDestroy();
            finishActivity();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }


    /**
     * activity onPause
     */
    @Override
    public void onPause() {
        // Setting isTracking ends the audio loop at its next tick while the page is hidden.
        super.onPause();
        isTracking = true;
        if (videoPlayer != null)
            videoPlayer.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null)
            videoPlayer.onResume();
        // Only a resume after onPause restarts polling, and only on audio pages.
        if (isPaused) {
            isPaused = false;
            isTracking = false;
            if (!TextUtils.isEmpty(affixType) && "2".equals(affixType)) {
                progressHandler.sendEmptyMessage(0);
            }
        }
        // Hides, and on video pages stops, any global player started while the page was hidden.
        stopGlobalPlayback();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // A video on a notch screen gets a black status bar; every other case makes it translucent
        // over the bar.
        if (LiuHaibingUtils.hasNotchScreen((Activity) getContext()) && isNotchVideo) {
            StatusBarHelper.setColor((Activity) getContext(), Color.BLACK);
        } else {
            StatusBarHelper.setTranslucentForView(this, 1, bar);
        }
    }


}
