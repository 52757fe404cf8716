/*
 * Connects MineUserInfoActivity's five view fields to the views with matching ids inside a source
 * view, and clears them all again on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widgetfile.MineUserAgentInfoView;
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;
import com.vallavel.lida.ui.widgetfile.MineUserOtherInfoView;
import com.tellelia.widget.TitleBar;

public class MineUserInfoActivity_ViewBinding<T extends MineUserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineUserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.basicInfo = Utils.findRequiredViewAsType(source, R.id.basic_info, "field 'basicInfo'", MineUserBasicInfoView.class);
    target.agentInfo = Utils.findRequiredViewAsType(source, R.id.agent_info, "field 'agentInfo'", MineUserAgentInfoView.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", MineUserOtherInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls every field and drops target, so a second call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.basicInfo = null;
    target.agentInfo = null;
    target.otherInfo = null;

    this.target = null;
  }
}
