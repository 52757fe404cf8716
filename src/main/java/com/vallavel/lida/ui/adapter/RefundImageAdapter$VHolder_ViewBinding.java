/*
 * Links the four views of a refund-image cell to RefundImageAdapter.VHolder and clears them on
 * unbind. The four views are the add-button layout, the image container, the refund image and the
 * close icon.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectImageView;

public class RefundImageAdapter$VHolder_ViewBinding<T extends RefundImageAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundImageAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_img, "field 'llAddImg'", LinearLayout.class);
    target.rlXian = Utils.findRequiredViewAsType(source, R.id.rl_xian, "field 'rlXian'", RelativeLayout.class);
    // ivRefund must be a RectImageView, not a plain ImageView; otherwise this lookup throws
    // IllegalStateException.
    target.ivRefund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'ivRefund'", RectImageView.class);
    target.ivClose1 = Utils.findRequiredViewAsType(source, R.id.iv_close1, "field 'ivClose1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddImg = null;
    target.rlXian = null;
    target.ivRefund = null;
    target.ivClose1 = null;

    this.target = null;
  }
}
