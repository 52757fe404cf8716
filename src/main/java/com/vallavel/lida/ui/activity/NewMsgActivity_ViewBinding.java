/*
 * Binds the seven @BindView fields of NewMsgActivity, three count badges, three clickable rows and
 * the title bar, to views found by id in a source view, using ButterKnife's Unbinder contract.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must supply every one. unbind nulls each field and then the target, and a second unbind throws
 * IllegalStateException.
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
import com.tellelia.widget.TitleBar;

public class NewMsgActivity_ViewBinding<T extends NewMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMsgActivity_ViewBinding(T target, View source) {
    // Held so unbind clears the fields of the same activity it bound.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvConditionCount = Utils.findRequiredViewAsType(source, R.id.tv_condition_count, "field 'tvConditionCount'", TextView.class);
    target.layCondition = Utils.findRequiredViewAsType(source, R.id.lay_condition, "field 'layCondition'", LinearLayout.class);
    target.tvCustorCount = Utils.findRequiredViewAsType(source, R.id.tv_custor_count, "field 'tvCustorCount'", TextView.class);
    target.layCustor = Utils.findRequiredViewAsType(source, R.id.lay_custor, "field 'layCustor'", LinearLayout.class);
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'tvSystemCount'", TextView.class);
    target.laySystem = Utils.findRequiredViewAsType(source, R.id.lay_system, "field 'laySystem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvConditionCount = null;
    target.layCondition = null;
    target.tvCustorCount = null;
    target.layCustor = null;
    target.tvSystemCount = null;
    target.laySystem = null;

    // Clearing the target is what makes a repeated unbind fail fast.
    this.target = null;
  }
}
