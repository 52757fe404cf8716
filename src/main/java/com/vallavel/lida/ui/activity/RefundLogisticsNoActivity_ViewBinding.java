/*
 * Wires the views of the return-logistics screen into its activity fields and routes three clicks
 * to the activity's onViewClicked. The constructor finds each required view by id and keeps the
 * three clickable views in private fields so unbind can later detach their listeners. unbind nulls
 * the activity's fields, removes the listeners and clears the target, and it fails if called
 * twice.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class RefundLogisticsNoActivity_ViewBinding<T extends RefundLogisticsNoActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listeners; the activity has no fields of its own for the
     * address row or the commit button.
     */
    private View companyClickView;
    private View addressClickView;
    private View commitClickView;

    @UiThread
    public RefundLogisticsNoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view;
        // A single lookup serves both the tvCompany field and its click handler, so the error text
        // names both uses.
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        companyClickView = view;
        // Each handler passes the clicked view itself to onViewClicked, which switches on the
        // view's id. The debouncing listener drops rapid repeat taps.
        companyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        addressClickView = view;
        addressClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        commitClickView = view;
        commitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.titleBar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvCompany = null;
        target.tvLogisticsNo = null;

        // The listeners are removed before the references are dropped, so later taps no longer
        // reach the unbound activity.
        companyClickView.setOnClickListener(null);
        companyClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;

        this.target = null;
    }
}
