/*
 * Binds the four views MyJoinActivity uses (ivImg, rlAll, tvOne and ivBack) into its fields by id,
 * throwing if one is missing or of another type. No listeners are set here, because the activity
 * attaches its own long-press and back handlers. unbind therefore only nulls the fields and then
 * the target, and it throws on a second call.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MyJoinActivity_ViewBinding<T extends MyJoinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyJoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // iv_back is bound as a plain field because the activity sets its click listener itself in
    // initListeners.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.rlAll = null;
    target.tvOne = null;
    target.ivBack = null;

    this.target = null;
  }
}
