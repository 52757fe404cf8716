/*
 * Binds the views of ConditionDetailActivity. The constructor looks up each required id in the
 * source view, casts the view to the field's type and assigns it, and unbind nulls the same seven
 * fields. findRequiredViewAsType throws when an id is absent or the view has another type, and its
 * message names the field.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ArticleBottomCommentsView;
import com.vallavel.lida.ui.widgetfile.DynamicDetialsCommentsNormalView;
import com.vallavel.lida.ui.widgetfile.DynamicDetialsErrorView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

@SuppressWarnings("unchecked")
public class ConditionDetailActivity_ViewBinding<T extends ConditionDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ConditionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each target field must be reachable from this package, and the layout must contain every id
    // used here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.commentNormal = Utils.findRequiredViewAsType(source, R.id.comment_normal, "field 'commentNormal'", DynamicDetialsCommentsNormalView.class);
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", ArticleBottomCommentsView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.dynamicError = Utils.findRequiredViewAsType(source, R.id.dynamic_error, "field 'dynamicError'", DynamicDetialsErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target._TitleBar = null;
    target.iRecyclerView = null;
    target.commentNormal = null;
    target.writeComments = null;
    target.tvBg = null;
    target.dynamicError = null;

    // Releases the activity so this binding keeps no reference to it.
    this.target = null;
  }
}
