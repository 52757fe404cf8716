/*
 * Connects ShoppingCarFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, in ButterKnife's binding form. The constructor looks up each view by id and
 * assigns the typed fields on the target. It also gives eight views a DebouncingOnClickListener
 * that forwards to onViewClicked, and keeps those views in private fields so unbind can detach the
 * listeners. unbind nulls every bound field and listener, and a second call throws.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ShoppingCarFragment_ViewBinding<T extends ShoppingCarFragment> implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Click-bound views kept so unbind can remove their listeners; tv_buy, tv_delete, ll_se_all and
   * ll_de_all are held nowhere else.
   */
  private View viewAllChoose;

  private View viewAllChooseDetele;

  private View viewDetele;

  private View viewGoBuy;

  private View viewBuy;

  private View viewDelete;

  private View viewSelectAll;

  private View viewDeleteAll;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found untyped first, cast for the field,
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_all_choose, "field 'ivAllChoose' and method 'onViewClicked'");
    target.ivAllChoose = Utils.castView(view, R.id.iv_all_choose, "field 'ivAllChoose'", ImageView.class);
    viewAllChoose = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_choose_detele, "field 'ivAllChooseDetele' and method 'onViewClicked'");
    target.ivAllChooseDetele = Utils.castView(view, R.id.iv_all_choose_detele, "field 'ivAllChooseDetele'", ImageView.class);
    viewAllChooseDetele = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detele, "field 'llDetele' and method 'onViewClicked'");
    target.llDetele = Utils.castView(view, R.id.ll_detele, "field 'llDetele'", LinearLayout.class);
    viewDetele = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShoppingCar = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car, "field 'llShoppingCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'", TextView.class);
    viewGoBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'llHave'", LinearLayout.class);
    // These ids have no field; the binding only attaches the click forwarder.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_se_all, "method 'onViewClicked'");
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_de_all, "method 'onViewClicked'");
    viewDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding is one-shot: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.recyclerView = null;
    target.ivAllChoose = null;
    target.tvPrice = null;
    target.llPay = null;
    target.ivAllChooseDetele = null;
    target.llDetele = null;
    target.llShoppingCar = null;
    target.tvGoBuy = null;
    target.llEmpty = null;
    target.llHave = null;

    // Listeners are removed before the references are dropped, so these views stop forwarding
    // clicks to a fragment whose view fields are now null.
    viewAllChoose.setOnClickListener(null);
    viewAllChoose = null;
    viewAllChooseDetele.setOnClickListener(null);
    viewAllChooseDetele = null;
    viewDetele.setOnClickListener(null);
    viewDetele = null;
    viewGoBuy.setOnClickListener(null);
    viewGoBuy = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;

    this.target = null;
  }
}
