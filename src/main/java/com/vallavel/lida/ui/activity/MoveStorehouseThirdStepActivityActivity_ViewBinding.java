/*
 * Binds the nine views that MoveStorehouseThirdStepActivityActivity uses by id from the given root
 * view, then nulls them and drops the target in unbind. Each lookup requires the view to exist and
 * to match the stated type, so a layout without one of these ids, or with a different widget
 * class, fails at bind time instead of later. The string argument names the field in that failure.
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
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MoveStorehouseThirdStepActivityActivity_ViewBinding<T extends MoveStorehouseThirdStepActivityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoveStorehouseThirdStepActivityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The order of the lookups does not matter, because each assignment is independent.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.rbEnsure = Utils.findRequiredViewAsType(source, R.id.rb_ensure, "field 'rbEnsure'", RectButton.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageAlertView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. target is nulled at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgAvator = null;
    target.ivGrade = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvPhone = null;
    target.layGoods = null;
    target.rbEnsure = null;
    target.message = null;

    // Dropping the reference lets the activity be collected even if this binder is kept.
    this.target = null;
  }
}
