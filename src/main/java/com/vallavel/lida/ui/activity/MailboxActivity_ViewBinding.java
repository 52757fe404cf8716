/*
 * Binds MailboxActivity to its layout. The constructor fills the title bar, the two text fields
 * and the image list from the root view by resource ID, and attaches a click handler on the commit
 * view that calls onViewClicked. unbind clears those fields, detaches the handler and drops the
 * target. It may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MailboxActivity_ViewBinding<T extends MailboxActivity> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public MailboxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    // The commit view is kept here so unbind can remove its listener; the activity has no field
    // for it.
    commitView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // processed, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etTitle = null;
    target.etContent = null;
    target.recyclerView = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
