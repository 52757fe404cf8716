/*
 * Binds the avatar, name and description views of a team row into the holder by id, and nulls them
 * on unbind. Unbind may run only once: it clears its holder reference, so a repeat call throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class MineTeamAdapter$VHolder_ViewBinding<T extends MineTeamAdapter.VHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public MineTeamAdapter$VHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    // Throws, quoting the field name, if the id is absent from the row or the view is not a
    // CircleImageView.
    holder.circleAvator = Utils.findRequiredViewAsType(source,  R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source,  R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source,  R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.circleAvator = null;
    holder.tvName = null;
    holder.tvDesc = null;

    this.holder = null;
  }
}
