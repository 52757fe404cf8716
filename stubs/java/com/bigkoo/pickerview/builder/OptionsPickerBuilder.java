// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: builds the options
// picker. Shrunk names its callers use: a(layoutRes, listener) = setLayoutRes, a(boolean) =
// isDialog, b(boolean) = setOutSideCancelable, a() = build.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.a_2;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder a(int res, CustomListener customListener) {
        return setLayoutRes(res, customListener);
    }

    /** The picker is always shown as a dialog here. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public OptionsPickerBuilder a(boolean isDialog) {
        return isDialog(isDialog);
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder b(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    public <T> a_2<T> build() {
        return new a_2<>(context, listener, layoutRes, customListener, outSideCancelable);
    }

    public <T> a_2<T> a() {
        return build();
    }
}
