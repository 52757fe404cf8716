/*
 * Connects RecipesClassActivity's view fields to its inflated layout. The constructor finds each
 * id under the source view, checks its type and assigns the field. unbind nulls the same fields.
 * Every listed id must exist with the stated type, or the lookup fails, quoting that field. A
 * second unbind throws, because the target reference is cleared on the first.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.RecipesClassThreeView;
import com.vallavel.lida.ui.widget.RecipesClassTwoView;
import com.vallavel.lida.ui.widget.RecipesClassView;
import com.tellelia.widget.TitleBar;

public class RecipesClassActivity_ViewBinding<T extends RecipesClassActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public RecipesClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The three category views are bound to their custom types, and updateBackgrounds later walks
    // their children.
    target.rcciple = Utils.findRequiredViewAsType(source, R.id.rcciple, "field 'rcciple'", RecipesClassView.class);
    target.rccipleTwo = Utils.findRequiredViewAsType(source, R.id.rcciple_two, "field 'rccipleTwo'", RecipesClassTwoView.class);
    target.rccipleThree = Utils.findRequiredViewAsType(source, R.id.rcciple_three, "field 'rccipleThree'", RecipesClassThreeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.imageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'imageMsg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // imageSign is looked up as a TextView, matching its declared field type, so the layout view
    // under image_sign must be a TextView.
    target.imageSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'imageSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind once the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rcciple = null;
    target.rccipleTwo = null;
    target.rccipleThree = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.tvTitleThree = null;
    target.imageMsg = null;
    target.tvName = null;
    target.imageSign = null;

    // Nulling the reference arms the guard for any later unbind call.
    this.target = null;
  }
}
