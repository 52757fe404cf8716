package com.vallavel.lida.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.vallavel.lida.App;
import com.vallavel.lida.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of the app's screens. onCreate runs, in this order: setContentView(provideContentViewId),
 * initButterKnife (binds the @BindView fields), setStatusBar, createPresenter (the presenter gets
 * this screen as its view), initThings(savedInstanceState) and initListeners. onDestroy detaches
 * the presenter and the presenters added with addInteract, ends the subscriptions added with
 * addRxBus and unbinds the views.
 * <p>
 * The screen is the presenter's view: a page error (onErrorFail, then onError) shows in the
 * screen's LoadAnimView when its layout has one, else as a toast. A swipe from the left edge closes the
 * screen (onSwipeBackLayoutExecuted) while isSupportSwipeBack is true.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements com.tellelia.common.mvp.BaseActivity {
    private static final int PERMISSION_REQUEST = 0x7e1;

    protected final String TAG = getClass().getSimpleName();
    public P presenter;
    protected Unbinder unbinder;
    private final List<BasePresenter> interacts = new ArrayList<>();
    private CompositeSubscription rxSubscriptions;
    private PermissionCallback pendingPermissionCallback;

    private float swipeStartX;
    private float swipeStartY;
    private boolean swipeTracking;

    protected abstract int provideContentViewId();

    public abstract BasePresenter createPresenter();

    public abstract void initListeners();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(provideContentViewId());
        initButterKnife();
        setStatusBar();
        presenter = (P) createPresenter();
        if (presenter != null) presenter.attachView(this);
        initThings(savedInstanceState);
        initListeners();
    }

    protected void initThings(Bundle savedInstanceState) {
    }

    protected void initButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    protected void destroyButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * A white status bar with dark icons; screens with their own colours override this.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Whether the screen's layout is meant to be sized by AutoLayout; the app's layouts are used as
     * they are written.
     */
    public boolean getisUseAutoLayout() {
        return false;
    }

    /**
     * Adds a presenter beside the screen's own; it is detached when the screen is destroyed.
     */
    @Override
    public void addInteract(BasePresenter interact) {
        if (interact != null && !interacts.contains(interact)) interacts.add(interact);
    }

    /**
     * Keeps an event-bus subscription until the screen is destroyed.
     */
    public void addRxBus(Subscription subscription) {
        if (subscription == null) return;
        if (rxSubscriptions == null || rxSubscriptions.isUnsubscribed()) {
            rxSubscriptions = new CompositeSubscription();
        }
        rxSubscriptions.add(subscription);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The presenter made by createPresenter.
     */
    public P getPresenter() {
        return presenter;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The screens opened this way read the bundle as the "data" extra.
        if (bundle != null) intent.putExtra("data", bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        // The screens opened this way read the bundle as the "data" extra.
        if (bundle != null) intent.putExtra("data", bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Closes the progress dialog, if one is shown.
     */
    public void hideLoading() {
        DialogUtils.dismiss();
    }

    @Override
    public void onErrorFail(int mode, View.OnClickListener refreshListener) {
        onErrorFail(mode, null, refreshListener);
    }

    @Override
    public void onErrorFail(int mode, String errorMsg, View.OnClickListener refreshListener) {
        onError(mode, errorMsg, refreshListener);
    }

    /**
     * Shows a page error (mode and message as in onErrorFail); screens that show errors their own
     * way override this.
     */
    public void onError(int type, @Nullable String message, View.OnClickListener listener) {
        onError(type, null, message, null, null, listener);
    }

    /**
     * Shows a page state with a message and an image.
     */
    public void onError(int type, @Nullable String content, Drawable drawable, View.OnClickListener listener) {
        onError(type, null, content, drawable, null, listener);
    }

    /**
     * Shows a page state: in the layout's LoadAnimView when it has one, else, for a failure, as a
     * toast of the message (or of the mode's own text).
     */
    public void onError(int type, @Nullable String title, @Nullable String content, Drawable drawable,
                        @Nullable String buttonText, View.OnClickListener listener) {
        LoadAnimView loadAnimView = findLoadAnimView(getWindow().getDecorView());
        if (loadAnimView != null) {
            loadAnimView.showState(type, title, content, drawable, buttonText, listener);
        } else if (type != ERROR_EMPTY) {
            ToastUtils.show(this, TextUtils.isEmpty(content)
                    ? getString(type == ERROR_NET ? R.string.net_error : R.string.load_error) : content);
        }
    }

    /**
     * The first LoadAnimView of the view tree, or null.
     */
    static LoadAnimView findLoadAnimView(View view) {
        if (view instanceof LoadAnimView) return (LoadAnimView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LoadAnimView found = findLoadAnimView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the callback when every permission is granted, at once or after the user answers;
     * on a refusal the callback's onDenied runs.
     */
    @Override
    public void checkPer(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (permissionCallback != null) permissionCallback.onGranted();
            return;
        }
        pendingPermissionCallback = permissionCallback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || pendingPermissionCallback == null) return;
        PermissionCallback callback = pendingPermissionCallback;
        pendingPermissionCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Whether a swipe from the left edge closes this screen.
     */
    public boolean isSupportSwipeBack() {
        return App.getInstance() == null || App.getInstance().swipeBackEnabled;
    }

    /**
     * Called when a swipe from the left edge has closed the screen.
     */
    public void onSwipeBackLayoutExecuted() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isSupportSwipeBack()) trackSwipeBack(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * A touch that starts within 24dp of the left edge and moves right across a third of the
     * screen, more across than up or down, is a swipe back.
     */
    private void trackSwipeBack(MotionEvent event) {
        float density = getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swipeTracking = event.getX() <= 24 * density;
                swipeStartX = event.getX();
                swipeStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (swipeTracking) {
                    float dx = event.getX() - swipeStartX;
                    float dy = Math.abs(event.getY() - swipeStartY);
                    int width = getResources().getDisplayMetrics().widthPixels;
                    if (dx > width / 3f && dx > dy && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
                        onSwipeBackLayoutExecuted();
                    }
                }
                swipeTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                swipeTracking = false;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView();
        for (BasePresenter interact : interacts) interact.detachView();
        interacts.clear();
        if (rxSubscriptions != null) {
            rxSubscriptions.unsubscribe();
            rxSubscriptions = null;
        }
        destroyButterKnife();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
