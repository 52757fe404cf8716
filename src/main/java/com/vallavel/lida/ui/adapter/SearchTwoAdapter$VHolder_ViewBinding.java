/*
 * Finds the nine child views of an article search row by resource id and stores them in the row
 * holder's fields, then clears them on unbind. The constructor's requested types include several
 * custom widgets, and each one must match its field's declared type. unbind nulls each field and
 * then target, so a repeated unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;
import com.vallavel.lida.ui.widget.TextMaterBoxView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class SearchTwoAdapter$VHolder_ViewBinding<T extends SearchTwoAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchTwoAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class. The quoted field name goes into the exception message.
        target.rlFaquan = Utils.findRequiredViewAsType(source, R.id.rl_faquan, "field 'rlFaquan'", RelativeLayout.class);
        // tv_title must be a TextMaterBoxView in the layout, not a plain TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextMaterBoxView.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.tvforwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field 'tvforwarding'", TextView.class);
        target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
        target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A holder that is already unbound is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rlFaquan = null;
        target.tvTitle = null;
        target.layShare = null;
        target.layoutNineGrid = null;
        target.tvforwarding = null;
        target.tvtime = null;
        target.llTwo = null;
        target.typeOne = null;
        target.typeTwo = null;

        // Clearing target releases the holder and makes any later unbind hit the null check.
        this.target = null;
    }
}
