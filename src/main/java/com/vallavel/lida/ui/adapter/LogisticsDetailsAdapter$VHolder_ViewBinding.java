/*
 * Connects the dot, time and title views of a logistics row holder by id with a type check, and
 * clears them on unbind. unbind nulls the three fields and then the target, so it works once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class LogisticsDetailsAdapter$VHolder_ViewBinding<T extends LogisticsDetailsAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LogisticsDetailsAdapter$VHolder_ViewBinding(T t, View source) {
    this.target = t;
        // Fails with an error naming the field if the id is missing or the view has another type.
        t.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        t.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        t.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

    @Override
    @CallSuper
    public void unbind() {
    T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

        target.tvOne = null;
        target.tvTime = null;
        target.tvTitle = null;

    this.target = null;
  }
}
