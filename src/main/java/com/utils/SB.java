package com.utils;

import android.content.Context;

import rx.Subscriber;

/**
 * A Subscriber whose onNext hands the value to next(T); the caller writes onCompleted and
 * onError.
 */
public abstract class SB<T> extends Subscriber<T> {
    protected final Context context;

    public SB(Context context) {
        this.context = context;
    }

    public abstract void next(T t);

    @Override
    public void onNext(T t) {
        next(t);
    }
}
