/*
 * Butter Knife binding for StockSuccessActivity. The constructor finds nine views by id in source
 * and assigns each to the matching @BindView field on the activity. Every lookup is required and
 * typed, so a missing id or a view of another class fails during binding with the field name in
 * the message. unbind sets all nine fields to null and then drops the target reference, so the
 * activity no longer holds the views.
 */
package com.vallavel.lida.ui.stockfactory.activity;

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

public class StockSuccessActivity_ViewBinding<T extends StockSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StockSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the view's class against the type given, e.g. lay_load must be a
    // LoadAnimView.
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
    // Calling unbind a second time throws, because target was cleared the first time.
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

    this.target = null;
  }
}
