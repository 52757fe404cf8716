/*
 * Binds the send-goods detail screen's views into the fields of a SendGoodsDetialsActivity. The
 * constructor looks up each view by resource id inside the given root view and stores it in the
 * matching field, and unbind later sets those same seven fields to null. The constructor needs the
 * layout to be inflated already, and unbind works only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DailiSendGoodsView;
import com.vallavel.lida.ui.widget.GoodsSendInfoView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SendGoodsDetialsActivity_ViewBinding<T extends SendGoodsDetialsActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the fields it set; it becomes null after unbind.
   */
  protected T target;

  @UiThread
  public SendGoodsDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // class, and the quoted field name is only used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.daili = Utils.findRequiredViewAsType(source, R.id.daili, "field 'daili'", DailiSendGoodsView.class);
    target.tvSendTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_send_type_one, "field 'tvSendTypeOne'", TextView.class);
    target.tvSendTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_send_type_two, "field 'tvSendTypeTwo'", TextView.class);
    target.goodInfo = Utils.findRequiredViewAsType(source, R.id.good_info, "field 'goodInfo'", GoodsSendInfoView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends up here, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.daili = null;
    target.tvSendTypeOne = null;
    target.tvSendTypeTwo = null;
    target.goodInfo = null;
    target.layBody = null;
    target.rectCommit = null;

    // Dropping the reference lets the activity be garbage-collected and marks this binding as used
    // up.
    this.target = null;
  }
}
