/*
 * Binds a recipe VHolder's image, title and description views by id from source into its fields,
 * and unbind clears all three and target, throwing if called again after clearing.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RecipesAdapter$VHolder_ViewBinding<T extends RecipesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing or wrongly typed view makes construction throw, with the quoted field name in
    // the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;

    this.target = null;
  }
}
