/*
 * Binds the six view fields of PictureLockActivity from the inflated layout and releases them
 * again. The constructor looks up each id in source and casts the view, and fails if a view is
 * missing or has another type. unbind sets every field to null and may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.wangnan.library.GestureLockView;

public class PictureLockActivity_ViewBinding<T extends PictureLockActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; every id must exist in the view tree that source holds.
   */
  @UiThread
  public PictureLockActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.Tv_Titles = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'Tv_Titles'", TextView.class);
    target.glv = Utils.findRequiredViewAsType(source, R.id.glv, "field 'glv'", GestureLockView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.llHihed1 = Utils.findRequiredViewAsType(source, R.id.ll_hihed1, "field 'llHihed1'", LinearLayout.class);
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.Tv_Titles = null;
    target.glv = null;
    target.button1 = null;
    target.llHihed1 = null;
    // Nulling the fields lets the views be collected once the activity is done with them.
    target.imageAvater = null;

    this.target = null;
  }
}
