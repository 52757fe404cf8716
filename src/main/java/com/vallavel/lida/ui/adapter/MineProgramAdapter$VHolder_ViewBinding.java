/*
 * Connects the six view fields of a question-list row holder to views in its layout by id and
 * releases them later. The constructor uses ButterKnife's required-view lookup, which raises an
 * error naming the field when a view is missing. unbind nulls each field and then the target, and
 * a second unbind throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.QuestionPersonContentView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class MineProgramAdapter$VHolder_ViewBinding<T extends MineProgramAdapter.VHolder> implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  protected T target;

  @UiThread
  public MineProgramAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted name goes into the error raised when the qa_persion view is absent or of another
    // type.
    target.qaPersion = Utils.findRequiredViewAsType(source, R.id.qa_persion, "field 'qaPersion'", QuestionPersonContentView.class);
    target.tvAnswerDa = Utils.findRequiredViewAsType(source, R.id.tv_answer_da, "field 'tvAnswerDa'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", LinearLayout.class);
    target.tvWillto = Utils.findRequiredViewAsType(source, R.id.tv_willto, "field 'tvWillto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qaPersion = null;
    target.tvAnswerDa = null;
    target.layoutNineGrid = null;
    target.tvClass = null;
    target.baseLinear = null;
    target.tvWillto = null;

    // The target is cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
