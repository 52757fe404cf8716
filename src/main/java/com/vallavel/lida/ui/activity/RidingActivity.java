/*
 * Hosts a riding screen with three swipeable tabs: an introduction page that receives the launch
 * "url", a message wall and a third fragment. A countdown timer shows a received-traffic rate,
 * refreshed once per second for one minute. Back navigation and the left title button first turn
 * landscape back to portrait and only finish the activity when it is already in portrait. An RxBus
 * event of type 2027 makes the wall fragment refresh. On destroy it stops the rotation helper,
 * empties the introduction fragment's WebView, cancels the timer and unregisters a settings
 * observer that onResume registers and onPause unregisters.
 */
package com.vallavel.lida.ui.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.RidingIntroductionFragment;
import com.vallavel.lida.ui.fragment.WallFragment;
import com.vallavel.lida.ui.fragment.RideDownFragment;
import com.vallavel.lida.ui.mvp.presenter.RidingPresenter;
import com.vallavel.lida.ui.mvp.presenter.WallPresenter;
import com.vallavel.lida.ui.mvp.view.RidingView;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseImageView;
import com.utils.ScreenRotateUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

public class RidingActivity extends BaseActivity implements RidingView {
    private WallFragment wallFragment;
    private RidingIntroductionFragment introFragment;
    private String url;
    private SettingsObserver settingsObserver;

