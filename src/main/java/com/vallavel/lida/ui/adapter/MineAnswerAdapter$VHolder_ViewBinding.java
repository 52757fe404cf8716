/*
 * Binds the four views of an answer row into its holder: person header, nine-image grid, base
 * layout and question text. unbind releases them again. After unbind the target is null, so a
 * second unbind throws IllegalStateException.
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

public class MineAnswerAdapter$VHolder_ViewBinding<T extends MineAnswerAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineAnswerAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a QuestionPersonContentView. The quoted field name
    // appears in that message.
    target.qaPersion = Utils.findRequiredViewAsType(source, R.id.qa_persion, "field 'qaPersion'", QuestionPersonContentView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", LinearLayout.class);
    target.tvAnswerWen = Utils.findRequiredViewAsType(source, R.id.tv_answer_wen, "field 'tvAnswerWen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qaPersion = null;
    target.layoutNineGrid = null;
    target.baseLinear = null;
    target.tvAnswerWen = null;

    this.target = null;
  }
}
