/*
 * Wires the view fields of a PlantThreeStepActivity to views found under a given root view, and
 * later releases them. The constructor looks up each field by resource id and casts it to that
 * field's declared type. unbind sets the same sixteen fields back to null. The two lists must stay
 * in step, so a field added to one needs the matching line in the other. The only state is the
 * target reference, which also lets unbind run just once.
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
import com.vallavel.lida.ui.view.SodukuGridView;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class PlantThreeStepActivity_ViewBinding<T extends PlantThreeStepActivity> implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, and unbind uses that to detect a second
     * call.
     */
    protected T target;

    @UiThread
    public PlantThreeStepActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. If the layout lacks the id, or the view there has another type,
        // the call throws and its message uses the quoted field description. A layout change
        // therefore fails at bind time instead of leaving a null field to crash later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
        target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        target.tvCommoditycost = Utils.findRequiredViewAsType(source, R.id.tv_commoditycost, "field 'tvCommoditycost'", TextView.class);
        target.tvPackagingfee = Utils.findRequiredViewAsType(source, R.id.tv_packagingfee, "field 'tvPackagingfee'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvZongcost = Utils.findRequiredViewAsType(source, R.id.tv_zongcost, "field 'tvZongcost'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageAlertView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", SodukuGridView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", RectButton.class);
    }

    /**
     * Subclasses that override unbind must call this version so these fields are still released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of returning quietly, so double releases show up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.orderOne = null;
        target.tvSender = null;
        target.tvReceiver = null;
        target.tvCity = null;
        target.tvCode = null;
        target.tvExpress = null;
        target.tvCommoditycost = null;
        target.tvPackagingfee = null;
        target.tvFee = null;
        target.tvZongcost = null;
        target.tvRemark = null;
        target.message = null;
        target.llPay = null;
        target.gridview = null;
        target.submit = null;

        // Dropping the reference last marks this binding as spent and stops it from keeping the
        // activity alive.
        this.target = null;
    }
}
