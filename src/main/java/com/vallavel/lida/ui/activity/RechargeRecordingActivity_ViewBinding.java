/*
 * Assigns RechargeRecordingActivity's seven annotated view fields from the source view and nulls
 * them on unbind. No click handlers are bound here; the activity sets its listeners in
 * initListeners.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RechargeRecordingActivity_ViewBinding<T extends RechargeRecordingActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if the id is absent or the view is of another type. The quoted
   * field name appears in that error.
   */
  @UiThread
  public RechargeRecordingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
  }

  /**
   * Nulls every bound field; a second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.img_status = null;
    target.lll = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgChoose = null;
    target.hideLinear = null;

    this.target = null;
  }
}
