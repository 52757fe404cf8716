/*
 * Connects the six views of an exclusive-recommendation item to the holder: the background image,
 * title, time, read count, like count and the item container. unbind nulls all six and then its
 * own target, so later calls fail. Each lookup goes through ButterKnife's required-view helper.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectImageView;

public class AgentExclusiveAdapter$VHolder_ViewBinding<T extends AgentExclusiveAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AgentExclusiveAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // imgBg must be a RectImageView and rlItem a LinearLayout in the layout, or the typed lookup
    // throws an IllegalStateException naming the field.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", RectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.rlItem = null;

    // Clearing target is what makes that second call detectable.
    this.target = null;
  }
}
