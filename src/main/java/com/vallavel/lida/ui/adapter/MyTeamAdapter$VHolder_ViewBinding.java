/*
 * Fills the avatar, name and phone fields of a team row holder from views found by id in the row,
 * and clears them on unbind. Each lookup throws if its id is missing or the view has the wrong
 * type. unbind nulls the three fields and target, so calling it twice throws
 * IllegalStateException.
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

public class MyTeamAdapter$VHolder_ViewBinding<T extends MyTeamAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyTeamAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field \'imgAvator\'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field \'tvPhone\'", TextView.class);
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
            // A null target marks the bindings as cleared for the check above.
            this.target = null;
        }
    }
}
