/*
 * Binds the image and title views of a question class row holder to their ids in the row layout,
 * and clears both on unbind.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class QuestionClassesAdapter$VHolder_ViewBinding<T extends QuestionClassesAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionClassesAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids must exist in the row with these types, or building the binding throws.
        target.recyclerAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_answer, "field 'recyclerAnswer'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerAnswer = null;
        target.tvTitle = null;

        this.target = null;
    }
}
