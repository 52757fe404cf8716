/*
 * Binds the ten view fields of a question-detail row holder to views found by id in the inflated
 * row, and clears them again on unbind. The constructor looks up each view with
 * findRequiredViewAsType, which throws if the id is absent or the view has another type, and uses
 * the quoted field name in that error. unbind nulls every field and then the stored target, so a
 * second call hits the null check and throws.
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
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class MyQuestionDetialsAdapter$VHolder_ViewBinding<T extends MyQuestionDetialsAdapter.VHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled here; it is null after unbind, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public MyQuestionDetialsAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field \'itemLevel\'", ImageView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field \'imageDelete\'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field \'tvPosition\'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field \'tvDesc\'", TextView.class);
        target.imageGood = Utils.findRequiredViewAsType(source, R.id.image_good, "field \'imageGood\'", ImageView.class);
        // This lookup requires the project's ConditionImageView type, so a plain image view at
        // this id fails the type check.
        target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image,
                "field \'conditionImage\'", ConditionImageView.class);
        target.tvSetGood = Utils.findRequiredViewAsType(source, R.id.tv_set_good, "field \'tvSetGood\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.image = null;
            target.tvName = null;
            target.itemLevel = null;
            target.imageDelete = null;
            target.tvTime = null;
            target.tvPosition = null;
            target.tvDesc = null;
            target.imageGood = null;
            target.conditionImage = null;
            target.tvSetGood = null;
            // Clearing target last is what makes the next unbind call throw IllegalStateException
            // instead of nulling fields again.
            this.target = null;
        }
    }
}
