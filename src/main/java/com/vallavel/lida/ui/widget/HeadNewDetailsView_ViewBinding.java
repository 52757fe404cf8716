/*
 * ButterKnife binding for HeadNewDetailsView: the constructor looks up the three fee TextViews in
 * source by id and stores them in the target's fields, and unbind clears them again.
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * its message.
 */
package com.vallavel.lida.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class HeadNewDetailsView_ViewBinding<T extends HeadNewDetailsView> implements Unbinder {
    protected T target;

    @UiThread
    public HeadNewDetailsView_ViewBinding(T target, View source) {
        this.target = target;
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvGoodsPrice = null;
        target.tvFreight = null;
        target.tvRedPacket = null;

        this.target = null;
    }
}
