/*
 * Connects the activity's annotated view fields to the inflated layout. The constructor finds each
 * view in source by id and assigns it to the matching field of target. The field name is passed
 * along for the error raised when a required view is missing or has the wrong type. unbind sets
 * every field back to null and drops target, so a second call throws.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;

public class NvitationRecordActivity_ViewBinding<T extends NvitationRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NvitationRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout
            .class);
    target.sharerectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'sharerectbutton'",
            RectButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
            SwipeRefreshLayout.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", BaseImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;
    target.sharerectbutton = null;
    target.refreshLayout = null;
    target.hidelinear = null;
    target.imgLeft = null;
    target.textview = null;
    target.hiddenTv = null;
    target.layData = null;
    target.layLoad = null;
    target.include = null;

    // Clearing target is what marks the bindings as released.
    this.target = null;
  }
}
