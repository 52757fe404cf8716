package com.tellelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tellelia.ui.mvp.model.AudioSaveNews;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Stack;

/**
 * App-wide state outside any screen: the application context (set once by App.onCreate through
 * init), the stack of open activities (the base activities add and remove themselves), the
 * registered WeChat API and the audio that may keep playing in a floating control.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private static Context context;

    /**
     * WeChat API registered for payments.
     */
    public static IWXAPI api;
    /**
     * WeChat API registered for sharing and sign-in.
     */
    public static IWXAPI wxApi;

    /**
     * True while the floating audio control is switched on.
     */
    public boolean audioFloating;
    /**
     * The audio the floating control plays, or null.
     */
    public AudioSaveNews audioInfo;

    private final Stack<Activity> activities = new Stack<>();

    private AppManager() {
    }

    /**
     * Called once from Application.onCreate.
     */
    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * The application context given to init.
     */
    public static Context getContext() {
        return context;
    }

    public static AppManager getInstance() {
        return instance;
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**

    /**
     * Removes the activity from the stack and finishes it.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        removeActivity(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /**
     * Finishes every open activity.
     */
    public void finishAllActivity() {
        Activity[] open;
        synchronized (this) {
            open = activities.toArray(new Activity[0]);
            activities.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
