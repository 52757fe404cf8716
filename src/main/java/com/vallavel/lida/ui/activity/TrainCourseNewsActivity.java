/*
 * Shows one training course item as video, audio or a still image, chosen from the type in the
 * news that the presenter delivers through showCourseNews, with catalog, answers and notes tabs
 * below. A main-thread Handler carries the timed steps: closing the loading dialog, starting audio
 * after preparation, applying a background that was blurred on a worker thread, and updating the
 * audio progress once a second. Audio runs on a MediaPlayer whose position drives the seek bar and
 * the static currentPosition. Video uses a player view inflated from a stub on first use.
 * Positions are saved through the presenter in whole seconds. The application-wide audio slot is
 * cleared when this screen shows audio or video, and is filled with the local MediaPlayer when the
 * screen is left.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.AnswersFragment;
import com.vallavel.lida.ui.fragment.CatalogFragment;
import com.vallavel.lida.ui.fragment.NoteFragment;
import com.vallavel.lida.ui.mvp.presenter.CourseNewsPresenter;
import com.vallavel.lida.ui.mvp.view.TrainCourseNewsView;
import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.ui.mvp.model.AudioSaveNews;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ColorUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;

import net.image.blur.util.BlurUtils;

import rx.functions.Action0;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Description: 培训课详情
 */
