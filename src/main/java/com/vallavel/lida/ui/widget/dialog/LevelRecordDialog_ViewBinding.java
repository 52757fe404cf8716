/*
 * Connects a LevelRecordDialog to the views of its layout and later releases them. The constructor
 * looks up twelve views in source by id and stores them in the target's fields. It gives the close
 * icon and the seven level labels one shared kind of debouncing listener that forwards to
 * target.onViewClicked, so that method must tell the eight views apart by the View it receives.
 * unbind undoes both steps, and the binding is single use: once unbind has cleared the target
 * reference, a second call throws.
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

public class LevelRecordDialog_ViewBinding<T extends LevelRecordDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Each ...ClickView field keeps the view that received a listener, so unbind can detach it
     * even after the target's own view fields have been set to null.
     */
    private View closeClickView;

    private View level7ClickView;

    private View level6ClickView;

    private View level5ClickView;

    private View level4ClickView;

    private View level3ClickView;

    private View level2ClickView;

    private View level1ClickView;

    @UiThread
    public LevelRecordDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for every clickable lookup, so each ...ClickView field must be assigned
        // before the next lookup overwrites view.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeClickView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivMedal, tvLevel, tvDate and rlLevelRecord are bound without listeners; only their
        // references are set.
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_level_7, "field 'tvLevel7' and method 'onViewClicked'");
        target.tvLevel7 = Utils.castView(view, R.id.tv_level_7, "field 'tvLevel7'", TextView.class);
        level7ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_6, "field 'tvLevel6' and method 'onViewClicked'");
        target.tvLevel6 = Utils.castView(view, R.id.tv_level_6, "field 'tvLevel6'", TextView.class);
        level6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_5, "field 'tvLevel5' and method 'onViewClicked'");
        target.tvLevel5 = Utils.castView(view, R.id.tv_level_5, "field 'tvLevel5'", TextView.class);
        level5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_4, "field 'tvLevel4' and method 'onViewClicked'");
        target.tvLevel4 = Utils.castView(view, R.id.tv_level_4, "field 'tvLevel4'", TextView.class);
        level4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_3, "field 'tvLevel3' and method 'onViewClicked'");
        target.tvLevel3 = Utils.castView(view, R.id.tv_level_3, "field 'tvLevel3'", TextView.class);
        level3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_2, "field 'tvLevel2' and method 'onViewClicked'");
        target.tvLevel2 = Utils.castView(view, R.id.tv_level_2, "field 'tvLevel2'", TextView.class);
        level2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_1, "field 'tvLevel1' and method 'onViewClicked'");
        target.tvLevel1 = Utils.castView(view, R.id.tv_level_1, "field 'tvLevel1'", TextView.class);
        level1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLevelRecord = Utils.findRequiredViewAsType(source, R.id.rl_level_record, "field 'rlLevelRecord'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check comes first so that a repeated unbind fails with a clear message instead
        // of a NullPointerException from the click views cleared below.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivClose = null;
        target.ivMedal = null;
        target.tvLevel = null;
        target.tvDate = null;
        target.tvLevel7 = null;
        target.tvLevel6 = null;
        target.tvLevel5 = null;
        target.tvLevel4 = null;
        target.tvLevel3 = null;
        target.tvLevel2 = null;
        target.tvLevel1 = null;
        target.rlLevelRecord = null;

        // Removing each listener drops its reference to target, so the views no longer reach the
        // dialog through it.
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        level7ClickView.setOnClickListener(null);
        level7ClickView = null;
        level6ClickView.setOnClickListener(null);
        level6ClickView = null;
        level5ClickView.setOnClickListener(null);
        level5ClickView = null;
        level4ClickView.setOnClickListener(null);
        level4ClickView = null;
        level3ClickView.setOnClickListener(null);
        level3ClickView = null;
        level2ClickView.setOnClickListener(null);
        level2ClickView = null;
        level1ClickView.setOnClickListener(null);
        level1ClickView = null;

        // Clearing target last makes any later unbind throw.
        this.target = null;
    }
}
