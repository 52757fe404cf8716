/*
 * Binds the views of an upgrade dialog's inflated layout into the target's fields and routes
 * clicks on the close icon to the target's onViewClicked. The constructor does all lookups up
 * front, and unbind reverses them by nulling every field and detaching the click listener. unbind
 * works once; a second call throws because the target reference has already been cleared.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class UpgradeDialog_ViewBinding<T extends UpgradeDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View ivCloseView;

    @UiThread
    public UpgradeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception that is thrown when the layout lacks this
        // id, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops rapid repeated taps before doClick runs, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivGoldMedal = Utils.findRequiredViewAsType(source, R.id.iv_gold_medal, "field 'ivGoldMedal'", ImageView.class);
        target.ivRect = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivRect'", ImageView.class);
        target.rlLine = Utils.findRequiredViewAsType(source, R.id.rl_line, "field 'rlLine'", RelativeLayout.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvGrowthHave = Utils.findRequiredViewAsType(source, R.id.tv_growth_have, "field 'tvGrowthHave'", TextView.class);
        target.tvGrowthNeed = Utils.findRequiredViewAsType(source, R.id.tv_growth_need, "field 'tvGrowthNeed'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings that are already cleared, so unbind cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivClose = null;
        target.ivGoldMedal = null;
        target.ivRect = null;
        target.rlLine = null;
        target.tvLevel = null;
        target.tvGrowthHave = null;
        target.tvGrowthNeed = null;
        target.tvDate = null;
        target.ivLight = null;

        // Detaching the listener drops the anonymous listener's hold on the target so the dialog
        // can be collected.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }
}