public class TrainCourseNewsActivity extends BaseActivity implements TrainCourseNewsView {
    /**
     * Static position values that outlive this instance. currentPosition is the last audio
     * position in milliseconds, written by the progress tick and by releaseAudio. lastPosition is
     * the video position captured before restorePlayState switches entries.
     */
    public static int currentPosition = 0;
    public static int lastPosition = 0;
    /**
     * Views injected by the base activity's binding. The handler and bus callbacks null-check
     * several of them before use.
     */
    @BindView(R.id.img_player_a)
    ImageView imgPlayerA;
    @BindView(R.id.img_replay)
    ImageView imgReplay;
    @BindView(R.id.progressbar)
    SeekBar progressbar;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.frame_bg)
    FrameLayout frameBg;
    @BindView(R.id.frame_bg_one)
    FrameLayout frameBgOne;
    @BindView(R.id.img_bg_circle)
    ImageView imgBgCircle;
    @BindView(R.id.img_guangpan)
    ImageView imgGuangpan;
    @BindView(R.id.img_bg_a)
    ImageView imgBgA;
    @BindView(R.id.img_bg_one)
    ImageView imgBgOne;
    @BindView(R.id.img_back_audio_one)
    ImageView imgBackAudioOne;
    @BindView(R.id.img_back_audio)
    ImageView imgBackAudio;
    @BindView(R.id.linear_image)
    LinearLayout linearImage;
    @BindView(R.id.linear_audio)
    LinearLayout linearAudio;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linear_more)
    LinearLayout linearMore;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pro_audio)
    ProgressBar proAudio;
    @BindView(R.id.tv_course_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Course metadata copied in bindNews. It is later handed to AudioSaveNews and reused for the
     * audio screen labels and cover.
     */
    private String learnerCount;
    private String authorName;
    private String coverImage;
    private String title;

    /**
     * Sent with every saved position and put into each tab's bundle. topicId comes from the
     * launching intent; courseId comes from the loaded news and later from the catalog selection
     * or an activity result.
     */
    String courseId = "";
    String topicId = "";

    /**
     * affixType selects the media path: "3" is video, "2" is audio, and anything else is shown as
     * an image. affixUrl is a local file path whose existence is checked before playback.
     */
    private String affixType;
    private String affixUrl = "";

    boolean flagsChanged = false;
    /**
     * Formats millisecond offsets as minutes and seconds. The UTC zone makes a raw length such as
     * 125000 ms render as 02:05 without a local time-zone shift.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Set in onDestroy so that the progress tick stops rescheduling itself.
     */
    boolean destroyed = false;

    /**
     * Resume offset in seconds. play multiplies it by 1000 for seekTo and then clears it, so later
     * plays fall back to seekProgress.
     */
    private int seekSeconds = 0;
    /**
     * Tracks whether the audio button currently shows the pause icon. The button and bus event 63
     * read it to decide between play and pause.
     */
    boolean playing = false;
    /**
     * seekIdle is false only while the user is dragging the seek bar. seekProgress is the bar's
     * last value, in milliseconds, because play sets the bar's max to the audio duration.
     */
    boolean seekIdle = true;
    int seekProgress;
    private MediaPlayer mediaPlayer;
    private Animation rotateAnimation;
    private VideoPlayerView videoPlayerView;
    private ExoUserPlayer exoPlayer;
    /**
     * Written by the worker thread started in showMedia and read on the main thread when message
     * 105 arrives.
     */
    private Bitmap blurredBitmap;
    private String style = "0";
    /**
     * Main-thread dispatcher for delayed and repeating steps. Each case is keyed by a message code
     * posted elsewhere in this class.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Closes the loading dialog. Playback setup and failure paths post this code with
                // a one- or two-second delay.
                case 103:
                    DialogUtils.dismiss();
                    handler.removeMessages(103);
                    break;
                // Re-reads the catalog tab's selection and switches playback to it.
                case 100:
                    restorePlayState();
                    break;
                // Applies the blurred background on the UI thread, because the bitmap was produced
                // off it.
                case 105:
                    if (blurredBitmap != null) {
                        imgBgA.setImageBitmap(blurredBitmap);
                    }
                    break;
                // Both codes give the layout a white background and start the current video
                // player.
                case 101:
                    if (videoPlayerView != null) {
                        linear.setBackgroundColor(0xffffffff);
                        exoPlayer.startPlayer();
                    }
                    break;
                case 102:
                    if (videoPlayerView != null) {
                        linear.setBackgroundColor(0xffffffff);
                        exoPlayer.startPlayer();
                    }
                    break;
                case 200:
                    play();
                    break;
                // Posted three seconds after showMedia. It hides the loading spinner, marks audio
                // as playing and shows the pause icon.
                case 1:
                    if (proAudio == null || imgPlayerA == null) {
                        break;
                    }
                    proAudio.setVisibility(View.GONE);
                    playing = true;
                    imgPlayerA.setVisibility(View.VISIBLE);
                    imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                    break;
                // Progress tick. It reads the duration and position, updates the label and seek
                // bar, and reposts itself every second.
                case 0:
                    if (destroyed) {
                        break;
                    }
                    int duration;
                    try {
                        duration = mediaPlayer.getDuration();
                        currentPosition = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        destroyed = false;
                        break;
                    }

                    // Within the last five seconds, the play button is replaced by the replay
                    // button. For example, with a duration of 180000 and a position of 175500, the
                    // sum 180500 is at least 180000.
                    if (currentPosition + 5000 >= duration && imgReplay != null) {
                        imgPlayerA.setVisibility(View.GONE);
                        imgReplay.setVisibility(View.VISIBLE);
                    }
                    // At or past the end, the disc rotation stops and the tick is not reposted.
                    if (currentPosition >= duration) {
                        stopRotation();
                        break;
                    }
                    if (tvStart != null && progressbar != null) {
                        tvStart.setText(timeFormat.format(currentPosition));
                        progressbar.setProgress(currentPosition);
                    }
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Path loaded into the current player. restorePlayState compares it with affixUrl before
     * switching entries.
     */
    private String playingUrl = "";
    private boolean portrait = true;

    /**
     * Opens an HTTP connection to url and decodes the response body into a Bitmap. Connection
     * failures are printed and leave the stream unset. The finally block closes the stream and
     * disconnects the connection if they were opened. The network read blocks, so showMedia calls
     * this from a worker thread.
     */
    public static Bitmap loadBitmap(String url) {
        InputStream in;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            in = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            in = null;
        } catch (IOException e) {
            e.printStackTrace();
            in = null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Builds the audio screen. A type containing "1" marks the first showing from loaded news: it
     * posts bus event 57 with the course id, leaves fullscreen and keeps the screen on. Other
     * types drop the saved seek bar offset. The image is shown on the rotating disc and, once
     * blurred, as the background.
     */
    private void showMedia(String type, String seconds, final String image) {
        if (type.contains("1")) {
            RxBus.getDefault().post(new EventMessage(57, courseId));
            setFullscreen(false, true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            seekProgress = 0;
        }
        imgBgA.setVisibility(View.VISIBLE);
        frameBg.setVisibility(View.VISIBLE);
        imgPlayerA.setVisibility(View.VISIBLE);
        imgGuangpan.setVisibility(View.VISIBLE);
        imgBgCircle.setVisibility(View.VISIBLE);
        if (linearAudio != null) {
            linearAudio.setVisibility(View.VISIBLE);
        }
        playing = true;

        if (!TextUtils.isEmpty(seconds)) {
            // A non-numeric seconds string makes Integer.valueOf throw NumberFormatException here.
            seekSeconds = Integer.valueOf(seconds);
        }
        ImageLoader.load(getContext(), image, imgBgCircle, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(image);
                blurredBitmap = BlurUtils.blur(bitmap, 20, false);
                handler.sendEmptyMessage(105);
            }
        }).start();
        // After three seconds, message 1 hides the spinner and shows the pause icon.
        handler.sendEmptyMessageDelayed(1, 3000);
        // Audio is prepared only when a path is set. prepareAudio then posts message 200, which
        // calls play.
        if (!TextUtils.isEmpty(affixUrl)) {
            prepareAudio();
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.apply(this, 1, linear);
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window's current attributes. The attributes are then
     * written back with setAttributes, which applies the change.
     */
    private void setFullscreen(boolean enabled, boolean saveOldFullscreen) {
        flagsChanged = true;
        if (enabled) {
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(getWindow().getAttributes());
        } else {
            getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(getWindow().getAttributes());
        }
    }

    /**
     * Still-image mode. It hides the image panel, loads the cover into frameBgOne and closes the
     * loading dialog. Fullscreen is set and then cleared within this call, so the window ends up
     * not fullscreen.
     */
    private void showImageNews(TrainCourseNews news) {
        setFullscreen(true, false);
        if (linearImage != null) {
            linearImage.setVisibility(View.GONE);
        }
        frameBgOne.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), news.play_log.image, imgBgOne, false);
        DialogUtils.dismiss();
        setFullscreen(false, true);
    }

    /**
     * Plays a local video file when it exists and affixType is "3". The player view is inflated
     * from its stub once and reused, but a new player is built on each call. A missing file
     * returns before any message is posted. The other branches and any exception close the dialog
     * after one second.
     */
    private void playVideo(String playUri) {
        try {
            File file = new File(playUri);
            if (!file.exists()) {
                return;
            }
            if ("3".equals(affixType)) {
                if (videoPlayerView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.stub_one);
                    videoPlayerView = (VideoPlayerView) stub.inflate();
                }
                setFullscreen(true, false);
                videoPlayerView.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.GONE);

                playingUrl = playUri;
                exoPlayer = new VideoPlayerManager.Builder(1, videoPlayerView)
                        .setPlayUri(playUri).create();
                handler.sendEmptyMessageDelayed(103, 1000);
                if (seekSeconds > 0) {
                    // Converts the resume offset from seconds to milliseconds; for example, 90
                    // becomes 90000.
                    exoPlayer.setPosition(seekSeconds * 1000);
                }
                exoPlayer.startPlayer();
            } else {
                handler.sendEmptyMessageDelayed(103, 1000);
            }

        } catch (Exception e) {
            handler.sendEmptyMessageDelayed(103, 1000);
        }
    }

    /**
     * Video mode. It enters fullscreen, hides the title bar and takes the resume offset from the
     * play log before playVideo reads seekSeconds.
     */
    private void showVideoNews(TrainCourseNews news) {
        setFullscreen(true, true);
        titleBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(news.play_log.value)) {
            seekSeconds = Integer.valueOf(news.play_log.value);
        }
        if (!TextUtils.isEmpty(affixUrl)) {
            playVideo(affixUrl);
        }
    }

    /**
     * Switches the audio screen to another entry. It stops and releases the current player and
     * saves the position when at least one second was played: 4500 ms saves 4, while 800 ms gives
     * 0 and saves nothing. It then resets the controls and rebuilds the screen with the new title
     * and cover.
     */
    private void releaseAudio(String type) {
        imgPlayerA.setVisibility(View.GONE);
        imgReplay.setVisibility(View.GONE);
        proAudio.setVisibility(View.VISIBLE);
        currentPosition = mediaPlayer.getCurrentPosition();
        mediaPlayer.stop();
        mediaPlayer.release();

        int time = currentPosition / 1000;
        if (time > 0) {
            ((CourseNewsPresenter) presenter).savePlayerInfo(topicId, courseId, time);
        }
        if (mediaPlayer != null) {
            imgPlayerA.setBackgroundResource(R.drawable.ic_play);
            playing = false;
            progressbar.setProgress(0);
            tvStart.setText("00:00");
        }
        tvTitle.setText("" + title);
        tvNum.setText(learnerCount + getString(R.string.human_learning));
        String second = String.valueOf(seekSeconds);
        // Passing "2" makes showMedia skip the first-show steps and reset seekProgress.
        showMedia("2", second, coverImage);
    }


    /**
     * Copies the loaded news into fields before setupViewPager runs. The tab bundles capture
     * courseId when they are created, so the order matters.
     */
    private void bindNews(TrainCourseNews news) {
        tvTitle.setText("" + news.play_log.title);
        tvNum.setText(news.reader + getString(R.string.human_learning));
        courseId = news.play_log.course_id;
        this.affixType = news.affix_type;
        this.affixUrl = news.play_log.affix;
        this.authorName = news.author_name;
        this.coverImage = news.image;
        this.title = news.title;
        setupViewPager();
    }

    /**
     * Runs only after the catalog tab exists. When a player has loaded the current affixUrl, it
     * copies the catalog's selection into the fields and stops global audio. It then releases the
     * old audio, or saves and destroys the old video before playing the new path. An image-type
     * selection switches to the still view.
     */
    private void restorePlayState() {
        if (directoryFragment != null) {
            if (!TextUtils.isEmpty(playingUrl) && playingUrl.equals(affixUrl)) {
                this.affixType = directoryFragment.affixType;
                stopGlobalAudio();
                affixUrl = directoryFragment.affix;
                this.coverImage = directoryFragment.image;
                this.title = directoryFragment.title;
                if (!TextUtils.isEmpty(directoryFragment.playTime)) {
                    seekSeconds = Integer.parseInt(directoryFragment.playTime);
                } else {
                    seekSeconds = 0;
                }
                if ("2".equals(affixType) && mediaPlayer != null) {
                    releaseAudio(affixType);
                } else if (("3".equals(affixType)) && exoPlayer != null) {
                    // The position is kept in milliseconds in lastPosition and saved in whole
                    // seconds; for example, 61500 ms saves 61.
                    lastPosition = (int) exoPlayer.getCurrentPosition();
                    int t = (int) exoPlayer.getCurrentPosition() / 1000;
                    exoPlayer.onPause();
                    exoPlayer.onDestroy();
                    if (t > 0) {
                        ((CourseNewsPresenter) presenter).savePlayerInfo(topicId, courseId, t);
                    }
                    playVideo(affixUrl);
                }
                // courseId is replaced only after the old player's position was saved, so that
                // save is recorded under the previous course.
                courseId = directoryFragment.selectedCourseId;
                handler.sendEmptyMessageDelayed(103, 2000);
            }
            if ("1".equals(affixType)) {
                String image = directoryFragment.image;
                if (linearImage != null) {
                    linearImage.setVisibility(View.GONE);
                }
                if (linearAudio != null) {
                    linearAudio.setVisibility(View.GONE);
                }
                frameBg.setVisibility(View.GONE);
                frameBgOne.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), image, imgBgOne, false);
            }
        }
    }

    /**
     * Pads the title bar by the status bar height so its contents sit below the status bar, then
     * gives it a white background.
     */
    private void initTitleBar() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        titleBar.setPadding(0, statusBarHeight, 0, 0);
        int whiteColor = ColorUtils2.withAlpha(0xFFFFFFFF, 255f);
        titleBar.setBackgroundColor(whiteColor);
    }

    /**
     * Handles bus events. Code 63 toggles audio between play and pause like the play button. Code
     * 59 pauses the player named in the message: "3" for video, or "2" for audio, which saves
     * progress first. The completion callback subscribes again, so handling continues if the
     * stream completes.
     */
    private void subscribeBus() {
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(o -> {
            if ((o).code == 63) {
                if (imgPlayerA == null) {
                    return;
                }
                if (!playing) {
                    imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                    play();
                } else {
                    imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                    pause();
                }
            } else if ((o).code == 59) {
                final String extra = (o).message;
                if (("3").equals(extra)) {
                    if (exoPlayer != null) {
                        exoPlayer.onPause();
                    }
                } else if ("2".equals(extra)) {
                    if (mediaPlayer == null) {
                        return;
                    }
                    saveProgress();
                    pause();
                }
            }
        }, Throwable::printStackTrace, new Action0() {
            @Override
            public void call() {
                subscribeBus();
            }
        }));
    }

    /**
     * Builds three tabs, each with a bundle holding the topic id and course id. The catalog
     * fragment is kept in directoryFragment for restorePlayState. One page on each side of the
     * current page is kept alive.
     */
    private void setupViewPager() {
        viewPager.setOffscreenPageLimit(1);
        directoryFragment = CatalogFragment.getInstance();
        ItemList<TabInfo> list = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.directory), directoryFragment, new BundleBuilder()
                        .put("zhuanti_id", topicId).put("course_id", courseId).getBundle()))
                .add(new TabInfo(getString(R.string.question_answer), AnswersFragment.getInstance(), new BundleBuilder()
                        .put("zhuanti_id", topicId).put("course_id", courseId).getBundle()))
                .add(new TabInfo(getString(R.string.notes), NoteFragment.getInstance(), new BundleBuilder()
                        .put("zhuanti_id", topicId).put("course_id", courseId).getBundle()));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), list.getItems());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Loads affixUrl into a new MediaPlayer after releasing any previous one, and records the path
     * in playingUrl. It schedules play one second later through message 200. A missing file or any
     * exception only closes the dialog after two seconds.
     */
    private void prepareAudio() {
        try {
            File file = new File(affixUrl);
            if (!file.exists()) {
                handler.sendEmptyMessageDelayed(103, 2000);
                return;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, Uri.parse(affixUrl));
            playingUrl = affixUrl;
            handler.sendEmptyMessageDelayed(200, 1000);
            mediaPlayer.prepare();
        } catch (Exception e) {
            handler.sendEmptyMessageDelayed(103, 2000);
        }
    }

    /**
     * Saves the video position in whole seconds once at least one second has played. Audio
     * positions are saved in releaseAudio instead.
     */
    private void saveProgress() {
        if ("3".equals(affixType)) {
            if (exoPlayer != null) {
                int t = (int) exoPlayer.getCurrentPosition() / 1000;
                if (t > 0) {
                    ((CourseNewsPresenter) presenter).savePlayerInfo(topicId, courseId, t);
                }
            }
        } else if ("2".equals(affixType)) {

        }
    }

    /**
     * Presenter callback. bindNews runs first so that stopGlobalAudio sees the new affixType. The
     * method then dispatches on the play log's type, and any type other than video or audio is
     * shown as an image.
     */
    @Override
    public void showCourseNews(TrainCourseNews news) {
        bindNews(news);
        stopGlobalAudio();
        if ("3".equals(news.play_log.affix_type)) {
            showVideoNews(news);
        } else if ("2".equals(news.play_log.affix_type)) {
            showMedia("1", news.play_log.value, news.play_log.image);
        } else {// 其他类型当图文
            showImageNews(news);
        }
    }

    /**
     * Loads the rotation animation again on each call and gives it a linear interpolator, so the
     * disc turns at constant speed.
     */
    public void startRotation() {
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.audio_image_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        if (rotateAnimation != null) {
            imgBgCircle.startAnimation(rotateAnimation);
        }
    }

    /**
     * Stores the live MediaPlayer and course metadata in the application's global audio slot. The
     * player is not stopped here.
     */
    public void saveAudioNews(MediaPlayer mediaPlayer) {
        AudioSaveNews audioSaveNews = new AudioSaveNews(mediaPlayer, coverImage, title, authorName, mediaPlayer.getDuration(), 3, "course_id", courseId, topicId);
        App.getInstance().globalAudio = audioSaveNews;
    }

    public void stopRotation() {
        imgBgCircle.clearAnimation();
    }

    public CourseNewsPresenter newPresenter() {
        return new CourseNewsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_news;
    }

    /**
     * Starts audio. The end label and seek bar max are set to the duration. It seeks once to
     * seekSeconds, for example 42 becomes 42000 ms, and otherwise to the last seek bar value. It
     * then starts playback and rotation and begins the per-second tick with message 0.
     */
    public void play() {
        DialogUtils.dismiss();
        App.getInstance().audioPlaying = true;
        if (imgPlayerA != null) {
            playing = true;
        }
        if (mediaPlayer != null) {
            tvEnd.setText("" + timeFormat.format(mediaPlayer.getDuration()));
            progressbar.setMax(mediaPlayer.getDuration());
            if (seekSeconds > 0) {
                mediaPlayer.seekTo(seekSeconds * 1000);
                seekSeconds = 0;
            } else if (seekProgress > 0) {
                mediaPlayer.seekTo(seekProgress);
            }
            mediaPlayer.start();
            startRotation();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Pauses audio and removes every pending handler message, including the tick and any delayed
     * dismiss or start. When no player exists, one is created for affixUrl but is not started.
     */
    public void pause() {
        App.getInstance().audioPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            stopRotation();
            imgPlayerA.setBackgroundResource(R.drawable.ic_play);
            playing = false;
            handler.removeCallbacksAndMessages(null);
        } else {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(affixUrl));
        }
    }

    /**
     * For video or audio items, stops and clears the application-wide audio and hides the floating
     * control. The first branch runs when global audio is flagged as playing and present.
     * Otherwise the same steps run inside a try that ignores failures, such as an empty slot. An
     * empty affixType changes nothing.
     */
    public void stopGlobalAudio() {
        if (App.getInstance().audioPlaying && null != App.getInstance().globalAudio && null != App.getInstance().globalAudio.audioplayer) {
            if (TextUtils.isEmpty(affixType)) {
                return;
            }
            if (affixType.equals("3") || affixType.equals("2")) {
                FloatingGlobalHelper.hide();
                App.getInstance().globalAudio.audioplayer.stop();
                App.getInstance().globalAudio = null;
                App.getInstance().audioPlaying = false;
            }
        } else {
            if (TextUtils.isEmpty(affixType)) {
                return;
            }
            if (affixType.equals("3") || affixType.equals("2")) {
                try {
                    FloatingGlobalHelper.hide();
                    App.getInstance().globalAudio.audioplayer.stop();
                    App.getInstance().globalAudio = null;
                    App.getInstance().audioPlaying = false;
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Saves the video position and leaves fullscreen before the base class finishes the screen.
     */
    @Override
    public void finishActivity() {
        saveProgress();
        setFullscreen(false, true);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        imgBackAudioOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Publishes the player as global audio, or clears the playing flag when there is no
        // player, before finishing.
        imgBackAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    saveAudioNews(mediaPlayer);
                } else {
                    App.getInstance().audioPlaying = false;
                }
                saveProgress();
                finishActivity();
            }
        });
        // Pauses and stops the audio and prepares it again. It then opens the article screen with
        // request code 1111, passing the audio position in milliseconds under "video".
        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the static currentPosition and stays 0 when there is no
                // audio.
                int currentPosition = 0;
                if (null != mediaPlayer) {
                    imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                    playing = false;
                    pause();
                }

                if (null != mediaPlayer) {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                    try {
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ArticleDetailActivity.class,
                        new BundleBuilder()
                                .put("course_id", courseId)
                                .put("type", "trainCourse")
                                .put("video", currentPosition)
                                .getBundle(), 1111);
            }
        });
        imgPlayerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!playing) {
                    imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                    play();
                } else {
                    imgPlayerA.setBackgroundResource(R.drawable.ic_play);
                    pause();
                }
            }
        });
        // Reloads the file. prepareAudio schedules play, and seekSeconds is cleared first so that
        // play does not seek to the old resume offset.
        imgReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    prepareAudio();
                    seekSeconds = 0;
                    imgReplay.setVisibility(View.GONE);
                    imgPlayerA.setVisibility(View.VISIBLE);
                    imgPlayerA.setBackgroundResource(R.drawable.ic_exo_pause);
                }
            }
        });
        // Progress values are milliseconds. The tick's setProgress also updates seekProgress, so
        // it follows playback. A seek is applied only when a drag that began on the bar ends.
        progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekIdle = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!seekIdle) {
                    mediaPlayer.seekTo(seekProgress);
                    seekIdle = true;
                }
            }
        });
    }

    /**
     * Shows the loading dialog, posts bus event 2077 and reads the topic id and style from the
     * intent. A non-empty style stops global audio and ignores any failure. The method then asks
     * the presenter for the last news and sets up the bus and the title bar.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        DialogUtils.showProgress(getContext(), getString(R.string.load));
        RxBus.getDefault().post(new EventMessage(2077, ""));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString("zhuanti_id");
            style = bundle.getString("style");
            if (TextUtils.isEmpty(style)) {
                style = "0";
            } else {
                try {
                    FloatingGlobalHelper.hide();
                    App.getInstance().globalAudio.audioplayer.stop();
                    App.getInstance().globalAudio = null;
                    App.getInstance().audioPlaying = false;
                } catch (Exception e) {

                }
            }
        }
        ((CourseNewsPresenter) presenter).loadLastNews(topicId);
        subscribeBus();
        initTitleBar();
    }

    /**
     * Request 43210 applies a new selection from the returned bundle: path, course id, type and
     * position in milliseconds. Video is played and made fullscreen. Audio is skipped while the
     * replay button is visible, and is otherwise started with message 1 posted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 学习视频切换
        if (resultCode == Activity.RESULT_OK && requestCode == 43210) {
            stopGlobalAudio();
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                bundle.getString("type");
                int current = bundle.getInt("current");
                affixUrl = bundle.getString("url");
                courseId = bundle.getString("course_id");
                affixType = bundle.getString("type");
                bundle.getString("image");
                // The event carries the offset from before this result; the next line replaces
                // seekSeconds with current / 1000, so 30500 becomes 30.
                RxBus.getDefault().post(new EventMessage(57, courseId, seekSeconds));
                seekSeconds = current / 1000;
                if ("3".equals(affixType)) {
                    if (!TextUtils.isEmpty(affixUrl)) {
                        playVideo(affixUrl);
                        setFullscreen(true, true);
                    }
                } else if ("2".equals(affixType)) {
                    if (imgReplay.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    play();
                    handler.sendEmptyMessage(1);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            if ("3".equals(affixType)) {

            }
        }
    }

    /**
     * Records whether the new orientation is portrait. When a video player exists, it receives the
     * change and the window returns to fullscreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portrait = false;
        } else {
            portrait = true;
        }
        if (exoPlayer != null) {
            exoPlayer.onConfigurationChanged(newConfig);
            setFullscreen(true, false);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Marks the screen destroyed so the tick stops. It publishes any audio player to the global
     * slot, or clears the playing flag, and destroys the video player.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        if (mediaPlayer != null) {
            saveAudioNews(mediaPlayer);
        } else {
            App.getInstance().audioPlaying = false;
        }
        if (exoPlayer != null) {

            ActivityCompat.finishAfterTransition(this);
            exoPlayer.onDestroy();

        }
        super.onDestroy();
    }

    /**
     * For the back key in landscape with a video player, the screen turns portrait and returns
     * without calling super, so it stays open. With a video player, back finishes only when the
     * player's onBackPressed returns true, and super is not called. Without video, audio is
     * published and progress saved before super handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!portrait) {
                if (exoPlayer != null) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    portrait = true;
                    return flag;
                }
            }

            if (exoPlayer != null) {
                if (exoPlayer.onBackPressed()) {
                    ActivityCompat.finishAfterTransition(this);
                    exoPlayer.onDestroy();
                    finishActivity();
                    return flag;
                }
                return flag;
            } else {
                if (null != mediaPlayer) {
                    saveAudioNews(mediaPlayer);
                } else {
                    App.getInstance().audioPlaying = false;
                }
                saveProgress();
            }
        }

        flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    /**
     * Forwards the pause to the video player.
     */
    @Override
    protected void onPause() {
        if (exoPlayer != null) {
            exoPlayer.onPause();
        }
        super.onPause();
    }

    /**
     * Resumes the video player and clears any application-wide audio.
     */
    @Override
    public void onResume() {
        if (exoPlayer != null) {
            exoPlayer.onResume();
        }
        stopGlobalAudio();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Mirrors the back key for a swipe-back gesture, without the orientation step.
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        if (exoPlayer != null) {
            if (exoPlayer.onBackPressed()) {
                exoPlayer.onDestroy();
                finishActivity();
            }
        } else {
            if (null != mediaPlayer) {
                saveAudioNews(mediaPlayer);
            } else {
                App.getInstance().audioPlaying = false;
            }
            saveProgress();
        }

    }

    /**
     * Catalog tab created in setupViewPager and null before the news loads. restorePlayState reads
     * its current selection: path, type, image, title, play time and course id.
     */
    private CatalogFragment directoryFragment;//视频恢复位置
}
