/*
 * Binds the views of a LayoutMineNew target from a source view hierarchy and routes clicks on nine
 * views to target.onViewClicked. The constructor looks up each id, casts it to the field's
 * declared type and assigns it to the target. For each id that also has a click handler, the raw
 * view is kept in a private field so that unbind can detach its listener. unbind nulls every bound
 * field, removes the nine listeners and finally clears target, following Butter Knife's Unbinder
 * contract.
 */
package com.vallavel.lida.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.roundprogressbar.RxRoundProgressBar;
import com.tellelia.widget.shapview.CircleTextView;

/**
 * The type bound T lets subclasses of LayoutMineNew use this binding. Every field assigned below
 * must be reachable from this package.
 */
public class LayoutMineNew_ViewBinding<T extends LayoutMineNew> implements Unbinder {
  /**
   * Held from construction until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds a view that received a click listener. unbind uses them to remove
   * the listeners.
   */
  private View ivSettingNewView;

  private View llMyWingView;

  private View tvFansCountNewView;

  private View tvFocusOnCountNewView;

  private View imgAvatarNewView;

  private View imageMsgNewView;

  private View llCustomerView;

  private View llIntegralView;

  private View rlSinginView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id makes Butter Knife throw
   * an exception whose message includes the quoted description string.
   */
  @UiThread
  public LayoutMineNew_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable lookup, before its value is copied into the
    // matching private field.
    View view;
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept besides the target field.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.llTopNew = Utils.findRequiredViewAsType(source, R.id.ll_top_new, "field 'llTopNew'", LinearLayout.class);
    // For clickable views, the lookup and the cast are split so the raw View can be stored for
    // unbind. castView throws if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.image_msg_new, "field 'imageMsgNew' and method 'onViewClicked'");
    target.imageMsgNew = Utils.castView(view, R.id.image_msg_new, "field 'imageMsgNew'", ImageView.class);
    imageMsgNewView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method. The passed view v is what tells the target
        // which control was tapped.
        target.onViewClicked(v);
      }
    });
    target.hiddenTvNew = Utils.findRequiredViewAsType(source, R.id.hidden_tv_new, "field 'hiddenTvNew'", TextView.class);
    target.imageSignNew = Utils.findRequiredViewAsType(source, R.id.image_sign_new, "field 'imageSignNew'", ImageView.class);
    target.tvSignInPointNew = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_point_new, "field 'tvSignInPointNew'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_new, "field 'ivSettingNew' and method 'onViewClicked'");
    target.ivSettingNew = Utils.castView(view, R.id.iv_setting_new, "field 'ivSettingNew'", ImageView.class);
    ivSettingNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMessageNew = Utils.findRequiredViewAsType(source, R.id.rv_message_new, "field 'rvMessageNew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_avatar_new, "field 'imgAvatarNew' and method 'onViewClicked'");
    target.imgAvatarNew = Utils.castView(view, R.id.img_avatar_new, "field 'imgAvatarNew'", ImageView.class);
    imgAvatarNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameNew = Utils.findRequiredViewAsType(source, R.id.tv_name_new, "field 'tvNameNew'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tv_customer_count_new = Utils.findRequiredViewAsType(source, R.id.tv_customer_count_new, "field 'tv_customer_count_new'", TextView.class);
    target.tv_integral_count_new = Utils.findRequiredViewAsType(source, R.id.tv_integral_count_new, "field 'tv_integral_count_new'", TextView.class);
    target.tvTeamCountNew = Utils.findRequiredViewAsType(source, R.id.tv_team_count_new, "field 'tvTeamCountNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_on_count_new, "field 'tvFocusOnCountNew' and method 'onViewClicked'");
    target.tvFocusOnCountNew = Utils.castView(view, R.id.tv_focus_on_count_new, "field 'tvFocusOnCountNew'", TextView.class);
    tvFocusOnCountNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_count_new, "field 'tvFansCountNew' and method 'onViewClicked'");
    target.tvFansCountNew = Utils.castView(view, R.id.tv_fans_count_new, "field 'tvFansCountNew'", TextView.class);
    tvFansCountNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrowthNew = Utils.findRequiredViewAsType(source, R.id.tv_growth_new, "field 'tvGrowthNew'", TextView.class);
    // The progress bar is bound by type like the plain views. A layout element of a different
    // class fails the cast here.
    target.progressLevelNew = Utils.findRequiredViewAsType(source, R.id.progress_level_new, "field 'progressLevelNew'", RxRoundProgressBar.class);
    target.tvWingCountNew = Utils.findRequiredViewAsType(source, R.id.tv_wing_count_new, "field 'tvWingCountNew'", TextView.class);
    target.tvAgentDateNew = Utils.findRequiredViewAsType(source, R.id.tv_agent_date_new, "field 'tvAgentDateNew'", TextView.class);
    target.ivMsgFlagNew = Utils.findRequiredViewAsType(source, R.id.iv_msg_flag_new, "field 'ivMsgFlagNew'", ImageView.class);
    target.tvMsgContentNew = Utils.findRequiredViewAsType(source, R.id.tv_msg_content_new, "field 'tvMsgContentNew'", TextView.class);
    target.tvMsgOperateNew = Utils.findRequiredViewAsType(source, R.id.tv_msg_operate_new, "field 'tvMsgOperateNew'", TextView.class);
    // The field rlMsgNew is bound to the id rl_apply_agent. Renaming that id in the layout
    // requires changing it here as well.
    target.rlMsgNew = Utils.findRequiredViewAsType(source, R.id.rl_apply_agent, "field 'rlMsgNew'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_wing, "field 'llMyWing' and method 'onViewClicked'");
    target.llMyWing = Utils.castView(view, R.id.ll_my_wing, "field 'llMyWing'", LinearLayout.class);
    llMyWingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hittenUpdateNew = Utils.findRequiredViewAsType(source, R.id.hitten_update_new, "field 'hittenUpdateNew'", TextView.class);
    target.rlZh = Utils.findRequiredViewAsType(source, R.id.rl_Zh, "field 'rlZh'", RelativeLayout.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    target.llMei = Utils.findRequiredViewAsType(source, R.id.ll_mei, "field 'llMei'", LinearLayout.class);
    target.tvMei = Utils.findRequiredViewAsType(source, R.id.tv_mei, "field 'tvMei'", TextView.class);
    target.llBao = Utils.findRequiredViewAsType(source, R.id.ll_bao, "field 'llBao'", LinearLayout.class);
    target.tvBao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    target.rlEn = Utils.findRequiredViewAsType(source, R.id.rl_En, "field 'rlEn'", RelativeLayout.class);
    target.imgAvatarNewto = Utils.findRequiredViewAsType(source, R.id.img_avatar_newto, "field 'imgAvatarNewto'", ImageView.class);
    target.tvNameNewtto = Utils.findRequiredViewAsType(source, R.id.tv_name_newtto, "field 'tvNameNewtto'", TextView.class);
    target.tvTeamCountNewto = Utils.findRequiredViewAsType(source, R.id.tv_team_count_newto, "field 'tvTeamCountNewto'", TextView.class);
    target.tvOne1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tvOne1'", TextView.class);
    target.tvOne2 = Utils.findRequiredViewAsType(source, R.id.tv_one2, "field 'tvOne2'", TextView.class);
    target.tvOne3 = Utils.findRequiredViewAsType(source, R.id.tv_one3, "field 'tvOne3'", TextView.class);
    target.tvOne4 = Utils.findRequiredViewAsType(source, R.id.tv_one4, "field 'tvOne4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_singin, "field 'rlSingin' and method 'onViewClicked'");
    target.rlSingin = Utils.castView(view, R.id.rl_singin, "field 'rlSingin'", RelativeLayout.class);
    rlSinginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    // ll_customer and ll_integral are bound only for clicks and have no target field.
    // llCustomerView and llIntegralView are the binding's only references to them.
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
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
    // The target is read into a local and checked, so a second unbind fails with a clear message
    // instead of dereferencing null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the target from keeping the view hierarchy alive after unbinding.
    target.tvNew = null;
    target.llTopNew = null;
    target.imageMsgNew = null;
    target.hiddenTvNew = null;
    target.imageSignNew = null;
    target.tvSignInPointNew = null;
    target.ivSettingNew = null;
    target.rvMessageNew = null;
    target.imgAvatarNew = null;
    target.tvNameNew = null;
    target.rlCard = null;
    target.tv_customer_count_new = null;
    target.tv_integral_count_new = null;
    target.tvTeamCountNew = null;
    target.tvFocusOnCountNew = null;
    target.tvFansCountNew = null;
    target.tvGrowthNew = null;
    target.progressLevelNew = null;
    target.tvWingCountNew = null;
    target.tvAgentDateNew = null;
    target.ivMsgFlagNew = null;
    target.tvMsgContentNew = null;
    target.tvMsgOperateNew = null;
    target.rlMsgNew = null;
    target.llMyWing = null;
    target.hittenUpdateNew = null;
    target.rlZh = null;
    target.llTeam = null;
    target.llMei = null;
    target.tvMei = null;
    target.llBao = null;
    target.tvBao = null;
    target.rlEn = null;
    target.imgAvatarNewto = null;
    target.tvNameNewtto = null;
    target.tvTeamCountNewto = null;
    target.tvOne1 = null;
    target.tvOne2 = null;
    target.tvOne3 = null;
    target.tvOne4 = null;
    target.rlSingin = null;
    target.tvQian = null;

    // Each anonymous listener captures target, so removing the listeners also drops the views'
    // references back to it.
    imageMsgNewView.setOnClickListener(null);
    imageMsgNewView = null;
    ivSettingNewView.setOnClickListener(null);
    ivSettingNewView = null;
    imgAvatarNewView.setOnClickListener(null);
    imgAvatarNewView = null;
    tvFocusOnCountNewView.setOnClickListener(null);
    tvFocusOnCountNewView = null;
    tvFansCountNewView.setOnClickListener(null);
    tvFansCountNewView = null;
    llMyWingView.setOnClickListener(null);
    llMyWingView = null;
    rlSinginView.setOnClickListener(null);
    rlSinginView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;

    // Cleared last. From this point, any further unbind call throws IllegalStateException.
    this.target = null;
  }
}
