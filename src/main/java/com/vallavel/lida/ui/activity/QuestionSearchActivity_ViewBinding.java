/*
 * Binds the title bar, search field and search button of QuestionSearchActivity by id from source;
 * unbind nulls those three fields and forgets the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class QuestionSearchActivity_ViewBinding<T extends QuestionSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'titleBar'" ,TitleBar.class);
    // findRequiredViewAsType throws when the id is absent or the view is not the requested class,
    // and uses the quoted field name in the error.
    target.edtSearch = Utils.findRequiredViewAsType(source,R.id.edt_search,"field 'edtSearch'" ,EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source,R.id.tv_search,"field 'tvSearch'" ,TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edtSearch = null;
    target.tvSearch = null;

    this.target = null;
  }
}
