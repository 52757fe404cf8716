/*
 * Binds the five views of CourseNoteEditActivity by id in the constructor and nulls them in
 * unbind. A missing or mistyped view makes the lookup throw, and calling unbind twice throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

@SuppressWarnings("unchecked")
public class CourseNoteEditActivity_ViewBinding<T extends CourseNoteEditActivity> implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind.
   */
  protected T target;

  @UiThread
  public CourseNoteEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.hiheLinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hiheLinear'", LinearLayout.class);
    // ll is looked up last although it is declared first. Each lookup stands alone, so the order
    // has no effect.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edContent = null;
    target.textview = null;
    target.hiheLinear = null;
    target.ll = null;

    // Marks this binding as cleared, so a later unbind throws.
    this.target = null;
  }
}
