/*
 * Binds the title bar, share button, refresh layout and header layout of the invite-again screen
 * onto AgentJoinActivity's fields, and nulls them on unbind. Binding fails at once if any of these
 * views is missing or has another type.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.widget.TitleBar;

public class AgentJoinActivity_ViewBinding<T extends AgentJoinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgentJoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.shareRectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'shareRectbutton'", CommonCommitView.class);
    // refreshLayout is required here, so the null check in AgentJoinActivity.initRefresh can only
    // catch a null after unbind.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.shareRectbutton = null;
    target.refreshLayout = null;
    target.framelayout = null;

    this.target = null;
  }
}
