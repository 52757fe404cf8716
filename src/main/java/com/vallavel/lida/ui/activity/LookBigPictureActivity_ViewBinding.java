/*
 * Finds vp and the back image inside source by id and stores them on a LookBigPictureActivity.
 * unbind() clears both fields and the target, and throws if it is called a second time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class LookBigPictureActivity_ViewBinding<T extends LookBigPictureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookBigPictureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when R.id.vp is absent or is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.imgBack = null;

    this.target = null;
  }
}
