/*
 * Butter Knife view binding for the apply-record row holder. The constructor looks up each child
 * view of the row by resource id, checks its class and stores it in the matching holder field.
 * unbind clears those fields again. The target reference also records whether the bindings are
 * live, so construction must come first and unbind can run only once.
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectLineButton;

public class ApplayRecordAdapter$VHolder_ViewBinding<T extends ApplayRecordAdapter.VHolder> implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind, and null afterwards; the null is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public ApplayRecordAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has another
    // class, and the quoted field name goes into that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layFailure = Utils.findRequiredViewAsType(source, R.id.lay_failure, "field 'layFailure'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rectRevoke = Utils.findRequiredViewAsType(source, R.id.rect_revoke, "field 'rectRevoke'", RectLineButton.class);
    target.lineview = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineview'", LineView.class);
    target.linearhihe = Utils.findRequiredViewAsType(source, R.id.linear_hihe, "field 'linearhihe'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.layFailure = null;
    target.tvStatus = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvCount = null;
    target.rectRevoke = null;
    target.lineview = null;
    target.linearhihe = null;

    this.target = null;
  }
}
