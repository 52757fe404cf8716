package com.tellelia.common.mvp;

import android.content.Context;

import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.widget.DialogUtils;
import com.vallavel.lida.R;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of the app's presenters. The screen gives its presenter (createPresenter) and attaches
 * itself as view; the presenter sends requests of com.welralia.ApiService on an I/O thread and
 * hands each answer to its listener on the main thread. Detaching (when the screen is destroyed)
 * drops the view and unsubscribes every request still running, so no answer reaches a dead screen.
 * <p>
 * The request methods:
 * <ul>
 * <li>requestNormalData: the listener gets every answer, whatever its status, and decides; without
 * a listener the server's message is toasted. With showDialog a progress dialog (its text the
 * string msgId, or "please wait") is shown until the answer arrives.</li>
 * <li>requestPageNormalData: a request that fills a whole page: the listener gets only a
 * successful answer (status 1); a failure puts the page in its error state (onErrorFail), from
 * which a tap sends the request again.</li>
 * </ul>
 * A failure without an answer (no network, time-out, an unreadable body) goes to the
 * OnAcceptErrorListener when given; if it is not handled there the reason is toasted.
 */
public class BasePresenter<V extends BaseView> {
    public V view;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Drops the view and unsubscribes the requests still running.
     */
    public void detachView() {
        this.view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Keeps a subscription until the view is detached.
     */
    public void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected Context getContext() {
        return view == null ? null : view.getContext();
    }

    public void requestNormalData(Observable<? extends Res> call) {
        send(call, false, 0, res -> {
            if (view != null) view.toast(res.getMsg());
        }, null);
    }

    public void requestNormalData(Observable<? extends Res> call, OnAcceptResListener listener) {
        requestNormalData(call, listener, false, 0);
    }

    public void requestNormalData(Observable<? extends Res> call, OnAcceptResListener listener, boolean showDialog) {
        requestNormalData(call, listener, showDialog, 0);
    }

    public void requestNormalData(Observable<? extends Res> call, final OnAcceptResListener listener, boolean showDialog, int msgId) {
        send(call, showDialog, msgId, res -> listener.onResAccept(res), null);
    }

    public void requestNormalData(Observable<? extends Res> call, final OnAcceptResListener listener, OnAcceptErrorListener errorListener) {
        send(call, false, 0, res -> listener.onResAccept(res), errorListener);
    }

    public void requestNormalData(Observable<? extends Res> call, OnAcceptDataListener listener) {
        requestNormalData(call, listener, false, 0);
    }

    public void requestNormalData(Observable<? extends Res> call, OnAcceptDataListener listener, boolean showDialog) {
        requestNormalData(call, listener, showDialog, 0);
    }

    public void requestNormalData(Observable<? extends Res> call, final OnAcceptDataListener listener, boolean showDialog, int msgId) {
        send(call, showDialog, msgId, res -> listener.onAcceptData(res.getData(), res.getMsg(), res.getStatus()), null);
    }

    public void requestPageNormalData(final Observable<? extends Res> call, final OnAcceptDataListener listener) {
        send(call, false, 0, res -> {
            if (res.isOk()) {
                listener.onAcceptData(res.getData(), res.getMsg(), res.getStatus());
            } else if (view != null) {
                view.onErrorFail(BaseView.ERROR_LOAD, res.getMsg(), v -> requestPageNormalData(call, listener));
            }
        }, throwable -> {
            if (view != null) {
                view.onErrorFail(errorMode(), null, v -> requestPageNormalData(call, listener));
            }
            return true;
        });
    }

    /**
     * Sends the request; the answer goes to onRes and a failure to errorListener, then (when that
     * does not handle it) to showError. Nothing is delivered once the view is detached.
     */
    protected void send(Observable<? extends Res> call, final boolean showDialog, int msgId,
                        final Action1<Res> onRes, final OnAcceptErrorListener errorListener) {
        if (call == null) return;
        if (showDialog && getContext() != null) {
            if (msgId != 0) {
                DialogUtils.showMessage(getContext(), msgId);
            } else {
                DialogUtils.showPleaseWait(getContext());
            }
        }
        Subscription subscription = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (showDialog) DialogUtils.dismiss();
                    if (view == null) return;
                    onRes.call(res);
                }, throwable -> {
                    if (showDialog) DialogUtils.dismiss();
                    if (view == null) return;
                    if (errorListener == null || !errorListener.onResAccept(throwable)) {
                        showError(throwable);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Toasts why a request failed: no network, a time-out, or any other failure.
     */
    protected void showError(Throwable throwable) {
        if (view == null || view.getContext() == null) return;
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.toast(R.string.net_error);
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof SocketException) {
            view.toast(R.string.time_out);
        } else {
            view.toast(R.string.load_error);
        }
    }

    /**
     * ERROR_NET without a network, else ERROR_LOAD.
     */
    protected int errorMode() {
        Context context = getContext();
        return context != null && !NetworkUtils.isNetworkAvailable(context) ? BaseView.ERROR_NET : BaseView.ERROR_LOAD;
    }
}
