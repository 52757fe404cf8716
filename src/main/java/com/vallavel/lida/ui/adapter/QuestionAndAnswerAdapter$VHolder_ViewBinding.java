/*
 * Binds the six views of a question category row holder to their ids in the row layout and clears
 * them all on unbind. These are a colored RectButton, an ImageView, two text views, a FrameLayout
 * and a BaseLinearLayout.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

public class QuestionAndAnswerAdapter$VHolder_ViewBinding<T extends QuestionAndAnswerAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAndAnswerAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rectColor = Utils.findRequiredViewAsType(source, R.id.rect_color, "field 'rectColor'", RectButton.class);
        // The ImageView field recyclerAnswer is found through the recycler_answer id. Each lookup
        // here throws if the id is missing or the view has another type.
        target.recyclerAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_answer, "field 'recyclerAnswer'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", BaseLinearLayout.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rectColor = null;
        target.recyclerAnswer = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.frame = null;
        target.linearLayout = null;

        // Dropping target releases the holder and marks this binding as used.
        this.target = null;
    }
}
