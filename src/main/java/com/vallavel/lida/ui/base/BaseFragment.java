package com.vallavel.lida.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Context context = getContext();
        if (context == null) return;
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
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

    @Override
    public void onErrorFail(int mode, String errorMsg, View.OnClickListener refreshListener) {
        LoadAnimView loadAnimView = rootView == null ? null : BaseActivity.findLoadAnimView(rootView);
        if (loadAnimView != null) {
            loadAnimView.showState(mode, errorMsg, refreshListener);
        } else if (mode != ERROR_EMPTY && getContext() != null) {
            ToastUtils.show(getContext(), TextUtils.isEmpty(errorMsg)
                    ? getString(mode == ERROR_NET ? R.string.net_error : R.string.load_error) : errorMsg);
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
