/*
 * Connects GoodDetailsActivity to its layout: the constructor finds each annotated view in source
 * by id, checks its type and assigns it to the matching activity field, then wires each clickable
 * id to onViewClicked. Views that have a click handler are also kept in private fields so that
 * unbind can detach their listeners. unbind works once; it nulls the activity's view fields and
 * the kept views, and a second call throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.R;

public class GoodDetailsActivity_ViewBinding<T extends GoodDetailsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  private View tvAddCarView;

  private View tvBuyNowView;

  private View tvCommitView;

  private View ivBackView;

  private View llKefuView;

  private View llShareView;

  private View viewOffView;

  private View ivGuiCloseView;

  private View ivReduceView;

  private View ivAddView;

  /**
   * Must run on the UI thread. Each lookup throws when the id is missing or the view has another
   * type, and the quoted description names the field in that error, so the layout and the fields
   * must stay in step.
   */
  @UiThread
  public GoodDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each id that needs a click listener.
    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", BGABanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tvXian'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvXiao = Utils.findRequiredViewAsType(source, R.id.tv_xiao, "field 'tvXiao'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.ivGuiImg = Utils.findRequiredViewAsType(source, R.id.iv_gui_img, "field 'ivGuiImg'", ImageView.class);
    target.tvGuiName = Utils.findRequiredViewAsType(source, R.id.tv_gui_name, "field 'tvGuiName'", TextView.class);
    target.tvGuiXian = Utils.findRequiredViewAsType(source, R.id.tv_gui_xian, "field 'tvGuiXian'", TextView.class);
    target.tvGuiYuan = Utils.findRequiredViewAsType(source, R.id.tv_gui_yuan, "field 'tvGuiYuan'", TextView.class);
    target.tvGuiXiao = Utils.findRequiredViewAsType(source, R.id.tv_gui_xiao, "field 'tvGuiXiao'", TextView.class);
    target.recyclerViewGui = Utils.findRequiredViewAsType(source, R.id.recycler_view_gui, "field 'recyclerViewGui'", RecyclerView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.tvKu = Utils.findRequiredViewAsType(source, R.id.tv_ku, "field 'tvKu'", TextView.class);
    // tv_add_car is both a field and a click target: it is found once, cast for the field, kept
    // for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap reaches onViewClicked once; onViewClicked's switch tells the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntel = Utils.findRequiredViewAsType(source, R.id.tv_intel, "field 'tvIntel'", TextView.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    // These ids have a click handler but no field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_off, "method 'onViewClicked'");
    viewOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gui_close, "method 'onViewClicked'");
    ivGuiCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call through. Clears the activity's view fields so it no longer refers to the
   * layout, then detaches and drops each click listener, since each listener refers to target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll = null;
    target.adViewpager = null;
    target.tvName = null;
    target.tvXian = null;
    target.tvYuan = null;
    target.tvXiao = null;
    target.webContent = null;
    target.ivGuiImg = null;
    target.tvGuiName = null;
    target.tvGuiXian = null;
    target.tvGuiYuan = null;
    target.tvGuiXiao = null;
    target.recyclerViewGui = null;
    target.recyclerViewImg = null;
    target.tvNum = null;
    target.tvKu = null;
    target.tvAddCar = null;
    target.tvBuyNow = null;
    target.tvCommit = null;
    target.tvIntel = null;
    target.llHide = null;

    // Listener removal must use the kept views, because the activity's fields were already nulled
    // above.
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    viewOffView.setOnClickListener(null);
    viewOffView = null;
    ivGuiCloseView.setOnClickListener(null);
    ivGuiCloseView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
