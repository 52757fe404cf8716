/*
 * Connects the twelve view fields of PlantAfterSalesAdapter.VHolder to the children of a row view
 * by id, and clears them again on unbind. ButterKnife.bind in VHolder's constructor reaches this
 * class through the holder's class name. The constructor requires every id to be present with the
 * stated type. unbind sets each field and the held target to null, so a binding can be released
 * only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;

public class PlantAfterSalesAdapter$VHolder_ViewBinding<T extends PlantAfterSalesAdapter.VHolder> implements Unbinder {
    /**
     * Set from construction until unbind and null afterwards; that null is how unbind detects a
     * second call.
     */
    protected T target;

    @UiThread
    public PlantAfterSalesAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and uses the quoted field name in the message, so every one of these ids
        // must exist in the row layout.
        target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
        target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.tvTextview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tvTextview'", TextView.class);
        target.imgAvatarTo = Utils.findRequiredViewAsType(source, R.id.img_avatar_to, "field 'imgAvatarTo'", ImageView.class);
        target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
        target.tvCountTo = Utils.findRequiredViewAsType(source, R.id.tv_count_to, "field 'tvCountTo'", TextView.class);
        target.tvPriceTo = Utils.findRequiredViewAsType(source, R.id.tv_price_to, "field 'tvPriceTo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails fast instead of quietly clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields means the holder no longer references the row's views after unbind.
        target.tvBinahao = null;
        target.tvName = null;
        target.orderOne = null;
        target.layGoods = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvSummary = null;
        target.tvTextview = null;
        target.imgAvatarTo = null;
        target.tvNameTo = null;
        target.tvCountTo = null;
        target.tvPriceTo = null;

        this.target = null;
    }
}
