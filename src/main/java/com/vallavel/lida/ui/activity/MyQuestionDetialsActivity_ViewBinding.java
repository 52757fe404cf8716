/*
 * Fills the annotated view fields of MyQuestionDetialsActivity, including the recycler and its
 * refresh layout, from the inflated layout, and sets them back to null on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MyQuestionDetialsActivity_ViewBinding<T extends MyQuestionDetialsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionDetialsActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can null the same five fields.
    this.target = target;

    // Required lookups: a missing id or a view of the wrong class throws while binding, so the
    // activity never sees a null view here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Allows only one unbind; after it, target is null and another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.rectCommit = null;

    // Dropping the target reference both marks the binding as used and releases the activity.
    this.target = null;
  }
}
