/*
 * Butter Knife binding for MineQuestionDetailsActivity. The constructor finds five views by id in
 * the given root and stores them in the activity's fields, and unbind sets them back to null. The
 * header is not bound here because the activity builds it in code.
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

public class MineQuestionDetailsActivity_ViewBinding<T extends MineQuestionDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineQuestionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time, naming the field given in the
    // message string.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.rectCommit = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
