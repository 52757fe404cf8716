/*
 * Shows an article or lesson detail page: a header with web content and an optional video, cover
 * image or audio player, then a comment list, with a bottom bar for like, collect, share and
 * comment input. initData reads the launch extras, picks the media mode and asks CommentPresenter
 * for data; the presenter answers through the ArticleCommentView callbacks (showArticle,
 * showArticleComment, showMessage, showStatus), which update the views. Audio is shared with the
 * App singleton: saveAudioPlayback hands this page's MediaPlayer to App.audioNews, bindGlobalAudio
 * reuses the player App already holds, and releaseOwnPlayer frees a player only when App is not
 * holding that same instance. A main-thread Handler runs a one-second progress tick while playback
 * is active, and showCommentInput and showBottomBar swap the comment box and the bottom bar.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ArticleAndCommentDetialAdapter;
import com.vallavel.lida.ui.mvp.presenter.CommentPresenter;
import com.vallavel.lida.ui.mvp.view.ArticleCommentView;
import com.vallavel.lida.ui.mvp.model.ArticleAndCommentDetial;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.vallavel.lida.ui.widget.ArticleBottomCommentsView;
import com.vallavel.lida.ui.widget.ArticleDetialsHeaderView;
import com.vallavel.lida.ui.widget.NewArticleBottomView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.vallavel.lida.ui.widget.utils.AndroidBug5497Workaround;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.ui.mvp.model.AudioSaveNews;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.NavigationBarUtils;
import com.utils.WebViewUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

/**
 * Implements ArticleCommentView so CommentPresenter can push results back. createPresenter,
 * getAdapter and addHeader are the hooks this class fills for its base class.
 */
