/*
 * Binds the seven view fields of the team-member row holder by id, including a CircleImageView for
 * the avatar. findRequiredViewAsType throws if a view is absent or has a different type. unbind
 * nulls each field and the target, so a repeated unbind throws IllegalStateException.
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
import com.tellelia.widget.shapview.CircleImageView;

public class MyAgentAdapter$VHolder_ViewBinding<T extends MyAgentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyAgentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNamekey = Utils.findRequiredViewAsType(source, R.id.tv_namekey, "field 'tvNamekey'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivgrade and imgrade are separate views from different ids, iv_grade and img_grade, so keep
    // them apart when editing either one.
    target.ivgrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivgrade'", ImageView.class);
    target.tvgradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvgradename'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.imgrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgrade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNamekey = null;
    target.tvName = null;
    target.ivgrade = null;
    target.tvgradename = null;
    target.tvGrade = null;
    target.imageAvator = null;
    target.imgrade = null;

    this.target = null;
  }
}
