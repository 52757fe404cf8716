/*
 * Connects the five view fields of a row holder to views in source by id, then nulls them all on
 * unbind. The constructor fills target before any binding code reads its fields. Unbind may run
 * only once: it clears target, so a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.QAHeaderView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MyQuestionAndAnswerAdapter$VHolder_ViewBinding<T extends MyQuestionAndAnswerAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionAndAnswerAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view found is not of the given type, and the
    // message names the field.
    target.qaHeaderInfo = Utils.findRequiredViewAsType(source, R.id.qa_header_info, "field 'qaHeaderInfo'", QAHeaderView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvWill = Utils.findRequiredViewAsType(source, R.id.tv_will, "field 'tvWill'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qaHeaderInfo = null;
    target.conditionImage = null;
    target.tvFrom = null;
    target.tvWill = null;
    target.relative = null;

    this.target = null;
  }
}
