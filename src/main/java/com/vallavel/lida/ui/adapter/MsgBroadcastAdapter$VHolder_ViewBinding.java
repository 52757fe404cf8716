/*
 * Binds the ten view fields of MsgBroadcastAdapter.VHolder to views under a row's root view, and
 * releases them again. The constructor finds each id under source and writes the typed view
 * straight into the holder's package-private fields. unbind nulls the same fields and then its own
 * target reference. ButterKnife.bind in VHolder's constructor reaches this class by name: the
 * holder's binary name, MsgBroadcastAdapter$VHolder, followed by _ViewBinding.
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
import com.tellelia.widget.LineView;

public class MsgBroadcastAdapter$VHolder_ViewBinding<T extends MsgBroadcastAdapter.VHolder>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup throws IllegalStateException, naming the field, when the id is missing under
     * source or the view has another type. So the row layout must supply all ten ids with these
     * widget types.
     */
    @UiThread
    public MsgBroadcastAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete,
                "field 'tvDelete'", TextView.class);
        target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read,
                "field 'tvIsRead'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line,
                "field 'line'", LineView.class);
        target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type,
                "field 'imageType'", ImageView.class);
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title,
                "field 'tvMsgTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle,
                "field 'tvSubtitle'", TextView.class);
        target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime,
                "field 'tvAddtime'", TextView.class);
        target.tvReadType = Utils.findRequiredViewAsType(source, R.id.tv_read_type,
                "field 'tvReadType'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image,
                "field 'image'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear,
                "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvDelete = null;
        target.tvIsRead = null;
        target.line = null;
        target.imageType = null;
        target.tvMsgTitle = null;
        target.tvSubtitle = null;
        target.tvAddtime = null;
        target.tvReadType = null;
        target.image = null;
        target.linearLayout = null;

        // Clearing target last is what lets the null check above catch a repeated unbind.
        this.target = null;
    }
}
