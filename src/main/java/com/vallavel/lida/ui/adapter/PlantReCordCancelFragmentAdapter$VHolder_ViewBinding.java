/*
 * Connects the seven view fields of PlantReCordCancelFragmentAdapter.VHolder to the children of a
 * row view by id, and clears them again on unbind. ButterKnife.bind in VHolder's constructor
 * reaches this class through the holder's class name. The constructor requires each id to be
 * present with the right type. unbind nulls each field and the target, so a second unbind throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;

public class PlantReCordCancelFragmentAdapter$VHolder_ViewBinding<T extends PlantReCordCancelFragmentAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlantReCordCancelFragmentAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another class, and names the
        // field in the message.
        target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
        target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBinahao = null;
        target.tvName = null;
        target.orderOne = null;
        target.layGoods = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvSummary = null;

        this.target = null;
    }
}
