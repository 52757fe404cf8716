/*
 * Wires the five row views of a ranking VHolder to the layout and releases them again: the
 * constructor looks each view up by id in source and writes it straight into the holder's
 * package-visible fields, and unbind nulls those fields and the target.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RankingListAdapter$VHolder_ViewBinding<T extends RankingListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RankingListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not of the given type, quoting the description
    // string in the message.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.ivImg = null;
    target.ivRank = null;
    target.tvName = null;
    target.tvFen = null;

    this.target = null;
  }
}
