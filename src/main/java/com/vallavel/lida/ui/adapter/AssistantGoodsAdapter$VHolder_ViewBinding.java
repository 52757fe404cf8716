/*
 * Connects an assistant goods row holder to the views of its inflated row and later detaches them.
 * The constructor keeps the holder as target and fills its five view fields from source by id.
 * unbind nulls those fields and the target, so it can run once per binding and a second call
 * throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class AssistantGoodsAdapter$VHolder_ViewBinding<T extends AssistantGoodsAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AssistantGoodsAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field text in its message, if source has no view
        // with that id or the view is not of the given class.
        target.ivGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo, "field 'ivGoodsPhoto'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'tvMoneyFlag'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGoodsPhoto = null;
        target.tvGoodsName = null;
        target.tvMoneyFlag = null;
        target.tvGoodsPrice = null;
        target.tvShare = null;

        this.target = null;
    }
}
