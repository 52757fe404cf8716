/*
 * Wires the six views of a StockYunCangAdapter.VHolder: the month header, imgStatus, tvStatus,
 * tvTime1, tvMoney and tvMoneyHite. The constructor fills the holder's fields from the source
 * view, and each lookup throws when its id is absent or the view is of another class. unbind nulls
 * the same six fields and the holder reference, and it throws when called on a binding that is
 * already cleared.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;

public class StockYunCangAdapter$VHolder_ViewBinding<T extends StockYunCangAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StockYunCangAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The header is typed as the custom ElectronicPurseChooseTimeView, so a view of any other
    // class under that id fails the lookup.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ElectronicPurseChooseTimeView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyHite = Utils.findRequiredViewAsType(source, R.id.tv_money_hite, "field 'tvMoneyHite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvTime1 = null;
    target.tvMoney = null;
    target.tvMoneyHite = null;

    this.target = null;
  }
}
