/*
 * Binds the nine views of a course catalog row to the fields of CatalogFragmentAdapter.VHolder,
 * and clears them again. The constructor fills every field from source before the adapter binds
 * any data. unbind nulls those fields and its own target, so it can run only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CatalogFragmentAdapter$VHolder_ViewBinding<T extends CatalogFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CatalogFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    // Held so that unbind clears the same holder. A null value marks a cleared binding.
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different class, and the quoted
    // field name goes into that message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.linearPlaying = Utils.findRequiredViewAsType(source, R.id.linear_playing, "field 'linearPlaying'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeOld = Utils.findRequiredViewAsType(source, R.id.tv_time_old, "field 'tvTimeOld'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
    // The view with this id has to be a FrameLayout, to match the field's declared type.
    target.framePlayerCertor = Utils.findRequiredViewAsType(source, R.id.frame_player_certor, "field 'framePlayerCertor'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBg = null;
    target.imgPlayer = null;
    target.linearPlaying = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeOld = null;
    target.linearLayout = null;
    target.linearDetials = null;
    target.framePlayerCertor = null;

    this.target = null;
  }
}
