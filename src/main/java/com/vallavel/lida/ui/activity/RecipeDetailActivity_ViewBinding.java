/*
 * Connects RecipeDetailActivity's view fields to its inflated layout. The constructor looks up
 * each id under the source view, checks the view's type and assigns it to the matching field on
 * the target. unbind sets the same fields back to null. findRequiredViewAsType fails, quoting the
 * field description, when an id is missing or has another type, so the layout must contain every
 * listed id. unbind may succeed only once; a second call finds target cleared and throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;

public class RecipeDetailActivity_ViewBinding<T extends RecipeDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public RecipeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._LayMainIngredient = Utils.findRequiredViewAsType(source, R.id.lay_main_ingredient, "field '_LayMainIngredient'", LinearLayout.class);
    target._LaySubIngredient = Utils.findRequiredViewAsType(source, R.id.lay_sub_ingredient, "field '_LaySubIngredient'", LinearLayout.class);
    target._Webview = Utils.findRequiredViewAsType(source, R.id.webview, "field '_Webview'", WebView.class);
    target._TvMainIngredient = Utils.findRequiredViewAsType(source, R.id.tv_main_ingredient, "field '_TvMainIngredient'", TextView.class);
    target._LineMainIngredient = Utils.findRequiredViewAsType(source, R.id.line_main_ingredient, "field '_LineMainIngredient'", LineView.class);
    target._TvSubIngredient = Utils.findRequiredViewAsType(source, R.id.tv_sub_ingredient, "field '_TvSubIngredient'", TextView.class);
    target._LineSubIngredient = Utils.findRequiredViewAsType(source, R.id.line_sub_ingredient, "field '_LineSubIngredient'", LineView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_TvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target._Img = null;
    target._LayMainIngredient = null;
    target._LaySubIngredient = null;
    target._Webview = null;
    target._TvMainIngredient = null;
    target._LineMainIngredient = null;
    target._TvSubIngredient = null;
    target._LineSubIngredient = null;
    target._TvTitle = null;

    // Clearing the reference here makes any later unbind hit the guard above.
    this.target = null;
  }
}
