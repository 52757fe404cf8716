/*
 * Connects CloudRecordActivity's five view fields to its layout by id and clears them again in
 * unbind, in the same ButterKnife Unbinder pattern as the other activity binding. Each lookup
 * throws if the view is missing or has another class.
 */
package com.vallavel.lida.ui.activity;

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

public class CloudRecordActivity_ViewBinding<T extends CloudRecordActivity> implements Unbinder {
	/**
	 * Null after unbind, so a second unbind call throws.
	 */
	protected T target;

	@UiThread
	public CloudRecordActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
		target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ll = null;
		target.titleBar = null;
		target.imageBack = null;
		target.tabLayout = null;
		target.viewPager = null;

		// Releases the activity so this binding no longer refers to it.
		this.target = null;
	}
}
