/*
 * Binds each annotated view field of a MineCourseContentAdapter.VHolder to its view in the item
 * layout, and later releases those references. The constructor looks up every id under source,
 * casts the view to the field's type and keeps the holder in target. unbind nulls the same seven
 * fields and then target, so it has to follow the constructor and can run only once.
 */
package com.vallavel.lida.ui.adapter;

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

public class MineCourseContentAdapter$VHolder_ViewBinding<T extends MineCourseContentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineCourseContentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another type, so the row layout must contain all seven ids.
    target._TvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field '_TvTime'", TextView.class);
    target._TvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_TvName'", TextView.class);
    target._Wv = Utils.findRequiredViewAsType(source, R.id.wv, "field '_Wv'", WebView.class);
    target._TvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field '_TvTeam'", TextView.class);
    target._TvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field '_TvDesc'", TextView.class);
    target._CourseSound = Utils.findRequiredViewAsType(source, R.id.course_sound, "field '_CourseSound'", LinearLayout.class);
    target._IvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field '_IvPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TvTime = null;
    target._TvName = null;
    target._Wv = null;
    target._TvTeam = null;
    target._TvDesc = null;
    target._CourseSound = null;
    target._IvPlay = null;

    this.target = null;
  }
}
