package com.vallavel.lida.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.vallavel.lida.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of the app's fragments. onCreateView inflates provideLayoutId and binds the
 * @BindView fields; then createPresenter (the presenter gets this fragment as its view),
 * initThings(view, savedInstanceState) and initListeners run. onFragmentResume is called each
 * time the fragment is shown again or hidden (a tab switch, a pager page) once its view exists.
 * onDestroyView detaches the presenter and those added with addInteract, ends the addRxBus
 * subscriptions and unbinds the views.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements com.tellelia.common.mvp.BaseActivity {
    public P presenter;
    protected View rootView;
    private Unbinder unbinder;
    private CompositeSubscription rxSubscriptions;
    private final List<BasePresenter> interacts = new ArrayList<>();

    public abstract int provideLayoutId();

    public abstract BasePresenter createPresenter();

    public abstract void initListeners();

    protected abstract void initThings(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(provideLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = (P) createPresenter();
        if (presenter != null) presenter.attachView(this);
        initThings(view, savedInstanceState);
        initListeners();
    }

    /**
     * The fragment was shown (isVisibleToUser true) or hidden; isViewCreated tells whether its
     * view exists.
     */
    protected void onFragmentResume(boolean isVisibleToUser, boolean isViewCreated) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null) onFragmentResume(!hidden, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) onFragmentResume(isVisibleToUser, true);
    }

    /**
     * True while the fragment is added and its view exists.
     */
    public boolean isViewAttached() {
        return isAdded() && rootView != null;
    }

    /**
     * Adds a presenter beside the fragment's own; it is detached when the fragment's view is
     * destroyed.
     */
    @Override
    public void addInteract(BasePresenter interact) {
        if (interact != null && !interacts.contains(interact)) interacts.add(interact);
    }

    /**
     * Keeps an event-bus subscription until the fragment's view is destroyed.
     */
    public void addRxBus(Subscription subscription) {
        if (subscription == null) return;
        if (rxSubscriptions == null || rxSubscriptions.isUnsubscribed()) {
            rxSubscriptions = new CompositeSubscription();
        }
        rxSubscriptions.add(subscription);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Context context = getContext();
        if (context == null) return;
        Intent intent = new Intent(context, cls);
        // The screens opened this way read the bundle as the "data" extra.
        if (bundle != null) intent.putExtra("data", bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Context context = getContext();
        if (context == null) return;
        Intent intent = new Intent(context, cls);
        // The screens opened this way read the bundle as the "data" extra.
        if (bundle != null) intent.putExtra("data", bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) activity.finish();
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

    /**
     * The part of the layout that holds the page's content; when the layout has no LoadAnimView, a
     * page error is shown in one added to this body. Null (the default) for none.
     */
    @Nullable
    protected ViewGroup getBody(View root) {
        return null;
    }

    @Override
    public void onErrorFail(int mode, String errorMsg, View.OnClickListener refreshListener) {
        onError(mode, errorMsg, refreshListener);
    }

    /**
     * Shows a page error (mode and message as in onErrorFail); fragments that show errors their
     * own way override this.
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
     * Shows a page state: in the layout's LoadAnimView (or one added to getBody) when there is one,
     * else, for a failure, as a toast of the message (or of the mode's own text).
     */
    public void onError(int type, @Nullable String title, @Nullable String content, Drawable drawable,
                        @Nullable String buttonText, View.OnClickListener listener) {
        LoadAnimView loadAnimView = rootView == null ? null : BaseActivity.findLoadAnimView(rootView);
        ViewGroup body = rootView == null || loadAnimView != null ? null : getBody(rootView);
        if (body != null) {
            loadAnimView = new LoadAnimView(body.getContext());
            body.addView(loadAnimView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (loadAnimView != null) {
            loadAnimView.showState(type, title, content, drawable, buttonText, listener);
        } else if (type != ERROR_EMPTY && getContext() != null) {
            ToastUtils.show(getContext(), TextUtils.isEmpty(content)
                    ? getString(type == ERROR_NET ? R.string.net_error : R.string.load_error) : content);
        }
    }

    /**
     * Asks through the hosting screen, which receives the answer.
     */
    @Override
    public void checkPer(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        if (activity instanceof com.tellelia.common.mvp.BaseActivity) {
            ((com.tellelia.common.mvp.BaseActivity) activity).checkPer(activity, permissionCallback, permissions);
        } else {
            com.tellelia.common.mvp.BaseActivity.super.checkPer(activity, permissionCallback, permissions);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        for (BasePresenter interact : interacts) interact.detachView();
        interacts.clear();
        if (rxSubscriptions != null) {
            rxSubscriptions.unsubscribe();
            rxSubscriptions = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        super.onDestroyView();
    }
}
