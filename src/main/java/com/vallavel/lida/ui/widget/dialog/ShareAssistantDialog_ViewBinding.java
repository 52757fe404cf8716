/*
 * Fills ShareAssistantDialog's @BindView fields from a root view and connects the close icon to
 * onViewClicked. It implements ButterKnife's Unbinder so these references can be released. The
 * constructor looks up each view by id, and ButterKnife's Utils throws if a required view is
 * missing or has the wrong type. unbind clears the same fields and the click listener.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.WeChatView;
import com.tellelia.widget.shapview.RectRelativeLayout;

public class ShareAssistantDialog_ViewBinding<T extends ShareAssistantDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the close icon so unbind can remove its listener.
   */
  private View view2131362727;

  @UiThread
  public ShareAssistantDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.wcvSign = Utils.findRequiredViewAsType(source, R.id.wcv_sign, "field 'wcvSign'", WeChatView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131362727 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_Share_Content, "field 'rlShareContent'", RectRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.ivQrcode = null;
    target.wcvSign = null;
    target.ivClose = null;
    target.rlShareContent = null;

    // Removing the listener drops the anonymous listener's captured reference to target.
    view2131362727.setOnClickListener(null);
    view2131362727 = null;

    this.target = null;
  }
}
