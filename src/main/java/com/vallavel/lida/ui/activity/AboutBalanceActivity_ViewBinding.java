/*
 * Binds the views AboutBalanceActivity declares with @BindView to their layout ids, then clears
 * them on unbind. The constructor fills every field, and unbind nulls the same fields and drops
 * the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class AboutBalanceActivity_ViewBinding<T extends AboutBalanceActivity> implements Unbinder {

    protected T target;

    @UiThread
    public AboutBalanceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType requires each id to exist in source with the given type; the
        // quoted field name is only used in its error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rectPay = Utils.findRequiredViewAsType(source, R.id.rect_pay, "field 'rectPay'", RectButton.class);
        target.rectWithdraw = Utils.findRequiredViewAsType(source, R.id.rect_withdraw, "field 'rectWithdraw'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.ll = null;
        target.tvBalance = null;
        target.rectPay = null;
        target.rectWithdraw = null;

        // Dropping the reference lets the activity be collected after unbinding.
        this.target = null;
    }
}
