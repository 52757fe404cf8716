/*
 * Binds ManageToActivity's six annotated fields to views found by id in the given source view, and
 * unbind clears them. The constructor must run before setStatusBar and initThings read those
 * fields.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TrainColumView;
import com.tellelia.widget.LineModuleView;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

public class ManageToActivity_ViewBinding<T extends ManageToActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageToActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws, naming the field, if the id is missing or the
    // view has another type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LoadAnimView.class);
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.lineview = Utils.findRequiredViewAsType(source, R.id.lineview, "field 'lineview'", LineModuleView.class);
    target.ingredientsName = Utils.findRequiredViewAsType(source, R.id.ingredients_name, "field 'ingredientsName'", TrainColumView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.layLoad = null;
    target.include = null;
    target.lineview = null;
    target.ingredientsName = null;

    this.target = null;
  }
}
