/*
 * Wires a MReversionAdapter.VHolder to its row layout. The constructor looks up six required views
 * by id in the source: the clickable LinearLayout, the arrow ImageView stored in tvGoto, and the
 * text views for title, time, content and a hidden text. unbind nulls all six fields and clears
 * target.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MReversionAdapter$VHolder_ViewBinding<T extends MReversionAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MReversionAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tvGoto'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.hiddenTv = null;
    target.tvTitle = null;
    target.tvGoto = null;
    target.tvTime = null;
    target.displaytextview = null;

    this.target = null;
  }
}