public class ArticleAndCommentDetialActivity extends BaseRecyclerActivity implements ArticleCommentView {
    @BindView(R.id.inputComments)
    ArticleBottomCommentsView atticlesComments;
    @BindView(R.id.can_content_view)
    IRecyclerView iRecyclerView;
    @BindView(R.id.articleBottomView)
    NewArticleBottomView articleBottomView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    /**
     * Stays null until playVideo inflates the ViewStub, so showCommentInput and showBottomBar use
     * a null check on it to tell a video page from the others.
     */
    public VideoPlayerView videoPlayerView;
    /**
     * Track length in milliseconds, taken from MediaPlayer.getDuration or from App's saved news.
     * It is the SeekBar maximum and the end point the progress tick compares against.
     */
    private int duration;
    private InputMethodManager inputMethodManager;
    private ArticleAndCommentDetialAdapter adapter;
    private ArticleDetialsHeaderView headerView;
    @BindView(R.id.bar)
    FrameLayout bar;
    /**
     * Playback position in milliseconds, read from the player on each progress tick.
     */
    private int currentPosition;
    /**
     * Resume point in seconds from the "play_time" extra; onPrepared multiplies it by 1000 before
     * seeking.
     */
    private int playTime;
    @BindView(R.id.flVideo)
    TextView flVideo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_article_and_comment_detial;
    }

    private String affixType;
    private TextView startTimeText, endTimeText;
    private View audioView;
    public AnimationDrawable frameAnimation;
    private LinearLayoutManager layoutManager;
    private SeekBar progressBar;
    /**
     * seekProgress holds the last SeekBar value in milliseconds and is applied only when the user
     * lifts the finger; screenWidth is read once in initThings.
     */
    private int seekProgress, screenWidth;
    public MediaPlayer mediaPlayer;
    private String tempText = null;
    @BindView(R.id.lineL)
    LineView lineL;
    private String lessonId, articleId, commentCount, likeStatus, collectStatus;
    private ImageView gifImage;
    @BindView(R.id.baseshare)
    ImageView baseshare;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    private TextView actionContentText;
    /**
     * Makes saveAudioPlayback build an AudioSaveNews at most once per activity instance: the first
     * call clears it, and later calls do nothing.
     */
    private boolean canSaveAudio = true;
    private String emptyText = new String();
    String coverImage = null;
    String title = null;
    private ExoUserPlayer videoPlayer;
    private String likes = "-1";
    private String affix;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tvBg)
    TextView tvBg;
    /**
     * Empty strings mean a top-level comment. onItemClick fills both values to make the next post
     * a reply, and the bottom comment button clears them again.
     */
    private String replyUserId = "", replyUserName = "";
    /**
     * Formats a millisecond count as elapsed minutes and seconds; UTC keeps the device time zone
     * from shifting the value. For example 75000 becomes "01:15". A length of an hour or more
     * shows only the minutes within the hour, so 3700000 becomes "01:40".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    @BindView(R.id.imgTypeBack)
    ImageView imgTypeBack;
    /**
     * needRefreshComments is set when the first comment on an empty page is posted and the list is
     * reloaded instead of prepended.
     */
    boolean needRefreshComments = false, isImageMode = true;
    private String commentCountStyle = "0";
    /**
     * isVideoMode is set once initData has started the video, so setupContent does not inflate the
     * ViewStub a second time.
     */
    boolean isUserDragging = false, isVideoMode = false;

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit on the window attributes, leaving every other
     * flag as it was. The second parameter is not read.
     */
    private void setFullscreen(boolean fullscreen, boolean hideActionBar) {
        WindowManager.LayoutParams attrs2 = null;
        if (fullscreen) {
            attrs2 = getWindow().getAttributes();
            attrs2.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs2 = getWindow().getAttributes();
            attrs2.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(attrs2);
    }

    /**
     * Pads the bar by the status-bar height so the title sits below the status bar once the layout
     * draws behind it, then gives the bar an opaque background from ColorUtils2.withAlpha and sets
     * the title text.
     */
    private void setTitleBar(String title) {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        bar.setPadding(0, statusBarHeight, 0, 0);
        int statusColor = ColorUtils2.withAlpha(-1, 255.0F);
        bar.setBackgroundColor(statusColor);
        ScreenUtils2.dpToPx(getContext(), 240.0F);
        bar.getHeight();
        tvTitleName.setText(title);
    }

    /**
     * Inflates the ViewStub into the video view and hides the title bar, because the video view
     * takes over the top of the page. After the first inflate the stub is removed from the layout,
     * so a second call would find no stub; setupContent relies on isVideoMode to avoid that.
     */
    private void playVideo(String url) {
        videoPlayerView = (VideoPlayerView) ((ViewStub) findViewById(R.id.stub)).inflate();
        bar.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.VISIBLE);
        videoPlayer = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(url)
                .create().startPlayer();
    }

    /**
     * Builds a fresh MediaPlayer for the header's audio panel. bindAudioViews must run first
     * because the listeners below use progressBar, startTimeText and gifImage. If the header has
     * no audio view, nothing is created and no listener is attached.
     */
    private void playAudio(String url) {
        audioView = headerView.getincludeview();
        if (audioView != null) {
            bindAudioViews();
            // Frees the previous player unless App still holds it, so creating the new one does
            // not leak the old one.
            releaseOwnPlayer();
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                // Preparation is asynchronous and its callback comes later on this thread, so the
                // prepared listener set on the next line still fires.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        duration = mp.getDuration();
                        endTimeText.setText("" + timeFormat.format(duration));
                        progressBar.setMax(duration);
                        // Resumes from the saved point. For example playTime 90 seeks to 90000 ms
                        // and shows "01:30"; a value of 0 starts from the beginning.
                        if (playTime > 0) {
                            mediaPlayer.seekTo(playTime * 1000);
                            startTimeText.setText("" + timeFormat.format(playTime * 1000));
                        }
                    }
                });

                // On completion the bar is filled to the full length, isPaused is set so the next
                // tap on the animation goes through startPlayback, and every pending tick is
                // dropped.
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (frameAnimation != null) {
                        frameAnimation.stop();
                    }
                    //音频播放完毕
                    if (App.getInstance().enabled) {
                        if (App.getInstance().audioNews != null) {
                            App.getInstance().audioNews.isplay = false;
                        }
                    }
                    progressBar.setProgress(duration);
                    isPaused = true;
                    handler.removeCallbacksAndMessages(null);
                });
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            //设置播放和暂停
            gifImage.setOnClickListener(v -> {
                if (isPaused) {
                    saveAudioPlayback();
                    startPlayback();
                } else {
                    pausePlayback();
                }
            });
            //音乐播放进程
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // On release, seeks to the dragged position and always starts playing, even if the
                // track was paused before the drag. It also marks playback active in App and
                // restarts the tick one second later.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mediaPlayer != null) {
                        isPaused = false;
                        saveAudioPlayback();
                        App.getInstance().enabled = true;
                        if (App.getInstance().audioNews != null) {
                            App.getInstance().audioNews.isplay = true;
                        }
                        mediaPlayer.seekTo(seekProgress);
                        mediaPlayer.start();
                        String s = timeFormat.format(seekProgress);
                        startTimeText.setText(s);
                    }
                    isPlaybackActive = true;
                    frameAnimation.start();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }

                // Stops the tick while the thumb is held, so progress updates do not move the bar
                // under the user's finger.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isPlaybackActive = false;
                    frameAnimation.stop();
                    handler.removeMessages(0);
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    seekProgress = progress;
                }
            });
        }
    }

    /**
     * Scrolls smoothly to adapter position 2. The Handler posts message 101 after a comment is
     * posted so this runs on the main thread.
     */
    private void scrollToCommentTop() {
        iRecyclerView.smoothScrollToPosition(2);
    }

    /**
     * Reads every launch extra, fills the header and bottom bar, and picks the media mode. Counts
     * such as "comments" and "likes" are parsed with Integer.parseInt, so non-numeric text would
     * throw NumberFormatException.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (bundle != null) {
            lessonId = bundle.getString("lesson_id");
            from = bundle.getString("from");
            // When "from" is "1", the lesson details are fetched; showArticle then fills the
            // header from the server result instead of from the extras.
            if (!TextUtils.isEmpty(from) && from.equals("1")) {
                ((CommentPresenter) presenter).loadLessonInfo(lessonId);
            }
            articleId = bundle.getString("article_id");
            commentCountStyle = bundle.getString("style");
            if (TextUtils.isEmpty(commentCountStyle)) {
                commentCountStyle = "0";
            }
        }
        String content = bundle.getString("content");
        // Inline article HTML goes into the header WebView through WebViewUtils.getHtmlData2, with
        // a null base URL.
        if (!TextUtils.isEmpty(content)) {
            likes = "1";
            headerView.getArticleDetailsView().getWebContent().loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(content), "text/html", "utf-8", null);
        }
        title = bundle.getString("title");
        String read = bundle.getString("read");
        String time = bundle.getString("time");
        collectStatus = bundle.getString("collect_status");
        likeStatus = bundle.getString("like_status");
        likesText = bundle.getString("likes");
        commentCount = bundle.getString("comments");
        ((CommentPresenter) presenter).getData();
        // The no-comments placeholder is hidden when the count is positive or the page is a lesson
        // opened with "from" "1"; otherwise it is shown.
        if (!TextUtils.isEmpty(commentCount) && Integer.parseInt(commentCount) > 0
                || !TextUtils.isEmpty(from) && from.equals("1")) {
            ((CommentPresenter) presenter).getData();
            headerView.getArticleAndCommentDetialsNoDataView().setVisibility(View.GONE);
        } else {   //暂无评论
            headerView.getArticleAndCommentDetialsNoDataView().setVisibility(View.VISIBLE);
        }
        // The like count is written only when it is positive, so zero or a missing value keeps the
        // bottom view's default text.
        if (!TextUtils.isEmpty(likesText) && Integer.parseInt(likesText) > 0) {
            articleBottomView.getTvLike().setText(likesText);
        }
        if (!TextUtils.isEmpty(collectStatus)) {
            if ("1".equals(collectStatus)) {      //收藏
                articleBottomView.getImageCollect().setImageResource(R.drawable.ic_collect_click);
            }
        }
        if (!TextUtils.isEmpty(likeStatus)) {
            if ("1".equals(likeStatus)) {      //喜欢
                articleBottomView.getImageLike().setImageResource(R.drawable.ic_like_click);
            }
        }
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(read) && !TextUtils.isEmpty(time)) {
            headerView.getArticleDetailsView().setHeaderData(title, read, time);
        }
        affixType = bundle.getString("affix_type");
        affix = bundle.getString("affix");
        coverImage = bundle.getString("image");
        // Chooses the header media from "affix_type": "3" plays the affix as video, "1" shows only
        // the cover image, and "2" shows the cover with the audio panel and plays the affix as
        // audio. Any other or missing value leaves the header without media.
        if (!TextUtils.isEmpty(affixType) && affixType.equals("3")) {
            isVideoMode = true;
            isPlaybackActive = true;
            playVideo(affix);
        } else if (!TextUtils.isEmpty(affixType) && affixType.equals("1")) {
            ImageLoader.loadImage(getContext(), coverImage, headerView.getArticleDetailsView().getImageBg());
            headerView.getArticleDetailsView().getImageBg().setVisibility(View.VISIBLE);
            headerView.getViewPlaceholder().setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(affixType) && affixType.equals("2")) {
            isImageMode = true;
            ImageLoader.loadImage(getContext(), coverImage,
                    headerView.getArticleDetailsView().getImageBg());
            headerView.getArticleDetailsView().getImageBg().setVisibility(View.VISIBLE);
            headerView.getincludeview().setVisibility(View.VISIBLE);
            headerView.getViewPlaceholder().setVisibility(View.VISIBLE);
            // A missing "play_time" means playback starts at 0.
            String playTimeText = bundle.getString("play_time");
            if (!TextUtils.isEmpty(playTimeText)) {
                playTime = Integer.parseInt(playTimeText);
            } else {
                playTime = 0;
            }
            playAudio(affix);
        }
    }

    /**
     * Only without gesture navigation, and only when the device reports a navigation bar,
     * tvDefault is resized to the navigation-bar height and shown. The translucent-navigation flag
     * set in initThings lets content draw behind that bar, and this spacer keeps the bottom views
     * clear of it. The Log calls only trace which branch ran.
     */
    private void adjustNavigationBar() {
        if (!NavigationBarUtils.navigationGestureEnabled(getContext())) {
            boolean hasNavigationBar = NavigationBarUtils.checkDeviceHasNavigationBar(getContext());
            int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight((Activity) getContext());
            if (hasNavigationBar) {
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) tvDefault.getLayoutParams());
                layoutParams.height = navigationBarHeight;
                tvDefault.setLayoutParams(layoutParams);
                tvDefault.setVisibility(View.VISIBLE);
                Log.e("--tian-", "3333");
            }
            Log.e("--tian-", "11111");
        } else {
            Log.e("--tian-", "2222");
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent, with bar as the view that sits under it.
        StatusBarHelper.setTranslucent(this, 1, bar);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // Lays the content out behind the status bar with dark status icons, and behind a
        // translucent navigation bar; adjustNavigationBar handles the bottom inset this creates.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //底部导航栏自适应处理
        adjustNavigationBar();

        AndroidBug5497Workaround.assistActivity(this);
        screenWidth = ScreenUtils2.getScreenWidth(getContext());
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        layoutManager = new LinearLayoutManager(getContext());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initData needs headerView and the presenter to exist already. setTransparentBar runs
        // after it, so the bar starts transparent until setupContent gives it a title background.
        initData();
        setTransparentBar();
    }

    private void setTransparentBar() {
        bar.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Main-thread handler with three messages: 0 is the audio progress tick, 3 dismisses the
     * shared dialog, and 101 scrolls to the comments.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The tick does work only while isPlaybackActive is set and a player exists;
                    // otherwise it stops without rescheduling itself.
                    if (isPlaybackActive && mediaPlayer != null) {
                        //更新进度条
                        currentPosition = mediaPlayer.getCurrentPosition();
                        // Compares whole seconds, so the end is reached slightly early. For
                        // example, a duration of 61500 and a position of 61200 give 61 >= 61, and
                        // playback is paused.
                        if ((currentPosition / 1000) >= (duration / 1000)) {
                            pausePlayback();
                            return;
                        } else {
                            if (audioView != null) {
                                // The label shows the position plus one second, so at 4200 ms it
                                // reads "00:05".
                                startTimeText.setText(timeFormat.format(currentPosition + 1000));
                                progressBar.setProgress(currentPosition);
                            }
                            // The tick reposts itself every second until the end is reached,
                            // playback is paused, or isPlaybackActive is cleared.
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                case 3:
                    DialogUtils.dismiss();
                    break;
                case 101:
                    scrollToCommentTop();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private String from = "0";

    /**
     * Estimates how far the list has scrolled by assuming every item has the height of the first
     * visible child. For example, position 3 with 400 px items and a decorated bottom of 150 gives
     * 4 * 400 - 150 = 1450. The list must have at least one child, because getChildAt(0) is used
     * directly.
     */
    private int getScrollDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) iRecyclerView.getLayoutManager();
        View firstVisibleItem = iRecyclerView.getChildAt(0);
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        layoutManager.getItemCount();
        iRecyclerView.getHeight();
        return (firstVisiblePosition + 1) * firstVisibleItem.getHeight() - layoutManager.getDecoratedBottom(firstVisibleItem);
    }

    boolean shouldShowKeyboard = true;
    boolean isTopButtonShown = false;

    /**
     * Opens the WeChat share dialog when WeChat is installed, otherwise shows a toast. An article
     * id takes priority and is passed with "1"; otherwise the lesson id is passed with "3".
     */
    private void share() {
        boolean success = WeChatShare.isWeChatInstalled(getContext());
        if (success) {
            WeChatShareDialog dialog;

            if (!TextUtils.isEmpty(articleId)) {
                dialog = new WeChatShareDialog(ArticleAndCommentDetialActivity.this, "1", "", title, "", "1", articleId, "1", coverImage);
            } else {
                dialog = new WeChatShareDialog(ArticleAndCommentDetialActivity.this, "1", "", title, "", "1", lessonId, "3", coverImage);
            }
            dialog.show();
        } else {
            ToastUtils.show(getContext(), getString(R.string.version_low));
        }
    }

    @Override
    public void initListeners() {
        // flVideo and tvBg are the dim overlays shown behind the comment box; tapping either
        // closes the box and brings back the bottom bar.
        flVideo.setOnClickListener(v -> {
            showBottomBar();
            hideCommentInput();
        });
        tvBg.setOnClickListener(v -> {
            showBottomBar();
            hideCommentInput();
        });
        imgBack.setOnClickListener(v -> closePage());
        articleBottomView.getImgBack().setOnClickListener(v -> closePage());
        // Articles use likeArticle; without an article id the lesson is liked through toggleLike
        // with type "5".
        articleBottomView.getImageLike().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(articleId)) {
                ((CommentPresenter) presenter).likeArticle(articleId);
            } else {
                ((CommentPresenter) presenter).toggleLike("5", lessonId);
            }
        });
        articleBottomView.getImageCollect().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(articleId)) {
                ((CommentPresenter) presenter).collectArticle(articleId);
            } else {
                ((CommentPresenter) presenter).setCollect2("5", lessonId);
            }
        });
        articleBottomView.getImageShare().setOnClickListener(v -> {
            share();
        });
        // Starting a comment from the bottom bar clears any reply target, so the post is a
        // top-level comment.
        articleBottomView.getTvComments().setOnClickListener(view -> {
            replyUserId = "";
            replyUserName = "";
            showCommentInput();
            atticlesComments.changeFocus("2", "");
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
        headerView.setOnClickListener(v -> {
            atticlesComments.changeFocus("1", "");
            hideCommentInput();
            showBottomBar();
        });
        // Rejects empty text and text over 300 characters with a toast. The lesson id takes
        // priority over the article id as the target, and the reply fields decide whether the post
        // is a reply.
        atticlesComments.getRbSend().setOnClickListener(view -> {
            String content = atticlesComments.getEditContent().getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), getString(R.string.empty_content));
                return;
            }
            if (content.length() > 300) {
                ToastUtils.show(getContext(), "超过字数限制了");
                return;
            }
            if (!TextUtils.isEmpty(lessonId)) {
                ((CommentPresenter) presenter).postComment(commentCountStyle, lessonId, content, replyUserId, replyUserName);
            } else {
                ((CommentPresenter) presenter).postComment(commentCountStyle, articleId, content, replyUserId, replyUserName);
            }
            // The box is cleared as soon as the request is sent, before the presenter reports a
            // result.
            atticlesComments.getEditContent().setText("");
        });
        baseshare.setOnClickListener(v -> share());
        imgTypeBack.setOnClickListener(v -> closePage());
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isUserDragging = true;
                        break;
                }

            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no affix type the listener does nothing at all, so scrolling does not close
                // the comment box either.
                if (affixType == null) return;
                if (atticlesComments.getEditContent().hasFocus()) {
                    // Scrolling more than 10 px in either direction while the box has focus closes
                    // it.
                    if (dy > 10 || dy < -10) {
                        showBottomBar();
                        hideCommentInput();
                    }
                }
                // Video pages never show the back-to-top button.
                if (affixType != null && affixType.equals("3")) {
                    return;
                }
                // The button appears once the estimated distance passes 1000 px; isTopButtonShown
                // avoids setting it visible again on every scroll event.
                if (getScrollDistance() > 1000 && !affixType.equals("3")) {
                    if (!isTopButtonShown) {
                        isTopButtonShown = true;
                        imgTypeBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    isTopButtonShown = false;
                    imgTypeBack.setVisibility(View.GONE);
                }


            }
        });

        // Only when the header and its placeholder exist, the placeholder's comment button opens
        // the input the same way as the bottom bar.
        if (headerView != null && headerView.getArticleAndCommentDetialsNoDataView() != null)
            headerView.getArticleAndCommentDetialsNoDataView().getRbComment().setOnClickListener(v -> {
                showCommentInput();
                atticlesComments.changeFocus("2", "");
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            });
    }

    /**
     * Looks up the audio panel's views inside audioView. The image's drawable must be an
     * AnimationDrawable, because it is cast directly.
     */
    public void bindAudioViews() {
        if (audioView != null) {
            gifImage = (ImageView) audioView.findViewById(R.id.image_gif);
            actionContentText = (TextView) audioView.findViewById(R.id.tv_action_content);
            progressBar = (SeekBar) audioView.findViewById(R.id.progressbar);
            startTimeText = (TextView) audioView.findViewById(R.id.tv_startTime);
            endTimeText = (TextView) audioView.findViewById(R.id.tv_audio_end_time);
            frameAnimation = (AnimationDrawable) gifImage.getDrawable();
            actionContentText.setText(title);
        }
    }

    /**
     * Starts or resumes the player and the animation, marks audio as enabled in App, and sends a
     * tick at once so the label updates right away.
     */
    public void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            frameAnimation.start();
            isPaused = false;
            App.getInstance().enabled = true;
            isPlaybackActive = true;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Pauses and clears every pending message on the handler, including any queued dialog dismiss
     * or scroll, not only the tick.
     */
    public void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            App.getInstance().enabled = false;
            if (frameAnimation != null) {
                frameAnimation.stop();
            }
            isPaused = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Acts only when App has audio enabled and holds a player. The floating audio helper is then
     * always hidden, but the global player is stopped, released and cleared only on a video page,
     * so sound does not overlap the video.
     */
    public void stopPreviousAudio() {
        if (App.getInstance().enabled) {
            if (App.getInstance().audioNews != null) {
                if (App.getInstance().audioNews.audioplayer != null) {
                    FloatingGlobalHelper.hide();
                    if (affixType != null && affixType.equals("3")) {
                        App.getInstance().audioNews.audioplayer.stop();
                        App.getInstance().audioNews.audioplayer.release();
                        App.getInstance().audioNews = null;
                        App.getInstance().enabled = false;
                    }
                }
            }
        }
    }

    /**
     * Hands this page's player to App as the current audio news, together with cover, title,
     * duration and the owning id.
     */
    public void saveAudioPlayback() {
        if (canSaveAudio) {
            AudioSaveNews audioSaveNews = null;
            if (App.getInstance().enabled) {
                canSaveAudio = false;

                String article_id = null;
                String key = null;
                int type = 1;
                // If another track is globally enabled, its player is stopped and released first,
                // so only one player remains.
                App.getInstance().audioNews.audioplayer.stop();
                App.getInstance().audioNews.audioplayer.release();
                if (!TextUtils.isEmpty(lessonId)) {
                    article_id = lessonId;
                    key = "lesson_id";
                    type = 1;
                }
                // When both ids are present the article id wins, giving key "article_id" and type
                // 2; a lesson alone gives "lesson_id" and type 1.
                if (!TextUtils.isEmpty(articleId)) {
                    article_id = articleId;
                    key = "article_id";
                    type = 2;
                }
                audioSaveNews = new AudioSaveNews(mediaPlayer, coverImage, title, "", duration, type, key, article_id, "hot");
            } else {
                canSaveAudio = false;
                String article_id = null;
                String key = null;
                int type = 1;
                if (!TextUtils.isEmpty(lessonId)) {
                    article_id = lessonId;
                    key = "lesson_id";
                    type = 1;
                }
                if (!TextUtils.isEmpty(articleId)) {
                    article_id = articleId;
                    key = "article_id";
                    type = 2;
                }
                audioSaveNews = new AudioSaveNews(mediaPlayer, coverImage, title, "", duration, type, key, article_id, "hot");
            }
            App.getInstance().audioNews = audioSaveNews;
        }
    }

    /**
     * Dims the status bar and the tvBg overlay, and on video pages also the flVideo overlay. It
     * swaps the bottom bar for the comment box, hides the title bar and focuses the edit text.
     */
    public void showCommentInput() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#80000000"), false);
        tvBg.setBackgroundColor(Color.parseColor("#80000000"));
        tvBg.setVisibility(View.VISIBLE);
        if (videoPlayerView != null) {
            flVideo.setVisibility(View.VISIBLE);
            flVideo.setBackgroundColor(Color.parseColor("#80000000"));
        }
        atticlesComments.setVisibility(View.VISIBLE);
        articleBottomView.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        showInputKeyboard(atticlesComments.getEditContent());
    }

    /**
     * Undoes showCommentInput. The title bar comes back only on non-video pages, because a video
     * page keeps it hidden.
     */
    public void showBottomBar() {
        articleBottomView.setVisibility(View.VISIBLE);
        atticlesComments.setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(ArticleAndCommentDetialActivity.this, Color.parseColor("#00ffffff"));
        tvBg.setBackgroundColor(Color.parseColor("#00000000"));
        tvBg.setVisibility(View.GONE);
        if (videoPlayerView != null) {
            flVideo.setBackgroundColor(Color.parseColor("#00000000"));
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing isPlaybackActive stops the progress tick before the activity finishes.
     */
    private void closePage() {
        isPlaybackActive = false;
        this.finishActivity();
    }

    /**
     * Releases the page's player only when App holds no news or holds a different player; a player
     * that App has taken over stays alive after this page closes.
     */
    private void releaseOwnPlayer() {
        if (mediaPlayer != null && (App.getInstance().audioNews == null
                || App.getInstance().audioNews.audioplayer != mediaPlayer)) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    String likesText = "";
    /**
     * isPaused tells the play/pause tap which way to go; it starts true, so the first tap plays.
     */
    private boolean isPaused = true;
    /**
     * Gates the progress tick. Seeking and startPlayback set it. onResume clears it after a pause,
     * which stops the tick until playback is started or sought again.
     */
    private boolean isPlaybackActive = true;

    /**
     * The video player is destroyed first, the WebView is emptied and destroyed, the tick is
     * stopped, and this page's own player is released, all before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (headerView != null && videoPlayer != null) {
            videoPlayer.onDestroy();
        }

        if (isActivityAlive()) {
            ImageLoader.clear(this);
        }
        if (headerView != null && headerView.articleDetailsView != null) {
            headerView.articleDetailsView.getWebContent().removeAllViews();
            headerView.articleDetailsView.getWebContent().destroy();
        }

        isPlaybackActive = false;
        releaseOwnPlayer();
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CommentPresenter newPresenter() {
        return new CommentPresenter();
    }

    /**
     * Each call builds a new adapter and replaces the field, so getAdapter always returns a fresh
     * one.
     */
    public BaseAdapter createAdapter() {
        adapter = new ArticleAndCommentDetialAdapter(getContext());   //文章评论
        return adapter;
    }

    /**
     * Opens the comment box as a reply to the tapped comment; the name is shown in the box and the
     * author's id and name are kept for the next post.
     */
    @Override
    public void onItemClick(int position, Object o, View view) {
        ArticleAndCommentDetial t = (ArticleAndCommentDetial) o;
        showCommentInput();
        atticlesComments.changeFocus("2", t.name);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        replyUserId = t.user_id;
        replyUserName = t.name;
    }

    /**
     * Back in landscape with a video forces portrait and does not close the page. Back with the
     * comment box open closes the box; both of these return false. Otherwise the tick is stopped
     * and the activity finishes, returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPortrait && videoPlayer != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isPortrait = true;
            } else {
                if (atticlesComments.getVisibility() != View.VISIBLE) {
                    isPlaybackActive = false;
                    finish();
                    return true;
                } else {
                    showBottomBar();
                    hideCommentInput();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Marks the page as paused so onResume can tell a return from a first start, leaves
     * fullscreen, and pauses the video player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPlaybackActive = true;
        setFullscreen(false, false);
        wasPaused = true;
        if (headerView != null && videoPlayer != null) {
            videoPlayer.onPause();
        }
    }

    private boolean wasPaused = false;

    /**
     * stopPreviousAudio runs on every resume, so global audio is dropped on video pages even when
     * returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wasPaused) {
            wasPaused = false;
            isPlaybackActive = false;
        }
        stopPreviousAudio();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Hides the comment box through the widget's own setGone.
     */
    public void hideCommentInput() {
        if (atticlesComments != null) {
            atticlesComments.setGone("1");
        }
    }

    /**
     * Gives the presenter its paging parameters as a two-element array: the lesson id if present,
     * otherwise the article id, followed by the comment style.
     */
    @Override
    public Object getParams_2() {
        if (!TextUtils.isEmpty(lessonId)) {
            return new String[]{lessonId, commentCountStyle};
        } else {
            return new String[]{articleId, commentCountStyle};
        }
    }

    /**
     * affixType may be null here, so it is compared with constant-first equals. Video pages keep
     * the bar hidden; every other type gets the share button and an opaque title bar.
     */
    private void setupContent() {
        // Runs only when initData has not already started the video; otherwise non-video pages get
        // the share button, the title bar and the back icon.
        if ("3".equals(affixType) && !isVideoMode) {
            playVideo(affix);
            isPlaybackActive = true;
        } else {
            baseshare.setVisibility(View.VISIBLE);
            setTitleBar(title);
            imgBack.setVisibility(View.VISIBLE);
        }
        stopPreviousAudio();
        // For audio pages, a comment style other than "0" or "3" reuses the player held by App;
        // those two styles create a new player through playAudio.
        if ("2".equals(affixType)) {  //音频
            if (!commentCountStyle.equals("0") && !commentCountStyle.equals("3")) {
                bindGlobalAudio();
            } else {
                playAudio(affix);
            }
        }
    }

    /**
     * Binds the audio panel to the player that App already holds instead of creating one, taking
     * the length from the saved news. It expects App.audioNews to be set.
     */
    private void bindGlobalAudio() {
        audioView = headerView.getincludeview();
        if (audioView != null) {
            bindAudioViews();
            mediaPlayer = App.getInstance().audioNews.audioplayer;
            duration = App.getInstance().audioNews.ztime;
            progressBar.setMax(duration);
            endTimeText.setText("" + timeFormat.format(duration));


            // Replaces the completion listener on the shared player so completion updates this
            // page's panel and stops the tick.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (frameAnimation != null) {
                    frameAnimation.stop();
                }
                progressBar.setProgress(duration);
                if (App.getInstance().enabled) {
                    if (App.getInstance().audioNews != null) {
                        App.getInstance().audioNews.isplay = false;
                    }
                }
                //音频播放完毕
                isPaused = true;
                handler.removeCallbacksAndMessages(null);
            });
            //设置播放和暂停
            gifImage.setOnClickListener(v -> {
                if (isPaused) {
                    try {
                        App.getInstance().audioNews.isplay = true;
                    } catch (Exception e) {

                    }
                    startPlayback();
                } else {
                    try {
                        App.getInstance().audioNews.isplay = false;
                    } catch (Exception e) {

                    }
                    pausePlayback();
                }
            });
            //音乐播放进程
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mediaPlayer != null) {
                        isPaused = false;
                        if (App.getInstance().audioNews != null) {
                            App.getInstance().audioNews.isplay = true;
                        }
                        App.getInstance().enabled = true;
                        mediaPlayer.seekTo(seekProgress);
                        mediaPlayer.start();
                        String s = timeFormat.format(seekProgress);
                        startTimeText.setText(s);
                    }
                    isPlaybackActive = true;
                    frameAnimation.start();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isPlaybackActive = false;
                    frameAnimation.stop();
                    handler.removeMessages(0);
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    seekProgress = progress;
                }
            });
            // If the saved news says it is playing, the tick and animation are started so the
            // panel follows the running audio; any exception is ignored.
            try {
                if (App.getInstance().audioNews.isplay) {
                    startPlayback();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Called after a comment is posted. With a known positive count the new comment is put at the
     * top and the count goes up by one; otherwise the count becomes "1" and the whole list is
     * reloaded.
     */
    @Override
    public void showArticleComment(ArticleAndCommentDetial commentDetial, int position) {
        if (headerView.getArticleAndCommentDetialsNoDataView().getVisibility() == View.VISIBLE) {
            headerView.getArticleAndCommentDetialsNoDataView().setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(commentCount) && Integer.parseInt(commentCount) > 0) {
            adapter.insertToFirst(commentDetial);
            commentCount = String.valueOf(Integer.parseInt(commentCount) + 1);
        } else {
            commentCount = "1";
            needRefreshComments = true;
            ((CommentPresenter) presenter).getData();
        }
        atticlesComments.getEditContent().setHint(getContext().getString(R.string.et_hite));
        if (headerView.getArticleAndCommentDetialsNoDataView() != null) {
            headerView.getArticleAndCommentDetialsNoDataView().setVisibility(View.GONE);
        }
        // The scroll is posted through the handler instead of run directly, then the box closes
        // and the bottom bar returns.
        handler.sendEmptyMessage(101);
        hideCommentInput();
        showBottomBar();
    }

    @Override
    public void showError() {

    }

    /**
     * For lessons opened with "from" "1", the header is filled from the server result. Otherwise
     * setupContent picks the media, and when the server reports comments the list is reloaded one
     * second later on the main thread, only if the presenter still exists.
     */
    @Override
    public void showArticle(TrainColumArticleDetails o) {
        if (!TextUtils.isEmpty(from) && from.equals("1")) {
            headerView.getArticleDetailsView().setHeaderData(o.title, o.reader, o.addtime);
            headerView.getArticleDetailsView().getWebContent().loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(o.content), "text/html", "utf-8", null);
            ImageLoader.loadImage(getContext(), o.image,
                    headerView.getArticleDetailsView().getImageBg());
            headerView.getArticleDetailsView().getImageBg().setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(o.comment) && Integer.parseInt(o.comment) > 0) {
                setupContent();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            ((CommentPresenter) presenter).getData();
                        }
                    }
                }, 1000);

            } else {
                setupContent();
            }
        }

    }

    /**
     * Only the one exact success string updates the view: the like icon is set and the count shown
     * is the launch value plus one, or 1 if there was none.
     */
    @Override
    public void showMessage(String msg) {
        if (msg.equals("操作成功")) {
            if (articleBottomView != null) {
                int countLikes = 0;
                if (!TextUtils.isEmpty(likesText)) {
                    countLikes = Integer.parseInt(likesText);
                }
                countLikes += 1;
                articleBottomView.getImageLike().setImageResource(R.drawable.ic_like_click);
                articleBottomView.setTvCount(countLikes);
            }
        }
    }

    /**
     * The exact collect-success string shows the collected icon; any other message shows the
     * normal icon.
     */
    @Override
    public void showStatus(String msg) {
        if ("收藏成功".equals(msg)) {
            if (articleBottomView == null) return;
            articleBottomView.getImageCollect().setImageResource(R.drawable.ic_collect_click);
        } else {
            if (articleBottomView == null) return;
            articleBottomView.getImageCollect().setImageResource(R.drawable.ic_collect_normal);
        }
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        // Creates the header view that initData, the listeners and the media methods read later,
        // and adds it as the list header.
        headerView = new ArticleDetialsHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    // Whether the activity is not finishing
    public boolean isActivityAlive() {
        if (this.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * Focuses the field at once. Only the first call schedules a single showSoftInput after 200 ms
     * on the Timer's background thread; later calls only focus the field.
     */
    public void showInputKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        if (shouldShowKeyboard) {
            shouldShowKeyboard = false;
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) atticlesComments
                                .getEditContent().getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(atticlesComments.getEditContent(), 0);
                    }
                }

            };

            timer.schedule(task, 200);
        }
    }

    private boolean isPortrait = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The video player is told about the change first; isPortrait is then read from the
        // current resources and used by onKeyDown to decide whether back should rotate.
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
        }
        isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Returns a new adapter on each call, because createAdapter builds one every time.
        return createAdapter();
    }
}
