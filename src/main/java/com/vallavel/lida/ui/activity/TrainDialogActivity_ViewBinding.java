/*
 * Binds the tab strip, pager, close icon and container of a TrainDialogActivity layout into its
 * fields. It throws with the field name if an id is missing or has the wrong class. unbind nulls
 * these fields and throws if called a second time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.WarpContentHeightViewPager;

public class TrainDialogActivity_ViewBinding<T extends TrainDialogActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TrainDialogActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The layout's view_pager must be a WarpContentHeightViewPager, since the field has that
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WarpContentHeightViewPager.class);
        target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
        target.linss = Utils.findRequiredViewAsType(source, R.id.linss, "field 'linss'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.imageClose = null;
        target.linss = null;

        // Marks the binding spent for the check at the start of unbind.
        this.target = null;
    }
}
