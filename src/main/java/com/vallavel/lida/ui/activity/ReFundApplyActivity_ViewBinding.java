/*
 * Connects ReFundApplyActivity's annotated fields to views in the inflated layout and routes
 * clicks on the reason and commit views to onViewClicked. unbind undoes both.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ReFundApplyActivity_ViewBinding<T extends ReFundApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the commit click listener; the commit view has no field on the
   * activity.
   */
  private View tvCommitView;

  private View tvReasonView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, naming the
   * field in the message. DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot
   * trigger onViewClicked twice.
   */
  @UiThread
  public ReFundApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    // The commit view is looked up only for its click handler, so no cast or field assignment is
    // needed.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and both click listeners. A second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.etExplain = null;
    target.recyclerView1 = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    this.target = null;
  }
}
