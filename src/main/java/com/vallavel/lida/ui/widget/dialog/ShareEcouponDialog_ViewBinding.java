/*
 * Binds the dialog's views for ButterKnife. The constructor finds each required view in source by
 * id, casts it, and assigns it to the matching field of target. It throws if a view is missing or
 * of the wrong type. The close icon also gets a debouncing click listener that calls
 * target.onViewClicked. unbind reverses all of this by nulling the fields and removing that
 * listener.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.WeChatView;

public class ShareEcouponDialog_ViewBinding<T extends ShareEcouponDialog> implements Unbinder {

  protected T target;
  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View ivCloseView;

  @UiThread
  public ShareEcouponDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.wcvSign = Utils.findRequiredViewAsType(source, R.id.wcv_sign, "field 'wcvSign'", WeChatView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_Share_Content, "field 'rlShareContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.tvMoney = null;
    target.ivQrcode = null;
    target.wcvSign = null;
    target.ivClose = null;
    target.rlShareContent = null;

    // Removing the listener drops the anonymous listener's captured reference to target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
