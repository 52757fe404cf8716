/*
 * Binds the intro fragment's content text, all-courses link and start button from the inflated
 * view into its fields, and unbind clears them; the fragment's initListeners and initThings set
 * text, visibility and listeners on these fields, so they must be bound before those run.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class TrainsCourseIntroFragment_ViewBinding<T extends TrainsCourseIntroFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainsCourseIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAllCourse = Utils.findRequiredViewAsType(source, R.id.tv_all_course, "field 'tvAllCourse'", TextView.class);
    target.rectStart = Utils.findRequiredViewAsType(source, R.id.rect_start, "field 'rectStart'", RectButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvAllCourse = null;
    target.rectStart = null;

    this.target = null;
  }
}
