/*
 * Binds the seven view fields of a NewMyTeamAgentAdapter.VHolder to the views in its row, and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and calls the constructor here. The constructor looks up each ID in source and casts
 * the view to the field's type. unbind nulls the same fields and then the target, so a second call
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;

public class NewMyTeamAgentAdapter$VHolder_ViewBinding<T extends NewMyTeamAgentAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewMyTeamAgentAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvNamekey = Utils.findRequiredViewAsType(source, R.id.tv_namekey, "field 'tvNamekey'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
        target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvGradename'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target once lets the null check catch a binding that an earlier unbind
        // already cleared.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvNamekey = null;
        target.line = null;
        target.imageAvator = null;
        target.tvName = null;
        target.tvGradename = null;
        target.tvGrade = null;
        target.imgGrade = null;

        // Clearing the target last is what makes any later unbind call fail the null check above.
        this.target = null;
    }
}
