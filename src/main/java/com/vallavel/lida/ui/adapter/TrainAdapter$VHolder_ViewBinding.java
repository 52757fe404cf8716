/*
 * Fills the six view fields of a TrainAdapter.VHolder by id from the source view, and unbind
 * clears them. A lookup fails with an error naming the field when the id is missing or the view
 * has a different type. Once unbind has set target to null, another call throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class TrainAdapter$VHolder_ViewBinding<T extends TrainAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TrainAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // linearMore is bound like the other fields even though bindHolder shows it only for
        // position 0, so every row layout must still contain linear_more.
        target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearLayout.class);
        target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearMore = null;
        target.images = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvContent = null;
        target.tvCount = null;

        this.target = null;
    }
}
