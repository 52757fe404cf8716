/*
 * Fills the annotated view fields of MyQuestionContentActivity from the inflated layout, and sets
 * them back to null on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MyQuestionView;
import com.vallavel.lida.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MyQuestionContentActivity_ViewBinding<T extends MyQuestionContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail at once if an id is missing or the view has another class.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderMyQuestionContent.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", MyQuestionView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared so the activity holds no views after unbinding.
    target._TitleBar = null;
    target.header = null;
    target.items = null;
    target.rectCommit = null;

    this.target = null;
  }
}
