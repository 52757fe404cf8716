/*
 * Butter Knife binding for the article row holder. The constructor looks up the eleven child views
 * of the row by id, checks each one's class and stores it in the matching holder field. These
 * include the two material views, the image grid and the container layouts. unbind clears those
 * fields and then the target, so it works once per binding and a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;

public class ArticlesAdapter$VHolder_ViewBinding<T extends ArticlesAdapter.VHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ArticlesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Custom view classes are checked as well. A type_one view that is not a MaterialTypeOneView
    // makes this throw, with the quoted field name in the message.
    target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
    target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
    target.tvTitleto = Utils.findRequiredViewAsType(source, R.id.tv_titleto, "field 'tvTitleto'", TextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    target.tvForwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field 'tvForwarding'", TextView.class);
    target.tvTimeto = Utils.findRequiredViewAsType(source, R.id.tv_timeto, "field 'tvTimeto'", TextView.class);
    target.linearupdate = Utils.findRequiredViewAsType(source, R.id.linearupdate, "field 'linearupdate'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws instead of returning when called after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeOne = null;
    target.typeTwo = null;
    target.tvTitleto = null;
    target.conditionImage = null;
    target.frame = null;
    target.layShare = null;
    target.linearShare = null;
    target.tvForwarding = null;
    target.tvTimeto = null;
    target.linearupdate = null;
    target.relative = null;

    this.target = null;
  }
}
