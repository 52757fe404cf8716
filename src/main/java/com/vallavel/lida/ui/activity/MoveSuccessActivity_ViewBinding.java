/*
 * Binds the six views of MoveSuccessActivity by id from the given root view, and nulls them in
 * unbind. Every lookup requires the id to exist and the view to have the stated type.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;

public class MoveSuccessActivity_ViewBinding<T extends MoveSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoveSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in the order written. Any required view that is missing stops binding with an
    // exception.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.rectbuttonBack = Utils.findRequiredViewAsType(source, R.id.rectbutton_back, "field 'rectbuttonBack'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the target reference is cleared at the
    // end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin = null;
    target.tv = null;
    target.imgBack = null;
    target.textview = null;
    target.llLook = null;
    target.rectbuttonBack = null;

    this.target = null;
  }
}
