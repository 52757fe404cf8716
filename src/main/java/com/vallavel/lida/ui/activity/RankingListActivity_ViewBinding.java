/*
 * Butter Knife binding for RankingListActivity. The constructor finds the four header views by id
 * and type and stores them in the activity. It also wires iv_back to onViewClicked through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind nulls the fields, removes
 * the back listener, and clears the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept so unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public RankingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    // iv_back has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvFen = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
