/*
 * Connects the seven view fields of ElectronicPurseActivity to its layout. The constructor looks
 * up each view by id in source and assigns it to the matching target field, and unbind clears
 * every field and then the target reference.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;
import com.vallavel.lida.ui.widget.ElectronicPurseMoneyView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ElectronicPurseActivity_ViewBinding<T extends ElectronicPurseActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  @UiThread
  public ElectronicPurseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another class; the
    // quoted text names the field in that error.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left1, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'imgRight'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.choose_time, "field 'chooseTime'", ElectronicPurseChooseTimeView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ElectronicPurseMoneyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null after this, so any later use of them in the activity
    // must allow for null.
    target.ll = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.chooseTime = null;
    target.headerView = null;
  }
}
