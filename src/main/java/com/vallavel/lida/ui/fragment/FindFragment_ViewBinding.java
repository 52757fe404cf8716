/*
 * Assigns FindFragment's tab layout, pager and highlight overlay from a layout root by id, and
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
import com.vallavel.lida.ui.widget.HightLightFindView;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or one of another type makes the lookup fail with an exception naming the
        // quoted field.
        target._TabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_TabLayout'", TabLayout.class);
        target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
        target.hightLightFind = Utils.findRequiredViewAsType(source, R.id.hight_light_find, "field 'hightLightFind'", HightLightFindView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment's own null check skip the overlay after unbinding.
        target._TabLayout = null;
        target._ViewPager = null;
        target.hightLightFind = null;

        this.target = null;
    }
}
