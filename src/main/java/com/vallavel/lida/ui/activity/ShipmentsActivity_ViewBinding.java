/*
 * Looks up every view the shipments screen needs inside a given root view and stores each one in
 * the matching field of a ShipmentsActivity, then clears those same fields again on unbind. The
 * constructor and unbind work as a pair: the constructor assigns twenty-one fields, and unbind
 * sets the same twenty-one back to null and then drops its own reference to the activity. No click
 * listeners are attached here, so unbind has nothing else to release.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.MarketingView;
import com.vallavel.lida.ui.widget.SingleRadioView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;

public class ShipmentsActivity_ViewBinding<T extends ShipmentsActivity> implements Unbinder {
    /**
     * The activity whose fields were filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread once the layout holding every id below has been inflated under
     * source. Each lookup throws with a message naming the field if its id is absent or the view
     * is not of the stated class, so a layout change that drops or retypes one of these views
     * breaks binding for the whole screen.
     */
    @UiThread
    public ShipmentsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both scroll, a NestedScrollView, and scrollView, a plain ScrollView, are bound, so the
        // layout must contain both ids.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target._LName = Utils.findRequiredViewAsType(source, R.id.l_name, "field '_LName'", LineView.class);
        target.kehuView = Utils.findRequiredViewAsType(source, R.id.kehu, "field 'kehuView'", MarketingView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
        target._LAddress = Utils.findRequiredViewAsType(source, R.id.l_address, "field '_LAddress'", LineView.class);
        target._LTrackingCompare = Utils.findRequiredViewAsType(source, R.id.l_tracking_compare, "field '_LTrackingCompare'", LineView.class);
        target._EdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field '_EdtAddress'", EditText.class);
        target._LPhoneNumber = Utils.findRequiredViewAsType(source, R.id.l_phone_number, "field '_LPhoneNumber'", LineView.class);
        target._LTrackingNumber = Utils.findRequiredViewAsType(source, R.id.l_tracking_number, "field '_LTrackingNumber'", LineView.class);
        target._LGoodsNumber = Utils.findRequiredViewAsType(source, R.id.l_goods_number, "field '_LGoodsNumber'", LineView.class);
        target.lGoodsInfo = Utils.findRequiredViewAsType(source, R.id.l_goods_info, "field 'lGoodsInfo'", LineView.class);
        target._BtnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field '_BtnSubmmit'", CommonCommitView.class);
        target.lTrackingName = Utils.findRequiredViewAsType(source, R.id.l_tracking_name, "field 'lTrackingName'", LineView.class);
        target.lTrackingCount = Utils.findRequiredViewAsType(source, R.id.l_tracking_count, "field 'lTrackingCount'", LineView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.layAddGood = Utils.findRequiredViewAsType(source, R.id.lay_add_good, "field 'layAddGood'", LinearLayout.class);
        target.singleradioview = Utils.findRequiredViewAsType(source, R.id.singleradioview, "field 'singleradioview'", SingleRadioView.class);
    }

    /**
     * Drops the view references so the activity no longer holds views after its layout is gone.
     * Any field added to the constructor needs a matching null assignment here.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.scroll = null;
        target.scrollView = null;
        target._LName = null;
        target.kehuView = null;
        target.tvDismiss = null;
        target.tvBg = null;
        target._LAddress = null;
        target._LTrackingCompare = null;
        target._EdtAddress = null;
        target._LPhoneNumber = null;
        target._LTrackingNumber = null;
        target._LGoodsNumber = null;
        target.lGoodsInfo = null;
        target._BtnSubmmit = null;
        target.lTrackingName = null;
        target.lTrackingCount = null;
        target.layBody = null;
        target.layAddGood = null;
        target.singleradioview = null;

        // Cleared last, so a repeated unbind hits the guard above instead of nulling fields on a
        // stale target.
        this.target = null;
    }
}
