/*
 * Binds the four view fields of an OrderAssistantAdapter.VHolder (title, avatar, name and the
 * nested goods list) to views in its row, and clears them on unbind. Each view is looked up by ID
 * in source and cast to its field's type. unbind nulls the fields and then the target, so a second
 * call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class OrderAssistantAdapter$VHolder_ViewBinding<T extends OrderAssistantAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderAssistantAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The nested RecyclerView is bound like the other views; OrderAssistantAdapter.bindHolder
        // sets its adapter later.
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.rvShop = null;

        this.target = null;
    }
}
