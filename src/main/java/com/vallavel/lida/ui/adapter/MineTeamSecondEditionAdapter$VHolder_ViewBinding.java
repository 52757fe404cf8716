/*
 * Looks up six views of a team row (line, level number, avatar, name, agent level and phone) and
 * stores them in the holder. Unbind nulls all six and then the holder reference, so it may run
 * only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MineTeamSecondEditionAdapter$VHolder_ViewBinding<T extends MineTeamSecondEditionAdapter.VHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public MineTeamSecondEditionAdapter$VHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    // Each lookup throws, quoting the field name, if its id is missing from the row or its view
    // has a different type. Note that line must be a TextView.
    holder.line = Utils.findRequiredViewAsType(source,  R.id.line, "field 'line'", TextView.class);
    holder.tvLevelNum = Utils.findRequiredViewAsType(source,  R.id.tv_level_num, "field 'tvLevelNum'", TextView.class);
    holder.imgAvator = Utils.findRequiredViewAsType(source,  R.id.img_avator, "field 'imgAvator'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source,  R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvAgentLevel = Utils.findRequiredViewAsType(source,  R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source,  R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.line = null;
    holder.tvLevelNum = null;
    holder.imgAvator = null;
    holder.tvName = null;
    holder.tvAgentLevel = null;
    holder.tvPhone = null;

    // The reference is cleared last, so a second unbind hits the null check and throws.
    this.holder = null;
  }
}
