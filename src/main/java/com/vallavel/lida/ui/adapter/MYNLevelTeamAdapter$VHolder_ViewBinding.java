/*
 * Binds the six row views of a team-member holder by looking each id up in the given root view,
 * and sets them back to null on unbind. The constructor fills the fields, and unbind releases
 * them. A second unbind call throws, because the first one clears the target.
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

public class MYNLevelTeamAdapter$VHolder_ViewBinding<T extends MYNLevelTeamAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MYNLevelTeamAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name labels that failure.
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
    // The guard makes this binder single-use. Calling unbind twice is an error, not a no-op.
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
