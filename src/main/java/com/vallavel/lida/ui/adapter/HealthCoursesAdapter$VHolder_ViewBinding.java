/*
 * Assigns the image, title, description and page-view views of a HealthCoursesAdapter holder by
 * id. unbind() sets all four and the target back to null, and calling unbind twice throws
 * IllegalStateException.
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

public class HealthCoursesAdapter$VHolder_ViewBinding<T extends HealthCoursesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HealthCoursesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing from source or the view's type
    // differs, and names the field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPageView = null;

    this.target = null;
  }
}
