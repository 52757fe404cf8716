/*
 * Finds the five child views of a question row by resource id and stores them in the row holder's
 * fields, then sets them back to null on unbind. The constructor fills every field before the
 * holder is used. unbind can run only once, because it clears target and a second call hits the
 * null check.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.QAHeaderView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class SearchThreeAdapter$VHolder_ViewBinding<T extends SearchThreeAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchThreeAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type. The quoted field name is used in that exception's message.
        target.qaHeaderInfo = Utils.findRequiredViewAsType(source, R.id.qa_header_info, "field 'qaHeaderInfo'", QAHeaderView.class);
        target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvWill = Utils.findRequiredViewAsType(source, R.id.tv_will, "field 'tvWill'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", BaseLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.qaHeaderInfo = null;
        target.conditionImage = null;
        target.tvFrom = null;
        target.tvWill = null;
        target.relative = null;

        // Clearing target keeps this object from holding the holder and arms the null check above.
        this.target = null;
    }
}
