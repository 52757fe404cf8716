/*
 * Connects a LookAnswersAdapter.VHolder to its row. The constructor fills the holder's avatar,
 * name and content fields with required views found by id in the source, each cast to its declared
 * type. unbind nulls these fields, and it throws IllegalStateException if it is called again after
 * target was cleared.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class LookAnswersAdapter$VHolder_ViewBinding<T extends LookAnswersAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LookAnswersAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is not found in the source.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;

    this.target = null;
  }
}
