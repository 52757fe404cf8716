/*
 * Connects the activity's @BindView fields to their views and releases them again. The constructor
 * looks up each id in the given source view and assigns the cast result to the matching field of
 * target, and unbind later sets each of those same fields to null and then drops target.
 * ButterKnife.bind in the activity's onCreate creates this binding, and a second call to unbind
 * throws because target is already gone.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineOfInfoView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;

/**
 * Bounding T by the activity lets one binding serve any subclass of that activity, which is held
 * in target until unbind.
 */
public class PendingPaymentDetailsActivity_ViewBinding<T extends PendingPaymentDetailsActivity> implements Unbinder {
    /**
     * A null value here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The constructor touches views, so it has to run on the main thread.
     */
    @UiThread
    public PendingPaymentDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup finds the id under source and casts the view to the given class,
        // and the quoted field name appears in the exception message if the view is missing or has
        // the wrong type.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.relaBg = Utils.findRequiredViewAsType(source, R.id.rela_bg, "field 'relaBg'", RelativeLayout.class);
        target.imgWait = Utils.findRequiredViewAsType(source, R.id.img_wait, "field 'imgWait'", ImageView.class);
        // The activity later switches this header text to cancelled, overdue or paid.
        target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
        target.tvHasTime = Utils.findRequiredViewAsType(source, R.id.tv_has_time, "field 'tvHasTime'", TextView.class);
        target.tvWing = Utils.findRequiredViewAsType(source, R.id.tv_wing, "field 'tvWing'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.textRewmarks = Utils.findRequiredViewAsType(source, R.id.text_rewmarks, "field 'textRewmarks'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        // layMoney, like layCommit below it, is hidden once the order is cancelled, paid or
        // expired.
        target.layMoney = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'layMoney'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.layUserInfo = Utils.findRequiredViewAsType(source, R.id.lay_user_info, "field 'layUserInfo'", LinearLayout.class);
        // The activity appends one FactoryDataItem row here for each goods entry.
        target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
        target.lineCourier = Utils.findRequiredViewAsType(source, R.id.line_courier, "field 'lineCourier'", LineOfInfoView.class);
        target.lineWing = Utils.findRequiredViewAsType(source, R.id.line_wing, "field 'lineWing'", LineOfInfoView.class);
        target.lineGift = Utils.findRequiredViewAsType(source, R.id.line_gift, "field 'lineGift'", LineOfInfoView.class);
        target.lineCourierMoney = Utils.findRequiredViewAsType(source, R.id.line_courier_money, "field 'lineCourierMoney'", LineOfInfoView.class);
        target.linePackaging = Utils.findRequiredViewAsType(source, R.id.line_packaging, "field 'linePackaging'", LineOfInfoView.class);
        target.editRemarkd = Utils.findRequiredViewAsType(source, R.id.edit_remarkd, "field 'editRemarkd'", TextView.class);
        target.layOrderInfo = Utils.findRequiredViewAsType(source, R.id.lay_order_info, "field 'layOrderInfo'", LinearLayout.class);
        target.rbCancle = Utils.findRequiredViewAsType(source, R.id.rb_cancle, "field 'rbCancle'", RectLineButton.class);
        target.rbGoPay = Utils.findRequiredViewAsType(source, R.id.rb_go_pay, "field 'rbGoPay'", RectButton.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", RelativeLayout.class);
        target.layCommit = Utils.findRequiredViewAsType(source, R.id.lay_commit, "field 'layCommit'", LinearLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.lineGoodsPrice = Utils.findRequiredViewAsType(source, R.id.line_goods_price, "field 'lineGoodsPrice'", LineOfInfoView.class);
        target.lineRedPacket = Utils.findRequiredViewAsType(source, R.id.line_red_packet, "field 'lineRedPacket'", LineOfInfoView.class);
        target.lineOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.line_order_total_price, "field 'lineOrderTotalPrice'", LineOfInfoView.class);
        target.layRemark = Utils.findRequiredViewAsType(source, R.id.lay_remark, "field 'layRemark'", LinearLayout.class);
        // The lookup is optional and matches the @Nullable field, since ViewStub.inflate takes the
        // stub out of the hierarchy and the id can then be missing.
        target.stub = Utils.findOptionalViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
    }

    /**
     * A subclass that overrides unbind must call this version so the fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field means the activity no longer holds references to its views after
        // unbinding.
        target.ll = null;
        target.scroll = null;
        target.titleBar = null;
        target.relaBg = null;
        target.imgWait = null;
        target.tvWaitPay = null;
        target.tvHasTime = null;
        target.tvWing = null;
        target.tvMoney = null;
        target.tvName = null;
        target.tvPhone = null;
        target.textRewmarks = null;
        target.tvCode = null;
        target.layMoney = null;
        target.tvAddress = null;
        target.layUserInfo = null;
        target.layGoods = null;
        target.lineCourier = null;
        target.lineWing = null;
        target.lineGift = null;
        target.lineCourierMoney = null;
        target.linePackaging = null;
        target.editRemarkd = null;
        target.layOrderInfo = null;
        target.rbCancle = null;
        target.rbGoPay = null;
        target.layBody = null;
        target.layCommit = null;
        target.tvOrder = null;
        target.tvOrderTime = null;
        target.iv = null;
        target.llOrder = null;
        target.lineGoodsPrice = null;
        target.lineRedPacket = null;
        target.lineOrderTotalPrice = null;
        target.layRemark = null;
        target.stub = null;

        // target is cleared last, and this is what makes a repeat call fail the check above.
        this.target = null;
    }
}
