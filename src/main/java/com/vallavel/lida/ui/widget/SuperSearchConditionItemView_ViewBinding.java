/*
 * Binds views from a source hierarchy onto the ten annotated fields of a
 * SuperSearchConditionItemView, and clears them in unbind. The field set matches the @BindView
 * fields of that class.
 */
package com.vallavel.lida.ui.widget;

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

public class SuperSearchConditionItemView_ViewBinding<T extends SuperSearchConditionItemView> implements Unbinder {
  protected T target;

  @UiThread
  public SuperSearchConditionItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, naming the field in the message.
    target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
    target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
    target.tvTitleto = Utils.findRequiredViewAsType(source, R.id.tv_titleto, "field 'tvTitleto'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    target.tvForwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field 'tvForwarding'", TextView.class);
    target.tvTimeto = Utils.findRequiredViewAsType(source, R.id.tv_timeto, "field 'tvTimeto'", TextView.class);
    target.linearupdate = Utils.findRequiredViewAsType(source, R.id.linearupdate, "field 'linearupdate'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the item drops its references to the bound child views.
    target.typeOne = null;
    target.typeTwo = null;
    target.tvTitleto = null;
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
