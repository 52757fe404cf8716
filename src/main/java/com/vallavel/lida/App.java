package com.vallavel.lida;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.tellelia.AppManager;
import com.tellelia.cons.HttpConfig;
import com.tellelia.rtc.component.RtcComponent;
import com.tellelia.ui.mvp.model.AudioSaveNews;
import com.tellelia.utils.AppInfoUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallavel.lida.ui.activity.CustomErrorActivity;
import com.vallavel.lida.ui.mvp.model.common.CrashLog;
import com.vallavel.lida.ui.receiver.ScreenEventReceiver;
import com.vallavel.lida.ui.service.HomeWatcherReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The application: holds the app-wide state that screens share (login flags, the audio that keeps
 * playing between screens, the open picture viewer), registers the screen and home-key receivers,
 * and turns an uncaught crash into a stored CrashLog and the error screen.
 */
public class App extends Application {
    private static App instance;

    /**
     * WeChat API registered by the screen that talks to WeChat; the pay callback clears it.
     */
    public static IWXAPI api;

    public static boolean userLoggedIn;
    public static boolean isLoggedIn;
    public static boolean isLogin;
    public static boolean loggedIn;
    public static boolean languageSwitched;
    public static boolean enteredMain;

    /**
     * True while an audio player may run outside the screen that started it.
     */
    public boolean enabled;
    public boolean audioPlaying;
    public boolean needLogin;
    public boolean paused;
    public boolean swipeBackEnabled = true;
    public boolean pageFlag;

    public AudioSaveNews saveNews;
    public AudioSaveNews audioNews;
    public AudioSaveNews globalAudio;
    public AudioSaveNews floatingAudio;

    public ImageWatcherHelper imageWatcher;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppManager.init(this);
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        CC.init(this);
        CC.registerComponent(new RtcComponent());

        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(new ScreenEventReceiver(), screenFilter);
        registerReceiver(new HomeWatcherReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                CrashLog.add(new CrashLog(Log.getStackTraceString(throwable), Build.MODEL, AppInfoUtils.getVersionName(this)));
                Intent intent = new Intent(this, CustomErrorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (Throwable ignored) {
                // the crash itself is reported below
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public void removeActivity(Activity activity) {
        AppManager.getInstance().removeActivity(activity);
    }

    /**
     * Closes every open screen.
     */
    public void exitApp() {
        AppManager.getInstance().finishAllActivity();
    }
}
