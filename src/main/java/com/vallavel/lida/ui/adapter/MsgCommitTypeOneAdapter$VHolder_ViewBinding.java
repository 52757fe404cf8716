/*
 * Connects the eleven view fields of MsgCommitTypeOneAdapter.VHolder to views found under a row's
 * root, including a CircleImageView for the avatar, and disconnects them on request. The
 * constructor resolves each id and assigns the typed view directly into the holder. unbind clears
 * the same eleven fields and then drops its target. ButterKnife.bind, called in VHolder's
 * constructor, finds this class by the holder's binary name followed by _ViewBinding.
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
import com.tellelia.widget.shapview.CircleImageView;

public class MsgCommitTypeOneAdapter$VHolder_ViewBinding<T extends MsgCommitTypeOneAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public MsgCommitTypeOneAdapter$VHolder_ViewBinding(T target, View source) {
        // A missing id, or a view of the wrong type, makes findRequiredViewAsType throw
        // IllegalStateException with the field description. So the row layout must define all
        // eleven ids with these types.
        this.target = target;

        target.lay = Utils.findRequiredViewAsType(source, R.id.lay,
                "field 'lay'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
                "field 'tvTime'", TextView.class);
        target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red,
                "field 'imgRed'", ImageView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read,
                "field 'tvRead'", TextView.class);
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator,
                "field 'imgAvator'", CircleImageView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade,
                "field 'imgGrade'", ImageView.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one,
                "field 'tvNameOne'", TextView.class);
        target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two,
                "field 'tvNameTwo'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'tvContent'", TextView.class);
        target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read,
                "field 'tvIsRead'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete,
                "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lay = null;
        target.tvTime = null;
        target.imgRed = null;
        target.tvRead = null;
        target.imgAvator = null;
        target.imgGrade = null;
        target.tvNameOne = null;
        target.tvNameTwo = null;
        target.tvContent = null;
        target.tvIsRead = null;
        target.tvDelete = null;

        // Nulling target after the fields is what arms the check above against a repeated unbind.
        this.target = null;
    }
}
