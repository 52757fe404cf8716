/*
 * Binds fifteen views from the team screen's layout into fields of a MyTeamActivity, and clears
 * them again. The constructor looks up each view by id under the given root and assigns it to the
 * target. unbind later nulls the same fields. The constructor must run before unbind, and unbind
 * may run only once, because a second call finds no target and throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards. unbind uses that null to detect
   * a repeated call.
   */
  protected T target;

  @UiThread
  public MyTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. If an id is absent under source, or the view found has a different
    // class, ButterKnife throws, and the quoted field name appears in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.layLevel = Utils.findRequiredViewAsType(source, R.id.lay_level, "field 'layLevel'", LinearLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", RecyclerView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    // The ViewStub itself is bound, not the view it inflates. Once inflated, a stub removes itself
    // from its parent, so this field then points at a detached stub.
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and all the clearing steps work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the views, so nothing holds them
    // after the layout is gone.
    target.titleBar = null;
    target.editSearch = null;
    target.laySearch = null;
    target.layLevel = null;
    target.iRecyclerView = null;
    target.imgAvator = null;
    target.tvName = null;
    target.imgCode = null;
    target.tvAgentLevel = null;
    target.imgPhone = null;
    target.tvPhone = null;
    target.noData = null;
    target.layBody = null;
    target.stub = null;
    target.relativelayout = null;

    // Cleared last so that any later unbind call fails loudly instead of silently repeating the
    // work.
    this.target = null;
  }
}
