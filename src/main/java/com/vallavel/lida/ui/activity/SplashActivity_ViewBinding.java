/*
 * ButterKnife binding that looks up SplashActivity's four bound views by id and sets them on its
 * fields. unbind sets them back to null and detaches the binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target.imgAdversing = Utils.findRequiredViewAsType(source, R.id.img_adversing, "field 'imgAdversing'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;
    target.imgAdversing = null;
    target.frame = null;
    target.tvT = null;

    this.target = null;
  }
}
