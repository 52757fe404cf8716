/*
 * Binds the shop screen's eight view fields on a ShoppingMallHomeActivity. It routes clicks on six
 * views (back, title, search and the three tabs) to its onViewClicked, passing the tapped view so
 * that method can branch on its id. Each clickable view is kept in a private field so unbind can
 * detach its listener. unbind then nulls the activity's fields, the listeners and the stored
 * views, and finally its own target, so a second unbind throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ShoppingMallHomeActivity_ViewBinding<T extends ShoppingMallHomeActivity> implements Unbinder {
    /**
     * The activity being bound; null once unbound.
     */
    protected T target;
    /**
     * These views are stored only so unbind can remove their click listeners.
     */
    private View backView;
    private View titleView;
    private View searchView;
    private View mallTabView;
    private View carTabView;
    private View orderTabView;

    /**
     * Runs on the UI thread after inflation. Every id must exist in the layout with the stated
     * type, or an exception names the missing field or method.
     */
    @UiThread
    public ShoppingMallHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.ivMall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'ivMall'", ImageView.class);
        target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // One local variable is reused for each clickable view; the stored field captures it
        // before it is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // A debounced listener, so rapid repeat taps are dropped. target is final so the anonymous
        // class can call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_title, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_s, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three tab containers, ll_mall, ll_car and ll_order, share onViewClicked with the
        // toolbar views; its switch tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_mall, "method 'onViewClicked'");
        mallTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
        carTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        orderTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.ivMall = null;
        target.tvMall = null;
        target.ivCar = null;
        target.tvCar = null;
        target.ivOrder = null;
        target.tvOrder = null;
        target.ll = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the unbound activity.
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        mallTabView.setOnClickListener(null);
        mallTabView = null;
        carTabView.setOnClickListener(null);
        carTabView = null;
        orderTabView.setOnClickListener(null);
        orderTabView = null;

        // Cleared last so a repeated unbind fails at the guard.
        this.target = null;
    }
}
