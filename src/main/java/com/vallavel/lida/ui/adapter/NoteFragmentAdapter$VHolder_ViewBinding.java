/*
 * Binds the five TextView fields of a NoteFragmentAdapter.VHolder (content, source, time, edit and
 * delete) to views in its row, and clears them on unbind. ButterKnife.bind in the holder's
 * constructor reaches the constructor here. unbind can run only once: it nulls the target, so a
 * second call finds it null and throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class NoteFragmentAdapter$VHolder_ViewBinding<T extends NoteFragmentAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NoteFragmentAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;
        target.tvFrom = null;
        target.tvTime = null;
        target.tvEdit = null;
        target.tvDelete = null;

        // Clearing the target last makes a repeated unbind fail the check above.
        this.target = null;
    }
}
