/*
 * Assigns FindNeedTextFragment's five view fields from a layout root by id, and clears them again
 * on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NeedImagesView;
import com.vallavel.lida.ui.widget.NeedTextView;

public class FindNeedTextFragment_ViewBinding<T extends FindNeedTextFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindNeedTextFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with the stated view type; otherwise
        // it fails with an exception naming the quoted field, so a layout lacking any of these
        // views fails at bind time.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.needText = Utils.findRequiredViewAsType(source, R.id.need_text, "field 'needText'", NeedTextView.class);
        target.needImages = Utils.findRequiredViewAsType(source, R.id.need_images, "field 'needImages'", NeedImagesView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the fragment's view fields are null, so any later access must run only while
        // bound.
        target.tvCount = null;
        target.progress = null;
        target.tvNum = null;
        target.needText = null;
        target.needImages = null;

        this.target = null;
    }
}
