/*
 * Wires a RegisterActivity's layout to its fields and click handler. The constructor looks up each
 * view by id in the given source view, stores it in the matching field of target, and attaches a
 * debouncing listener to eight views that all forward to target.onViewClicked. References to those
 * eight clickable views are kept here so that unbind can later detach their listeners. The
 * constructor runs on the UI thread once the layout exists, and unbind may be called only once;
 * after it, the target's bound fields are null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of the eight private View fields keeps a clickable view so unbind can clear its listener.
   * The first four also back a field on target; the last four exist only for their click.
   */
  private View cbMeiView;

  private View cbBaoView;

  private View tvSendView;

  private View icLoginLoginView;

  private View llLevelMeiView;

  private View llLevelBaoView;

  private View llTeamMeiView;

  private View llTeamBaoView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type, so a layout lacking any of these ids cannot be bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextField.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextField.class);
    target.tvUserPswed = Utils.findRequiredViewAsType(source, R.id.tv_user_pswed, "field 'tvUserPswed'", TextField.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextField.class);
    target.tvIdTopPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_top_phone, "field 'tvIdTopPhone'", TextField.class);
    // A view that both fills a field and takes a click is found once as a plain View and then
    // cast. The same instance therefore gets the field, the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.cb_mei, "field 'cbMei' and method 'onViewClicked'");
    target.cbMei = Utils.castView(view, R.id.cb_mei, "field 'cbMei'", SwitchCompat.class);
    cbMeiView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same handler, and the source view is passed along so the
        // handler can tell the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvActingBrandMei = Utils.findRequiredViewAsType(source, R.id.tv_acting_brand_mei, "field 'tvActingBrandMei'", TextView.class);
    target.tvAuthorizationNumberMei = Utils.findRequiredViewAsType(source, R.id.tv_authorization_number_mei, "field 'tvAuthorizationNumberMei'", TextField.class);
    target.tvTeamMei = Utils.findRequiredViewAsType(source, R.id.tv_team_mei, "field 'tvTeamMei'", TextView.class);
    target.llXiaomei = Utils.findRequiredViewAsType(source, R.id.ll_xiaomei, "field 'llXiaomei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_bao, "field 'cbBao' and method 'onViewClicked'");
    target.cbBao = Utils.castView(view, R.id.cb_bao, "field 'cbBao'", SwitchCompat.class);
    cbBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActingBrandBao = Utils.findRequiredViewAsType(source, R.id.tv_acting_brand_bao, "field 'tvActingBrandBao'", TextView.class);
    target.tvAuthorizationNumber = Utils.findRequiredViewAsType(source, R.id.tv_authorization_number, "field 'tvAuthorizationNumber'", TextField.class);
    target.tvTeamBao = Utils.findRequiredViewAsType(source, R.id.tv_team_bao, "field 'tvTeamBao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXiaobao = Utils.findRequiredViewAsType(source, R.id.ll_xiaobao, "field 'llXiaobao'", LinearLayout.class);
    target.linearTypeTwo = Utils.findRequiredViewAsType(source, R.id.linear_type_two, "field 'linearTypeTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_login_login, "field 'icLoginLogin' and method 'onViewClicked'");
    target.icLoginLogin = Utils.castView(view, R.id.ic_login_login, "field 'icLoginLogin'", RectButton.class);
    icLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four layout rows from here on have no field in target. They are looked up only to
    // receive the shared click handler, so the private reference is the only one held.
    view = Utils.findRequiredView(source, R.id.ll_level_mei, "method 'onViewClicked'");
    llLevelMeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_bao, "method 'onViewClicked'");
    llLevelBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_mei, "method 'onViewClicked'");
    llTeamMeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_bao, "method 'onViewClicked'");
    llTeamBaoView = view;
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
    // Copying to a local keeps the null check and the clearing on one value before this.target is
    // reset at the end.
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field on the activity stops the views being reached through it after
    // unbind. Activity code that runs later must expect these fields to be null.
    target.titleBar = null;
    target.tvNumber = null;
    target.tvUserPhone = null;
    target.tvUserCode = null;
    target.tvUserPswed = null;
    target.tvIdCard = null;
    target.tvIdTopPhone = null;
    target.cbMei = null;
    target.tvActingBrandMei = null;
    target.tvAuthorizationNumberMei = null;
    target.tvTeamMei = null;
    target.llXiaomei = null;
    target.cbBao = null;
    target.tvActingBrandBao = null;
    target.tvAuthorizationNumber = null;
    target.tvTeamBao = null;
    target.tvSend = null;
    target.llXiaobao = null;
    target.linearTypeTwo = null;
    target.icLoginLogin = null;

    // Each anonymous listener captures target, so listeners are removed before the view references
    // are dropped. A listener left on a view would keep the activity reachable from that view.
    cbMeiView.setOnClickListener(null);
    cbMeiView = null;
    cbBaoView.setOnClickListener(null);
    cbBaoView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    icLoginLoginView.setOnClickListener(null);
    icLoginLoginView = null;
    llLevelMeiView.setOnClickListener(null);
    llLevelMeiView = null;
    llLevelBaoView.setOnClickListener(null);
    llLevelBaoView = null;
    llTeamMeiView.setOnClickListener(null);
    llTeamMeiView = null;
    llTeamBaoView.setOnClickListener(null);
    llTeamBaoView = null;

    // Clearing target last marks the binding as spent, which is the state the check at the top
    // tests.
    this.target = null;
  }
}
