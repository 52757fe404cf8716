/*
 * Binds the sign-in calendar screen's views onto a SingInActivity. It wires tv_singin both as the
 * tvSingin field and as the trigger for onViewClicked. The clickable view is kept in signView so
 * unbind can remove its listener before nulling every field and its target, and a second unbind
 * throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.vallavel.lida.R;

public class SingInActivity_ViewBinding<T extends SingInActivity> implements Unbinder {
    protected T target;
    private View signView;

    @UiThread
    public SingInActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvYiqian = Utils.findRequiredViewAsType(source, R.id.tv_yiqian, "field 'tvYiqian'", TextView.class);
        target.tvYearM = Utils.findRequiredViewAsType(source, R.id.tv_year_m, "field 'tvYearM'", TextView.class);
        target.llYiqian = Utils.findRequiredViewAsType(source, R.id.ll_yiqian, "field 'llYiqian'", LinearLayout.class);
        View view;
        // Looked up once without a type and then cast to TextView for the field, so the same view
        // serves as field and click source. A view of the wrong type fails with an error naming
        // tvSingin.
        view = Utils.findRequiredView(source, R.id.tv_singin, "field 'tvSingin' and method 'onViewClicked'");
        target.tvSingin = Utils.castView(view, R.id.tv_singin, "field 'tvSingin'", TextView.class);
        signView = view;
        // Debounced, and it calls onViewClicked without the view, since that method takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // vV is bound as a plain View, so any view type works for that id.
        target.vV = Utils.findRequiredView(source, R.id.v_v, "field 'vV'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvIntegral = null;
        target.calendarView = null;
        target.tvYiqian = null;
        target.tvYearM = null;
        target.llYiqian = null;
        target.tvSingin = null;
        target.vV = null;
        target.ivBack = null;

        // The listener is removed first, so taps no longer reach the unbound activity.
        signView.setOnClickListener(null);
        signView = null;

        this.target = null;
    }
}
