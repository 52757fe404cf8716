/*
 * Connects CheckBindWxDialog's annotated fields and click method to the views of an inflated
 * layout. The constructor looks up each required view by id and assigns it to the target. It then
 * attaches debouncing click listeners that call onViewClicked for the save and close views. unbind
 * reverses all of this and can run only once.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectRelativeLayout;

public class CheckBindWxDialog_ViewBinding<T extends CheckBindWxDialog> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the save view's listener; view2131362727 plays the same role
     * for the close view.
     */
    private View view2131364411;

    private View view2131362727;

    @UiThread
    public CheckBindWxDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change shows up here, at bind time.
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.rlCheckContent = Utils.findRequiredViewAsType(source, R.id.rl_check_Content, "field 'rlCheckContent'", RectRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'tvSaveCode' and method 'onViewClicked'");
        target.tvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'tvSaveCode'", TextView.class);
        view2131364411 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on save calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131362727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivQrcode = null;
        target.rlCheckContent = null;
        target.tvSaveCode = null;
        target.ivClose = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into an unbound dialog.
        view2131364411.setOnClickListener(null);
        view2131364411 = null;
        view2131362727.setOnClickListener(null);
        view2131362727 = null;

        this.target = null;
    }
}
