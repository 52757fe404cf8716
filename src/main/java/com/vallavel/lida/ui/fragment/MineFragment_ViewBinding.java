/*
 * Connects a MineFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in source, checks its class, and stores it on the fragment.
 * For thirteen clickable rows it also installs a listener that forwards the click to
 * target.onViewClicked. unbind undoes both steps: it nulls every bound field, removes each
 * listener through the View references this object keeps, and then drops target. The constructor
 * must run on the UI thread after the layout exists, and unbind may run only once per binding.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.HightLightMineView;
import com.vallavel.lida.ui.widget.LayoutMineNew;
import com.vallavel.lida.ui.widget.MineModuleView;
import com.vallavel.lida.ui.widget.NewMineGuideView;
import com.vallavel.lida.ui.widget.NewMineItemView;
import com.tellelia.utils.MyScrollView;
import com.tellelia.widget.shapview.CircleTextView;

/**
 * T lets a subclass of MineFragment reuse the same lookups. Unbinder is the interface through
 * which unbind is reached.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the last seven
   * rows, which have no field on the fragment.
   */
  private View viewObligation;

  private View viewForreceiving;

  private View viewReceipt;

  private View viewRefundafter;

  private View viewMyZhuanlan;

  private View viewAllorders;

  private View viewMyActivities;

  private View viewMyAddress;

  private View viewMyJoin;

  private View viewMyCertificateOfAuthority;

  private View viewMyCustomerService;

  private View viewMyFeedback;

  private View viewMyTeamOrder;

  /**
   * target is final because each anonymous listener below captures it. A missing id, or a view of
   * another class, makes the Utils lookup throw with the quoted field or method text in its
   * message, so the layout ids and these lookups have to change together.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused reference to each clickable view in turn; after each block its value is copied into
    // the matching private field.
    View view;
    // The ViewStub is found under the id stub1, not stub, so renaming either the field or the
    // layout id needs this line changed too.
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub1, "field 'stub'", ViewStub.class);
    target.nmiv = Utils.findRequiredViewAsType(source, R.id.nmiv, "field 'nmiv'", NewMineItemView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.hiddenTvTo = Utils.findRequiredViewAsType(source, R.id.hidden_tv_to, "field 'hiddenTvTo'", TextView.class);
    target.ivSettingTo = Utils.findRequiredViewAsType(source, R.id.iv_setting_to, "field 'ivSettingTo'", ImageView.class);
    target.tvMsgToNew = Utils.findRequiredViewAsType(source, R.id.tv_msg_to_new, "field 'tvMsgToNew'", TextView.class);
    target.imageSignInToNew = Utils.findRequiredViewAsType(source, R.id.image_sign_in_to_new, "field 'imageSignInToNew'", ImageView.class);
    target.tvSignInToNew = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_to_new, "field 'tvSignInToNew'", CircleTextView.class);
    target.ivSettingToNew = Utils.findRequiredViewAsType(source, R.id.iv_setting_to_new, "field 'ivSettingToNew'", ImageView.class);
    target.hightLightMine = Utils.findRequiredViewAsType(source, R.id.hight_light_mine, "field 'hightLightMine'", HightLightMineView.class);
    target.layoutMineNew = Utils.findRequiredViewAsType(source, R.id.layout_mine_new, "field 'layoutMineNew'", LayoutMineNew.class);
    target.myDynamic = Utils.findRequiredViewAsType(source, R.id.my_dynamic, "field 'myDynamic'", MineModuleView.class);
    target.flSignInNew = Utils.findRequiredViewAsType(source, R.id.fl_sign_in_new, "field 'flSignInNew'", FrameLayout.class);
    target.rlMsgNew = Utils.findRequiredViewAsType(source, R.id.rl_msg_new, "field 'rlMsgNew'", RelativeLayout.class);
    target.newMineGuide = Utils.findRequiredViewAsType(source, R.id.view_new_mine_guide, "field 'newMineGuide'", NewMineGuideView.class);
    // Clickable rows use two steps. findRequiredView names both the field and onViewClicked in its
    // failure text, and castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_obligation, "field 'llObligation' and method 'onViewClicked'");
    target.llObligation = Utils.castView(view, R.id.ll_obligation, "field 'llObligation'", LinearLayout.class);
    viewObligation = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. Every row
    // routes to the single onViewClicked, so the fragment must tell rows apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The CircleTextView next to this row is bound without a listener; only the row's LinearLayout
    // takes clicks.
    target.ctForreceiving = Utils.findRequiredViewAsType(source, R.id.ct_forreceiving, "field 'ctForreceiving'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_forreceiving, "field 'llForreceiving' and method 'onViewClicked'");
    target.llForreceiving = Utils.castView(view, R.id.ll_forreceiving, "field 'llForreceiving'", LinearLayout.class);
    viewForreceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ctReceipt = Utils.findRequiredViewAsType(source, R.id.ct_receipt, "field 'ctReceipt'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receipt, "field 'llReceipt' and method 'onViewClicked'");
    target.llReceipt = Utils.castView(view, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    viewReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ctRefundafter = Utils.findRequiredViewAsType(source, R.id.ct_refundafter, "field 'ctRefundafter'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refundafter, "field 'llRefundafter' and method 'onViewClicked'");
    target.llRefundafter = Utils.castView(view, R.id.ll_refundafter, "field 'llRefundafter'", LinearLayout.class);
    viewRefundafter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike its neighbours, this row has no CircleTextView bound with it.
    view = Utils.findRequiredView(source, R.id.ll_my_zhuanlan, "field 'llMyZhuanlan' and method 'onViewClicked'");
    target.llMyZhuanlan = Utils.castView(view, R.id.ll_my_zhuanlan, "field 'llMyZhuanlan'", LinearLayout.class);
    viewMyZhuanlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ctAllorders = Utils.findRequiredViewAsType(source, R.id.ct_allorders, "field 'ctAllorders'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allorders, "field 'llAllorders' and method 'onViewClicked'");
    target.llAllorders = Utils.castView(view, R.id.ll_allorders, "field 'llAllorders'", LinearLayout.class);
    viewAllorders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, rows bind only the click handler. Nothing is stored on the fragment, so the
    // private field is the only reference to each view, and the failure text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_my_activities, "method 'onViewClicked'");
    viewMyActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "method 'onViewClicked'");
    viewMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_join, "method 'onViewClicked'");
    viewMyJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_certificateofauthority, "method 'onViewClicked'");
    viewMyCertificateOfAuthority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_customerservice, "method 'onViewClicked'");
    viewMyCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_feedback, "method 'onViewClicked'");
    viewMyFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the thirteen listeners. A new clickable row needs a private field, a
    // block like this one, and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_team_order, "method 'onViewClicked'");
    viewMyTeamOrder = view;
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
    // A second call finds target null and throws IllegalStateException rather than failing later
    // on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the fragment outlive its views without holding on to the old
    // hierarchy.
    target.stub = null;
    target.nmiv = null;
    target.scroll = null;
    target.swipeRefresh = null;
    target.hiddenTvTo = null;
    target.ivSettingTo = null;
    target.tvMsgToNew = null;
    target.imageSignInToNew = null;
    target.tvSignInToNew = null;
    target.ivSettingToNew = null;
    target.hightLightMine = null;
    target.layoutMineNew = null;
    target.myDynamic = null;
    target.flSignInNew = null;
    target.rlMsgNew = null;
    target.newMineGuide = null;
    target.llObligation = null;
    target.ctForreceiving = null;
    target.llForreceiving = null;
    target.ctReceipt = null;
    target.llReceipt = null;
    target.ctRefundafter = null;
    target.llRefundafter = null;
    target.llMyZhuanlan = null;
    target.ctAllorders = null;
    target.llAllorders = null;

    // Listeners are removed because each one captures target; left on the views, they would keep
    // the fragment reachable from the view tree.
    viewObligation.setOnClickListener(null);
    viewObligation = null;
    viewForreceiving.setOnClickListener(null);
    viewForreceiving = null;
    viewReceipt.setOnClickListener(null);
    viewReceipt = null;
    viewRefundafter.setOnClickListener(null);
    viewRefundafter = null;
    viewMyZhuanlan.setOnClickListener(null);
    viewMyZhuanlan = null;
    viewAllorders.setOnClickListener(null);
    viewAllorders = null;
    // These seven rows were never stored on the fragment, so this is the only place their
    // listeners are removed.
    viewMyActivities.setOnClickListener(null);
    viewMyActivities = null;
    viewMyAddress.setOnClickListener(null);
    viewMyAddress = null;
    viewMyJoin.setOnClickListener(null);
    viewMyJoin = null;
    viewMyCertificateOfAuthority.setOnClickListener(null);
    viewMyCertificateOfAuthority = null;
    viewMyCustomerService.setOnClickListener(null);
    viewMyCustomerService = null;
    viewMyFeedback.setOnClickListener(null);
    viewMyFeedback = null;
    viewMyTeamOrder.setOnClickListener(null);
    viewMyTeamOrder = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
