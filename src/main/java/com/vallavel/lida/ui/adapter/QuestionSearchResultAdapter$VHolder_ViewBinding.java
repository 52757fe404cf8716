/*
 * Wires the eleven views of a question search result row into the fields of a
 * QuestionSearchResultAdapter.VHolder, and can clear them again. The constructor looks up each
 * view by id under the row's root view and stores it on the target holder. unbind nulls the same
 * fields and then drops the target. The fields are usable only after the constructor has run, and
 * each binding can be unbound once.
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
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class QuestionSearchResultAdapter$VHolder_ViewBinding<T extends QuestionSearchResultAdapter.VHolder> implements Unbinder {
    protected T target;

    /**
     * Keeps the holder so unbind can reach it later. Each Utils.findRequiredViewAsType call takes
     * the view id, a field description for its error message, and the expected class, so a view
     * that is missing or of another type makes this constructor throw instead of failing at first
     * use.
     */
    @UiThread
    public QuestionSearchResultAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        target.answerWenTv = Utils.findRequiredViewAsType(source, R.id.answer_wen_tv, "field 'answerWenTv'", TextView.class);
        target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvWill = Utils.findRequiredViewAsType(source, R.id.tv_will, "field 'tvWill'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.circleAvator = null;
        target.tvName = null;
        target.itemLevel = null;
        target.tvTime = null;
        target.tvPosition = null;
        target.imageDelete = null;
        target.answerWenTv = null;
        target.conditionImage = null;
        target.tvFrom = null;
        target.tvWill = null;
        target.relative = null;
        // The target is dropped last, and that is what makes the next unbind call hit the check
        // above.
        this.target = null;
    }
}
