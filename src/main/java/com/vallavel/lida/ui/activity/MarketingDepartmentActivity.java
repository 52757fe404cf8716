/*
 * Runs a marketing screen that asks a HealthCoursePresenter for several data sets at start-up and
 * hands each answer, through the CourseView callbacks, to its panel widget. When appendCourses
 * delivers a list, the first item's affix is played in a video view inflated from a stub. The
 * video starts silent. The isMuted flag, the imgMute button and the player volume move together:
 * the button, the volume keys or a rotation can turn sound on. The lifecycle, back-key and
 * swipe-back handlers forward pause, resume and destroy to the player only once it exists. Two
 * text tabs switch between the consult and report panels.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.HealthCoursePresenter;
import com.vallavel.lida.ui.mvp.view.CourseView;
import com.vallavel.lida.ui.mvp.model.CatList;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.UnreadEnytity;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.MarkeMsgView;
import com.vallavel.lida.ui.widget.MarketConsultView;
import com.vallavel.lida.ui.widget.MarketReportView;
import com.vallavel.lida.ui.widget.MarketingView;
import com.vallavel.lida.ui.widget.popup.SmartPopupWindow;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场部
 */
public class MarketingDepartmentActivity extends BaseActivity implements CourseView {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    com.tellelia.widget.TitleBar titleBar;
    /**
     * playVideo looks this stub up again by R.id.stub and inflates it, rather than using this
     * field.
     */
    @BindView(R.id.stub)
    ViewStub stub;
    /**
     * Not bound to the layout: it stays null until playVideo inflates the stub.
     */
    VideoPlayerView videoView;
    @BindView(R.id.new_view)
    MarkeMsgView newView;
    @BindView(R.id.tv_consulting)
    TextView tvConsulting;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.view_selected_column)
    ChoicenessTitleView viewSelectedColumn;
    @BindView(R.id.marke)
    MarketingView marke;
    @BindView(R.id.market_consult)
    MarketConsultView marketConsult;
    @BindView(R.id.market_report)
    MarketReportView marketReport;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.line_consulting)
    LineView lineConsulting;
    @BindView(R.id.line_report)
    LineView lineReport;
    /**
     * Made visible by playVideo while the video plays silently, and set to GONE once sound is
     * turned on.
     */
    @BindView(R.id.img_mute)
    BaseImageView imgMute;
    /**
     * Start offset, scaled by 1000 before it reaches setPosition. The value -1 means no offset,
     * and savedPosition takes priority whenever it is above zero.
     */
    private int startPosition = -1;
    private int savedPosition;
    boolean videoStarted = false;

    /**
     * Only ever set to true, by showUnread.
     */
    private boolean hasUnreadMsg = false;
    /**
     * Filled by showCourseKuFu and passed to both panel views.
     */
    String kefuUrl;

    @BindView(R.id.tv_more)
    TextView tvMore;


    /**
     * Null until appendCourses receives a non-empty list. The lifecycle, key and swipe handlers
     * test it for null before use.
     */
    private ExoUserPlayer player;

    /**
     * Builds the player for url, starts it at volume 0 to match the default isMuted, and shows the
     * unmute button. Seek choice: with savedPosition 12 it seeks to 12000; with savedPosition 0
     * and startPosition 5 it seeks to 5000; with both at their defaults it does not seek.
     */
    private void playVideo(String url, String title) {
        videoStarted = true;
        videoView = (VideoPlayerView) ((ViewStub) findViewById(R.id.stub)).inflate();
        videoView.setVisibility(View.VISIBLE);
        player = new VideoPlayerManager.Builder(0, videoView)
                .setPlayUri(url)
                .create();
        player.getPlayer().setVolume(0f);
        // Read right after create() and before startPlayer().
        duration = (int) player.getDuration();
        if (savedPosition > 0) {
            player.setPosition(savedPosition * 1000);
        } else if (startPosition != -1) {
            player.setPosition(startPosition * 1000);
        }
        player.startPlayer();
        imgMute.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.lin_hihed)
    LinearLayout linHihed;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lays ll out under a translucent status bar, then colours the bar fully transparent
        // (alpha 00).
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // audioManager must be set here, before any unmute path calls getCurrentVolume. The six
        // presenter requests run one after another, and their answers return through the
        // CourseView methods below.
        titleBar.setView(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        App.getInstance().paused = false;
        ((HealthCoursePresenter) presenter).refreshCourses("61");
        ((HealthCoursePresenter) presenter).loadCourses("59");
        ((HealthCoursePresenter) presenter).loadCoursesPaged("60", "3");
        ((HealthCoursePresenter) presenter).loadUnread();
        ((HealthCoursePresenter) presenter).loadCatList();
        ((HealthCoursePresenter) presenter).loadCustomerService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code showRecordDialog uses for MyAdviceActivity, so a successful
        // return from it refreshes the unread count.
        if (resultCode == RESULT_OK)
            if (requestCode == 1001)
                ((HealthCoursePresenter) presenter).loadUnread();
    }

    /**
     * Shows a popup anchored to the title bar, and each of its three options dismisses it. The
     * first option opens MyAdviceActivity for a result with type "1". The second shows a toast,
     * and the third only closes the popup.
     */
    public void showRecordDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_market_record, null);
        TextView view_one = (TextView) view.findViewById(R.id.tv_one);
        TextView view_one_hidden = (TextView) view.findViewById(R.id.hidden_tv_one);
        TextView view_two = (TextView) view.findViewById(R.id.tv_two);
        TextView view_two_hidden = (TextView) view.findViewById(R.id.hidden_tv_two);
        TextView view_cancle = (TextView) view.findViewById(R.id.tv);
        SmartPopupWindow smartPopupWindow = SmartPopupWindow.Builder.build(this, view).setOutsideTouchDismiss(true).createPopupWindow();
        smartPopupWindow.showAtAnchorView(titleBar, 2, 4);
        view_one.setOnClickListener(v -> {
            // The context is cast to Activity because starting an activity for a result needs an
            // Activity.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MyAdviceActivity.class,
                    new BundleBuilder().put("type", "1").getBundle(), 1001);
            smartPopupWindow.dismiss();
        });
        view_two.setOnClickListener(v -> {
            ToastUtils.show(getContext(), getContext().getString(R.string.stay_tuned_for));
            smartPopupWindow.dismiss();
        });
        view_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void initListeners() {
        // Unmuting restores full player gain, so the music stream volume sets loudness, and hides
        // the button. This is the same path the volume keys take in onKeyDown.
        imgMute.setOnClickListener(view -> {
            // Clearing isMuted stops onResume from setting the volume back to 0 and stops the
            // volume keys from taking the unmute branch again.
            isMuted = false;
            int currentVolume = getCurrentVolume();
            player.getPlayer().setVolume(1f);
            imgMute.setVisibility(View.GONE);
        });
        newView.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), MarketMsgActivity.class));
        // Selects the consult tab. Its underline shows, the report underline turns INVISIBLE so it
        // keeps its space, the report panel is removed from layout with GONE, and the tab text
        // colours swap.
        tvConsulting.setOnClickListener(v -> {
            lineConsulting.setVisibility(View.VISIBLE);
            lineReport.setVisibility(View.INVISIBLE);
            marketConsult.setVisibility(View.VISIBLE);
            marketReport.setVisibility(View.GONE);
            tvConsulting.setTextColor(Color.parseColor("#ff5973"));
            tvReport.setTextColor(Color.parseColor("#353535"));
        });
        // Mirror of the consult tab handler, selecting the report panel.
        tvReport.setOnClickListener(v -> {
            lineConsulting.setVisibility(View.INVISIBLE);
            lineReport.setVisibility(View.VISIBLE);
            marketConsult.setVisibility(View.GONE);
            marketReport.setVisibility(View.VISIBLE);
            tvConsulting.setTextColor(Color.parseColor("#353535"));
            tvReport.setTextColor(Color.parseColor("#ff5973"));
        });
        tvMore.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), MarketMoreArticlesActivity.class));
        titleBar.getImgRight().setOnClickListener(view -> showRecordDialog());
        // In landscape the back arrow only turns the screen back to portrait; it finishes the
        // activity only when already in portrait.
        imgLeftBack.setOnClickListener(view -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finishActivity();
            }
        });
    }

    @BindView(R.id.img_left_back)
    com.tellelia.widget.baseview.BaseImageView imgLeftBack;

    @Override
    public void showCategories(List<CatList> list) {
        marketConsult.setData(list);
    }

    /**
     * Does nothing for an empty list. Otherwise the loop leaves title holding the last item's
     * title. A one-item list [A] is extended in place to [A, new HealthCourses(A.title,
     * A.article_id)], so newView always gets at least two entries.
     */
    @Override
    public void showCourses(ArrayList<HealthCourses> list) {
        if (list.size() > 0) {
            String title = "";
            for (int i = 0; i < list.size(); i++) {
                HealthCourses courses = list.get(i);
                title = courses.title;
            }
            if (list != null && list.size() == 1) {
                if (title != null)
                    if (!TextUtils.isEmpty(title)) {
                    }
                HealthCourses mHealthCourses = new HealthCourses(title, list.get(0).article_id);
                list.add(mHealthCourses);
            }
            newView.setNotifyMsg(list);
        }
    }

    @Override
    public void showCoursesWithTitle(List<HealthCourses> courses, String title) {
        if (null != courses && courses.size() > 0) {
            marke.setData(courses);
        }
    }

    @Override
    public void appendCourses(ArrayList<HealthCourses> courses) {
        if (courses != null && courses.size() > 0) {
            HealthCourses courses1 = courses.get(0);
            playVideo(courses1.affix, "");
        }
    }

    @Override
    public void showUnread(UnreadEnytity enytity) {
        if (!TextUtils.isEmpty(enytity.zixun_num) && !enytity.zixun_num.equals("0")) {
            hasUnreadMsg = true;
        }
    }

    @Override
    public void showCourseKuFu(ManageKuFuEntity enytity) {
        kefuUrl = SpUtils.getLanguage(getContext()) == 1 ? enytity.xuanfu.web_url_en : enytity.xuanfu.web_url;
        SpUtils.getInstance().putString("kefu_url", kefuUrl);
        marketConsult.setClickData(kefuUrl, player);
        marketReport.setClickData(kefuUrl, player);
    }

    /**
     * initThings casts presenter to HealthCoursePresenter, which holds because createPresenter
     * returns this object.
     */
    public HealthCoursePresenter newPresenter() {
        return new HealthCoursePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    private AudioManager audioManager;
    /**
     * Starts true to match the volume 0 that playVideo sets. It becomes false through the mute
     * button, the volume keys or a configuration change.
     */
    private boolean isMuted = true;

    private int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private boolean flagIdle = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPortrait && player != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isPortrait = true;
                return false;
            } else {
                App.getInstance().paused = true;
                if (player != null) {
                    if (player.onBackPressed()) {
                        player.onDestroy();
                        finishActivity();
                        return false;
                    }
                    return false;
                }
            }
        } else {
            // Only while muted and with a player does VOLUME_UP or VOLUME_DOWN turn sound on and
            // return true, marking the event handled. Any other key, or any key once unmuted, sets
            // paused and goes on to super.
            if (isMuted && player != null)
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        isMuted = false;
                        int currentVolume = getCurrentVolume();
                        player.getPlayer().setVolume(1f);
                        imgMute.setVisibility(View.GONE);
                        return true;
                    default:
                        break;
                }
            App.getInstance().paused = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_marketing_department;
    }

    @Override
    protected void onResume() {
        // Restarts playback on return and re-applies volume 0 if sound was never turned on, so
        // resuming does not make the video audible.
        super.onResume();
        if (player != null) {
            player.startPlayer();
            if (isMuted) {
                player.getPlayer().setVolume(0f);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            if (player.onBackPressed()) {
                player.onDestroy();
                finishActivity();
                return;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.onPause();
        }
    }

    /**
     * Set in playVideo from getDuration before playback starts.
     */
    private int duration;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().paused = true;
        if (player != null) {
            player.onDestroy();
        }
    }

    /**
     * Kept in step with the orientation by onConfigurationChanged and reset to true when the back
     * key rotates the screen to portrait.
     */
    private boolean isPortrait = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the resources' current configuration to set isPortrait. The player then gets the
        // new configuration, and a rotation while muted also turns sound on: isMuted becomes
        // false, the volume is set to 10f and the mute button is hidden.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }
        if (player != null) {
            player.onConfigurationChanged(newConfig);
            if (isMuted) {
                isMuted = false;
                player.getPlayer().setVolume(10f);
                imgMute.setVisibility(View.GONE);
            }
        }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Pauses first, then offers the back event to the player and destroys it only if the
        // player returns true. The app is marked paused in every case.
        super.onSwipeBackLayoutExecuted();
        if (player != null) {
            player.onPause();
            if (player.onBackPressed()) {
                player.onDestroy();
            }
        }
        App.getInstance().paused = true;
    }
}
