/*
 * Binds the six view fields of NewChoseMyncTeamAdapter.VHolder to the children of a team row and
 * clears them on unbind. Each lookup requires the id to exist with the given type, including the
 * CircleImageView avatar. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name plus _ViewBinding.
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
import com.tellelia.widget.shapview.CircleImageView;

public class NewChoseMyncTeamAdapter$VHolder_ViewBinding<T extends NewChoseMyncTeamAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewChoseMyncTeamAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws here, leaving this field and the later ones unset;
    // VHolder's constructor swallows that exception.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivgrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivgrade'", ImageView.class);
    target.tvgradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvgradename'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.linearphone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearphone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled below, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivgrade = null;
    target.tvgradename = null;
    target.tvGrade = null;
    target.imageAvator = null;
    target.linearphone = null;

    this.target = null;
  }
}
