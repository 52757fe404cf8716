/*
 * Fills the seven view fields of StockYuncangActivity from its layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type; ButterKnife's
 * required lookup throws if a view is missing or has another type. unbind nulls every field and
 * the stored target. After that, code in the activity that runs late, such as the delayed refresh
 * stop, must check those fields for null.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.view.StockPurseMoneyView;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class StockYuncangActivity_ViewBinding<T extends StockYuncangActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. The target is stored first so unbind can reach it later.
   */
  @UiThread
  public StockYuncangActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left1, "field 'imgLeft'", ImageView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.choose_time, "field 'chooseTime'", ElectronicPurseChooseTimeView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", StockPurseMoneyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.imgLeft = null;
    target.tvStock = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.chooseTime = null;
    target.headerView = null;

    this.target = null;
  }
}
