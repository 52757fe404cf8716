/*
 * Links FlowActivityActivity's three bound view fields to views in an inflated tree and releases
 * them again. The constructor looks each one up by id, and unbind nulls them and then forgets the
 * target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class FlowActivityActivity_ViewBinding<T extends FlowActivityActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FlowActivityActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception rather than
        // leaving a null field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
