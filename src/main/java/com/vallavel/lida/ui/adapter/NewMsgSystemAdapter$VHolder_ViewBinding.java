/*
 * Ties a system-message row holder to its nine views: the constructor finds each by id inside the
 * row, checks its class and stores it on the holder. unbind clears every one of those fields and
 * then the target, so a second unbind throws.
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

public class NewMsgSystemAdapter$VHolder_ViewBinding<T extends NewMsgSystemAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewMsgSystemAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another class makes that lookup throw, so each of these ids
        // must exist in the row layout with the listed type.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
        target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after unbind has run, which is how a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTime = null;
        target.imgRed = null;
        target.tvRead = null;
        target.imgType = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.lay = null;
        target.tvIsRead = null;
        target.tvDelete = null;

        this.target = null;
    }
}
