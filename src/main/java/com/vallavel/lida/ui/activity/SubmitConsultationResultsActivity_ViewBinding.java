/*
 * Binds the consultation results screen's views into the activity's fields and clears them again.
 * The constructor looks up each view by id under the given root and assigns it to the matching
 * field. unbind nulls the same fields, so the constructor needs an inflated layout, and unbind
 * works only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SubmitConsultationResultsActivity_ViewBinding<T extends SubmitConsultationResultsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubmitConsultationResultsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted field name goes into the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.rect = Utils.findRequiredViewAsType(source, R.id.rect, "field 'rect'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvContent = null;
    target.conditionImage = null;
    target.rect = null;
    target.layBody = null;
    target.tvNull = null;

    // Cleared last, so any later unbind call reaches the check above.
    this.target = null;
  }
}
