/*
 * Looks up the five views of StockMillOrderActivity's layout by id in source and writes them into
 * the activity's fields. Utils raises an error when a view is absent or has the wrong type. unbind
 * clears those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class StockMillOrderActivity_ViewBinding<T extends StockMillOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StockMillOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",  TitleBar.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'",  TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",  ViewPager.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target acts as the bound flag: it is null once the bindings have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.imageBack = null;
        target.tabLayout = null;
        target.viewPager = null;
        // Dropping the reference marks this binding as cleared and stops it holding the activity.
        this.target = null;
    }
}
