/*
 * ButterKnife binding for DailiShipmentActivity. The constructor finds each view by id under
 * source, casts it to the declared type and assigns it to the activity's field; unbind sets the
 * fields back to null. Every lookup is required, so a layout without one of these ids, or with a
 * different view class, fails when binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class DailiShipmentActivity_ViewBinding<T extends DailiShipmentActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread, since it reads the view tree.
   */
  @UiThread
  public DailiShipmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editext = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.hihedlinear = Utils.findRequiredViewAsType(source, R.id.hihed_linear, "field 'hihedlinear'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target._LTrackingNumber = Utils.findRequiredViewAsType(source, R.id.l_tracking_number, "field '_LTrackingNumber'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editext = null;
    target.button = null;
    target.iRecyclerView = null;
    target.hihedlinear = null;
    target.listview = null;
    target.refreshLayout = null;
    target._LTrackingNumber = null;

    this.target = null;
  }
}
