/*
 * Fills the annotated view fields of MyQuestionCommitActivity from the inflated layout, and sets
 * them back to null on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MyQuestionCommitActivity_ViewBinding<T extends MyQuestionCommitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionCommitActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here instead of
    // leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_image, "field 'picsRecyclerView'", PicsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works only once: after the first call target is null, so a second call throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editContent = null;
    target.rectCommit = null;
    target.layBody = null;
    target.picsRecyclerView = null;

    // Clearing target is what makes a repeat unbind fail at once.
    this.target = null;
  }
}
