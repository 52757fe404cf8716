/*
 * ButterKnife binder that fills the seven `@BindView` fields of `SendGoodsCloudActivity` from the
 * layout and nulls them on `unbind`.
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
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SendGoodsCloudActivity_ViewBinding<T extends SendGoodsCloudActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SendGoodsCloudActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws with the quoted field name if the id is missing or the view
    // type does not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.layPerInfo = Utils.findRequiredViewAsType(source, R.id.lay_per_info, "field 'layPerInfo'", LinearLayout.class);
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'teamInfo'", MyTeamView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling `unbind` twice throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.cloudGoods = null;
    target.linearMoney = null;
    target.tvPay = null;
    target.layPerInfo = null;
    target.teamInfo = null;
    target.rectCommit = null;

    // Releases the activity reference after its view fields have been cleared.
    this.target = null;
  }
}
