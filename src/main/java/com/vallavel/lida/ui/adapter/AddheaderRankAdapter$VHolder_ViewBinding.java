/*
 * Connects the five views of a rank item, two images, two texts and a RectTextView background, to
 * the holder's fields. unbind sets each back to null and drops the target, so it can be called
 * once per binding. ButterKnife's Unbinder contract is what ties construction and unbind together.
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
import com.tellelia.widget.shapview.RectTextView;

public class AddheaderRankAdapter$VHolder_ViewBinding<T extends AddheaderRankAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddheaderRankAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every findRequiredViewAsType call throws if its id is missing from the rank item layout or
    // holds a view of another class. The message string names the field that failed.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", RectTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check after target was cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.imgUserAvatar = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvBg = null;

    this.target = null;
  }
}