    @BindView(R.id.img_left)
    BaseImageView img_left;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.load_rate)
    TextView loadRate;
    @BindView(R.id.fra)
    FrameLayout fra;
    @BindView(R.id.iv_switch)
    ImageView ivswitch;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.load_reload)
    TextView loadReload;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Runs for 60 seconds with a tick every 1000 ms, so about sixty updates; onFinish is empty, so
     * the rate text keeps its last value afterwards. It is started only in initThings, and only
     * when the launch intent has extras.
     */
    private CountDownTimer trafficTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The baseline is taken here, after updateSpeed has read the counters, for the next tick.
            updateSpeed();
            lastRxKb = getTotalRxKb();
            lastSampleTime = System.currentTimeMillis();
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * lastRxKb and lastSampleTime hold the previous sample that updateSpeed measures against; only
     * the timer tick writes them.
     */
    private long lastRxKb = 0;
    private long lastSampleTime = 0;


    /**
     * The rate is the kilobytes received since the last sample, scaled to one second: 512 KB more
     * over 1000 ms gives (1000 * 512) / 1000 = 512 kb/s. Integer division truncates, so 300 KB
     * over 1200 ms shows 250.
     */
    private void updateSpeed() {
        long newkb = getTotalRxKb();
        long newtime = System.currentTimeMillis();
        long diffkb = newkb - lastRxKb;
        long speed = 0;
        try {
            // If no time has passed since the last sample, the long division throws
            // ArithmeticException, and the catch turns that into "0kb/s".
            speed = (1000 * diffkb) / (newtime - lastSampleTime);
            // loadRate is null once the view binding has been unbound, so the text is set only
            // while the view exists.
            if (loadRate != null)
                loadRate.setText(String.valueOf(speed) + "kb/s");
        } catch (Exception e) {
            if (loadRate != null)
                loadRate.setText("0kb/s");

            e.printStackTrace();
        }


    }

    /**
     * Returns 0 when the per-app counter reports UNSUPPORTED. Otherwise it returns the device-wide
     * received byte count divided by 1024 with truncation, so 10,240,000 bytes gives 10000. The
     * uid is used only for that support check.
     */
    public long getTotalRxKb() {
        int uid = getApplicationInfo().uid;
        long mRxBytes = TrafficStats.getUidRxBytes(uid);
        if (mRxBytes == TrafficStats.UNSUPPORTED) {
            return 0;
        } else {
            long allBytes = TrafficStats.getTotalRxBytes();
            long kbs = allBytes / 1024;
            return kbs;
        }
    }


    /**
     * 设置TabLayout指示器（tab下标长度）
     */
    public void setTabStripMargins(final TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at fields declared on the exact runtime class of tabs, not
        // at its superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Lets get read the field even when it is not public.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics, so 30 dip at density 2.0 becomes
        // 60 px; the int cast drops any fraction.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set below decide each tab's inset.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tab views share the strip's width equally. The left
            // and right margins then shrink each tab view's own width, and with it the indicator
            // drawn under it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Logs msg at error level under the tag "TAG".
     */
    void logDebug(String msg) {
        Log.e("TAG", msg);

        if (Objects.equals(msg, "")) {
            return;
        }
    }

    public RidingPresenter newPresenter() {
        return new RidingPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

        // In landscape the left button only rotates back to portrait; in portrait it closes the
        // screen, the same as the back key handling in onKeyDown.
        img_left.setOnClickListener(v -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finishActivity();
            }
        });
        ivswitch.setOnClickListener(v -> {
            // Flips the requested orientation based on the current one: landscape requests
            // portrait, and any other orientation requests landscape.
            setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });
        loadReload.setOnClickListener(v -> {

        });
        ivShare.setOnClickListener(v -> {
            // Builds the share page address by appending a fixed H5 path to AppConfig.baseUrl,
            // then opens a WeChat share dialog with a fixed title and description.
            String shareUrl = AppConfig.baseUrl + "H5/zhibo_tjxj.html";
            WeChatShareDialog dialog = new WeChatShareDialog(this, "1", shareUrl, "铁军行疆", "在你身边,为爱远见,我们在路上!", "");
            dialog.show();
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Built here because onResume, onPause and onDestroy all call into this observer and
        // assume it is non-null.
        settingsObserver = new SettingsObserver(new Handler());
        //设置不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenRotateUtil.getInstance(this).start(RidingActivity.this);
        // Only an intent with extras starts the traffic timer and supplies url. Without extras,
        // url stays null and is still put into the introduction tab's bundle.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trafficTimer.start();
            url = extras.getString("url");
            logDebug(url);
        }
        // Posted so that it runs after initThings returns, once setupWithViewPager below has
        // created the tab views that the margins are applied to.
        tabLayout.post(() -> {
            setTabStripMargins(tabLayout, 30, 30);
        });
        // With three pages, a limit of 2 on each side keeps every page alive whichever tab is
        // showing, so switching tabs never tears down the intro or wall fragment.
        viewPager.setOffscreenPageLimit(2);
        introFragment = new RidingIntroductionFragment();
        wallFragment = new WallFragment();
        // Tab order is fixed: the introduction (given the url), then the message wall, then the
        // third fragment. Titles come from string resources.
        ArrayList<TabInfo> tabs = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.chat), introFragment, new BundleBuilder().put("url", url).getBundle()))
                .add(new TabInfo(getString(R.string.message_wall), wallFragment, new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.ride_down), new RideDownFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Listens for EventMessage on the shared RxBus. Only type 2027 is acted on: it asks the
        // wall fragment's presenter for a first-page refresh. Stream errors are printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg -> {
            if (msg.type == 2027) {
                TrainAnswers trainAnswers = (TrainAnswers) msg.data;
                if (wallFragment != null) {
                    ((WallPresenter) wallFragment.presenter).requestFirstRefresh();
                }
            }
        }, Throwable::printStackTrace));
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenRotateUtil.getInstance(this).stop();
        // The WebView is cleaned up only when the introduction fragment exists and still returns
        // one.
        if(introFragment!=null&&introFragment.getWebContent()!=null){
            releaseWebView();
        }
        if (trafficTimer != null) {
            trafficTimer.cancel();
        }

        // Registration happens in onResume; it is undone in onPause and here.
        settingsObserver.unregister();
    }
    /**
     * Removes the introduction WebView's child views, clears its history and cache, navigates it
     * to about:blank and frees memory. pauseTimers is process-wide and pauses JavaScript and
     * layout timers for every WebView, not just this one. The caller must ensure getWebContent is
     * non-null, because the first line uses it before the check.
     */
    public void  releaseWebView(){
        introFragment.getWebContent().removeAllViews();
        if (introFragment.getWebContent() != null){
            introFragment.getWebContent().clearHistory();
            introFragment.getWebContent().clearCache(true);
            introFragment.getWebContent().loadUrl("about:blank");
            introFragment.getWebContent().freeMemory();
            introFragment.getWebContent().pauseTimers();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, a back press requests portrait and is consumed. In portrait,
        // finishActivity runs and the key event still passes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                finishActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_riding;
    }

    @Override
    protected void onPause() {
        super.onPause();
        settingsObserver.unregister();
        paused = true;
    }

    private boolean paused = false;

    @Override
    protected void onResume() {
        super.onResume();
        settingsObserver.register();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Left empty, which replaces whatever status-bar setup the base class would run.
     */
    @Override
    protected void setStatusBar() {

    }


    /**
     * Watches the system auto-rotate setting, Settings.System "accelerometer_rotation", ignoring
     * descendant URIs. Callbacks arrive through the Handler passed to the constructor, and
     * onChange adds nothing to the superclass behaviour.
     */
    private class SettingsObserver extends ContentObserver {
        /**
         * Taken when the observer is created, so register and unregister both use the activity's
         * ContentResolver.
         */
        ContentResolver resolver = RidingActivity.this.getContentResolver();

        public SettingsObserver(Handler handler) {
            super(handler);
        }

        public void register() {
            resolver.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

        }
    }
}
