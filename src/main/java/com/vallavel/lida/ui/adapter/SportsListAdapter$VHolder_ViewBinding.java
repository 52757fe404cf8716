/*
 * Attaches a SportsListAdapter.VHolder to its img_pic ImageView and tv_title TextView by id, and
 * throws at construction if either is missing or of the wrong type. unbind clears both fields and
 * then its target reference. Calling it again finds no target and throws IllegalStateException.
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

public class SportsListAdapter$VHolder_ViewBinding<T extends SportsListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SportsListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgPic = null;
    target.tvTitle = null;

    this.target = null;
  }
}
