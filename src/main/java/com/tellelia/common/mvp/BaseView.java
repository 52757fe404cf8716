package com.tellelia.common.mvp;

import android.content.Context;
import android.view.View;

import com.tellelia.utils.ToastUtils;

/**
 * What a presenter may ask of its screen. Only getContext must be written by the screen; the base
 * activities and fragments give the rest real behaviour, and the defaults here do nothing (or
 * report no parameters) for the other classes that act as a view.
 */
public interface BaseView {
    /**
     * Mode given to onErrorFail: no network.
     */
    int ERROR_NET = 1;
    /**
     * Mode given to onErrorFail: the answer held nothing to show (the empty view).
     */
    int ERROR_EMPTY = 2;
    /**
     * Mode given to onErrorFail: the request failed or the server refused it.
     */
    int ERROR_LOAD = 3;

    Context getContext();

    default void toast(String msg) {
        if (getContext() != null && msg != null) ToastUtils.show(getContext(), msg);
    }

    default void toast(int resId) {
        if (getContext() != null) ToastUtils.show(getContext(), resId);
    }

    default void show(String msg) {
        toast(msg);
    }

    default void show(int resId) {
        toast(resId);
    }

    default void finishActivity() {
    }

    /**
     * The page could not be shown; mode is ERROR_NET, ERROR_LOAD or ERROR_EMPTY, and the listener,
     * when not null, loads the page again.
     */
    default void onErrorFail(int mode, View.OnClickListener refreshListener) {
        onErrorFail(mode, null, refreshListener);
    }

    default void onErrorFail(int mode, String errorMsg, View.OnClickListener refreshListener) {
    }

    /**
     * The screen's request parameters, which its presenter casts to what it needs.
     */
    default Object getParams() {
        return null;
    }

    default Object getParams_2() {
        return null;
    }

    default Object getParamsObject() {
        return null;
    }

    default Object getParamArray() {
        return null;
    }

    default Object getRequestParams() {
        return null;
    }

    default Object getExtraParams() {
        return null;
    }

    /**
     * A page of list items arrived; hasMore tells whether another page may follow.
     */
    default void bindData(Object data, boolean hasMore) {
    }

    default void hasMore(boolean hasMore) {
    }

    /**
     * Shows or ends the pull-to-refresh indicator.
     */
    default void refreshing(boolean refreshing) {
    }

    /**
     * A list request started: pullRefresh is true when the user pulled, false for the first load.
     */
    default void loading(boolean pullRefresh) {
    }
}
