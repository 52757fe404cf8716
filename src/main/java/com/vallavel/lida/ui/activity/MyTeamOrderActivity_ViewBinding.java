/*
 * Binds seven views from the team order layout into a MyTeamOrderActivity's fields, and nulls them
 * again in unbind. The constructor must run first, and a second unbind throws because the target
 * has already been cleared.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MyTeamOrderActivity_ViewBinding<T extends MyTeamOrderActivity> implements Unbinder {
  /**
   * Non-null only from construction until unbind. unbind uses that null as its guard against being
   * called twice.
   */
  protected T target;

  @UiThread
  public MyTeamOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws if any id is missing under source or the view is not of the declared
    // class; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the null check and the clearing on a single reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgAvator = null;
    target.tvName = null;
    target.tvRank = null;
    target.tvPhone = null;
    target.iRecyclerView = null;
    target.noData = null;

    // Cleared last so that any repeated unbind throws instead of doing nothing.
    this.target = null;
  }
}
