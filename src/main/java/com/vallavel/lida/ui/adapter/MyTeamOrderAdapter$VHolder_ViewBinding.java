/*
 * Connects a team order row holder's six fields (avatar, name, phone, rank, order count and total
 * price) to views found by id in the row, and clears them on unbind. Each lookup throws if the id
 * is absent or the view's type does not match. After unbind the fields and target are all null, so
 * a second unbind throws IllegalStateException.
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

public class MyTeamOrderAdapter$VHolder_ViewBinding<T extends MyTeamOrderAdapter.VHolder>
        implements Unbinder {
    /**
     * The holder being filled; null means the bindings were already cleared.
     */
    protected T target;

    @UiThread
    public MyTeamOrderAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field \'imgAvator\'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field \'tvPhone\'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field \'tvRank\'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field \'tvOrder\'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field \'tvPrice\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.imgAvator = null;
            target.tvName = null;
            target.tvPhone = null;
            target.tvRank = null;
            target.tvOrder = null;
            target.tvPrice = null;
            // Clearing target last is what the null check above relies on.
            this.target = null;
        }
    }
}
