/*
 * Wires ReportActivity's title bar and its nine clickable labels to the views in source, and
 * routes every label click to onViewClicked. Each clickable view is looked up, cast into its field
 * and given a DebouncingOnClickListener. That listener forwards the clicked view, so onViewClicked
 * can branch on its id. The views are also kept in private fields so unbind can remove the
 * listeners as well as null the activity's fields. unbind may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
    protected T target;

    /**
     * The binding's own references to the clickable views. unbind still needs them after it has
     * nulled the activity's fields.
     */
    private View tvLaView;
    private View tvHuangView;
    private View tvBushiView;
    private View tvRenView;
    private View tvHaiView;
    private View tvChaoView;
    private View tvWeiView;
    private View tvZhaView;
    private View tvReportView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    @UiThread
    public ReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // One local is reused for every lookup. Each block looks up, casts, stores and attaches
        // before the next lookup reassigns it, so those steps must stay together.
        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // TextView. Both name the field and method in the message.
        view = Utils.findRequiredView(source, R.id.tv_la, "field 'tvLa' and method 'onViewClicked'");
        target.tvLa = Utils.castView(view, R.id.tv_la, "field 'tvLa'", TextView.class);
        tvLaView = view;
        // Butter Knife's debouncing listener ignores further clicks on any view using it until the
        // main thread has handled the current click, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_huang, "field 'tvHuang' and method 'onViewClicked'");
        target.tvHuang = Utils.castView(view, R.id.tv_huang, "field 'tvHuang'", TextView.class);
        tvHuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bushi, "field 'tvBushi' and method 'onViewClicked'");
        target.tvBushi = Utils.castView(view, R.id.tv_bushi, "field 'tvBushi'", TextView.class);
        tvBushiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ren, "field 'tvRen' and method 'onViewClicked'");
        target.tvRen = Utils.castView(view, R.id.tv_ren, "field 'tvRen'", TextView.class);
        tvRenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hai, "field 'tvHai' and method 'onViewClicked'");
        target.tvHai = Utils.castView(view, R.id.tv_hai, "field 'tvHai'", TextView.class);
        tvHaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chao, "field 'tvChao' and method 'onViewClicked'");
        target.tvChao = Utils.castView(view, R.id.tv_chao, "field 'tvChao'", TextView.class);
        tvChaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wei, "field 'tvWei' and method 'onViewClicked'");
        target.tvWei = Utils.castView(view, R.id.tv_wei, "field 'tvWei'", TextView.class);
        tvWeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zha, "field 'tvZha' and method 'onViewClicked'");
        target.tvZha = Utils.castView(view, R.id.tv_zha, "field 'tvZha'", TextView.class);
        tvZhaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The report button shares onViewClicked with the reason labels; its case submits instead
        // of selecting a reason.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls the activity's fields, then detaches each listener through the stored views, so no
     * listener keeps the activity reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvLa = null;
        target.tvHuang = null;
        target.tvBushi = null;
        target.tvRen = null;
        target.tvHai = null;
        target.tvChao = null;
        target.tvWei = null;
        target.tvZha = null;
        target.tvReport = null;

        // Each listener is removed before its reference is dropped; in the other order, the view
        // needed to detach it would already be gone.
        tvLaView.setOnClickListener(null);
        tvLaView = null;
        tvHuangView.setOnClickListener(null);
        tvHuangView = null;
        tvBushiView.setOnClickListener(null);
        tvBushiView = null;
        tvRenView.setOnClickListener(null);
        tvRenView = null;
        tvHaiView.setOnClickListener(null);
        tvHaiView = null;
        tvChaoView.setOnClickListener(null);
        tvChaoView = null;
        tvWeiView.setOnClickListener(null);
        tvWeiView = null;
        tvZhaView.setOnClickListener(null);
        tvZhaView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;

        // Clearing target makes a second unbind hit the check above.
        this.target = null;
    }
}
