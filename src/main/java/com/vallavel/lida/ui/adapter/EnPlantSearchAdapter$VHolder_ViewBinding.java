/*
 * Links the twelve view fields of EnPlantSearchAdapter.VHolder to the views of an
 * item_plant_record_f row and later releases them. ButterKnife.bind in the holder's constructor
 * reaches this class through the holder's name plus _ViewBinding. The constructor looks up each
 * required id in the row it is given. unbind nulls the same fields so the holder no longer refers
 * to the views.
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

public class EnPlantSearchAdapter$VHolder_ViewBinding<T extends EnPlantSearchAdapter.VHolder>
        implements Unbinder {
    /**
     * The holder being bound; set to null by unbind, which marks this binding as cleared.
     */
    protected T target;

    @UiThread
    public EnPlantSearchAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the row or the view found there has
        // another type; the quoted string names the field in that error.
        target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao,
                "field 'tvBinahao'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name,
                "field 'tvName'", TextView.class);
        target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one,
                "field 'orderOne'", OrderGoodsView.class);
        target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods,
                "field 'layGoods'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
                "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number,
                "field 'tvNumber'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary,
                "field 'tvSummary'", TextView.class);
        target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after,
                "field 'llAfter'", LinearLayout.class);
        // imgAvatarTo and the other *To views are only filled in after-sales mode; the waybill
        // mode hides their container.
        target.imgAvatarTo = Utils.findRequiredViewAsType(source, R.id.img_avatar_to,
                "field 'imgAvatarTo'", ImageView.class);
        target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to,
                "field 'tvNameTo'", TextView.class);
        target.tvCountTo = Utils.findRequiredViewAsType(source, R.id.tv_count_to,
                "field 'tvCountTo'", TextView.class);
        target.tvPriceTo = Utils.findRequiredViewAsType(source, R.id.tv_price_to,
                "field 'tvPriceTo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBinahao = null;
        target.tvName = null;
        target.orderOne = null;
        target.layGoods = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvSummary = null;
        target.llAfter = null;
        target.imgAvatarTo = null;
        target.tvNameTo = null;
        target.tvCountTo = null;
        target.tvPriceTo = null;

        // Cleared last, after the fields, so a repeated call is caught by the check above.
        this.target = null;
    }
}
