/*
 * Binds the agency layout's views onto AgencyActivity's fields, wires the my-wing row to its click
 * handler, and undoes both on unbind. Plain fields are found by ID and cast in one step. The
 * my-wing row is first found as a plain View, so the same object can be cast into llMyWing, kept
 * in llMyWingView and given a debouncing click listener that calls onViewClicked. unbind() nulls
 * the fields, detaches that listener and drops the saved view, and it may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.roundprogressbar.RxRoundProgressBar;

public class AgencyActivity_ViewBinding<T extends AgencyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener from the my-wing row after the
   * activity's field has been nulled.
   */
  private View llMyWingView;

  @UiThread
  public AgencyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    target.tvGrowth = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tvGrowth'", TextView.class);
    target.tvWingCount = Utils.findRequiredViewAsType(source, R.id.tv_wing_count, "field 'tvWingCount'", TextView.class);
    target.tvMyWing = Utils.findRequiredViewAsType(source, R.id.tv_my_wing, "field 'tvMyWing'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_my_wing, "field 'llMyWing' and method 'onViewClicked'");
    target.llMyWing = Utils.castView(view, R.id.ll_my_wing, "field 'llMyWing'", LinearLayout.class);
    llMyWingView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a double tap opens the purse screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMsgRemind = Utils.findRequiredViewAsType(source, R.id.ll_msg_remind, "field 'llMsgRemind'", LinearLayout.class);
    target.tvAgentDate = Utils.findRequiredViewAsType(source, R.id.tv_agent_date, "field 'tvAgentDate'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.rvEssentialServices = Utils.findRequiredViewAsType(source, R.id.rv_essential_services, "field 'rvEssentialServices'", RecyclerView.class);
    target.rvExclusiveRecommended = Utils.findRequiredViewAsType(source, R.id.rv_exclusive_recommended, "field 'rvExclusiveRecommended'", RecyclerView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progress_level, "field 'progressLevel'", RxRoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvAgentLevel = null;
    target.tvGrowth = null;
    target.tvWingCount = null;
    target.tvMyWing = null;
    target.llMyWing = null;
    target.llMsgRemind = null;
    target.tvAgentDate = null;
    target.rvMessage = null;
    target.rvEssentialServices = null;
    target.rvExclusiveRecommended = null;
    target.progressLevel = null;

    // The listener holds the activity through target, so it is detached here; leaving it in place
    // would keep the activity reachable from the view.
    llMyWingView.setOnClickListener(null);
    llMyWingView = null;

    this.target = null;
  }
}
