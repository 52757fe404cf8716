/*
 * Butter Knife style binder for PlantSuccessActivity. The constructor finds nine required views
 * under source and writes them into the activity's fields, and unbind sets those same fields to
 * null and drops the target. The constructor must run after the layout is inflated, and unbind
 * works only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

public class PlantSuccessActivity_ViewBinding<T extends PlantSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlantSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // class, so the layout and these field types must stay in step.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivSs = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'ivSs'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LoadAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.iv = null;
    target.ivOne = null;
    target.ivSs = null;
    target.relative = null;
    target.llDown = null;
    target.llShare = null;
    target.layLoad = null;

    // Clearing target here is what makes a second unbind hit the exception above.
    this.target = null;
  }
}
