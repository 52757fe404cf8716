/*
 * Assigns FindTestFragment's tab layout, pager and ad carousel from a layout root by id, and
 * clears them again on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.common.AdsViewPager;

public class FindTestFragment_ViewBinding<T extends FindTestFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindTestFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or one of another type makes the lookup fail with an exception naming the
        // quoted field.
        target._TabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_TabLayout'", TabLayout.class);
        target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
        target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the fragment drops its view references after unbinding.
        target._TabLayout = null;
        target._ViewPager = null;
        target._AdViewpager = null;

        this.target = null;
    }
}
