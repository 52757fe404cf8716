/*
 * Connects each view field of MineTeamDetialsSecondEditionActivity to its view under the given
 * root, and clears those fields again on unbind. The constructor must finish before the activity
 * reads any of these fields. A missing id, or a view of another class, makes
 * findRequiredViewAsType throw IllegalStateException, with the quoted field name in the message.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineOfInfoView;
import com.tellelia.widget.shapview.RectButton;

public class MineTeamDetialsSecondEditionActivity_ViewBinding<T extends MineTeamDetialsSecondEditionActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; its being null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MineTeamDetialsSecondEditionActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgAvator = Utils.findRequiredViewAsType(view, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(view, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvWchatName = Utils.findRequiredViewAsType(view, R.id.tv_wchat_name, "field 'tvWchatName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The info rows are typed as LineOfInfoView, so each of these ids must be that widget or a
    // subclass of it, or binding fails at once.
    target.lineShangji = Utils.findRequiredViewAsType(view, R.id.line_shangji, "field 'lineShangji'", LineOfInfoView.class);
    target.lineCode = Utils.findRequiredViewAsType(view, R.id.line_code, "field 'lineCode'", LineOfInfoView.class);
    target.lineProvice = Utils.findRequiredViewAsType(view, R.id.line_provice, "field 'lineProvice'", LineOfInfoView.class);
    target.lineDetialsAddress = Utils.findRequiredViewAsType(view, R.id.line_detials_address, "field 'lineDetialsAddress'", LineOfInfoView.class);
    target.lineTaobao = Utils.findRequiredViewAsType(view, R.id.line_taobao, "field 'lineTaobao'", LineOfInfoView.class);
    target.lineQq = Utils.findRequiredViewAsType(view, R.id.line_qq, "field 'lineQq'", LineOfInfoView.class);
    target.lineShitiming = Utils.findRequiredViewAsType(view, R.id.line_shitiming, "field 'lineShitiming'", LineOfInfoView.class);
    target.lineZhifubao = Utils.findRequiredViewAsType(view, R.id.line_zhifubao, "field 'lineZhifubao'", LineOfInfoView.class);
    target.lineKaihuhang = Utils.findRequiredViewAsType(view, R.id.line_kaihuhang, "field 'lineKaihuhang'", LineOfInfoView.class);
    target.lineKaihuhangname = Utils.findRequiredViewAsType(view, R.id.line_kaihuhangname, "field 'lineKaihuhangname'", LineOfInfoView.class);
    target.lineKaihuhangzhanghao = Utils.findRequiredViewAsType(view, R.id.line_kaihuhangzhanghao, "field 'lineKaihuhangzhanghao'", LineOfInfoView.class);
    target.tvRemark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // rectZhuan and shareLogin receive click listeners in initListeners, so both must be bound
    // before that method runs.
    target.rectZhuan = Utils.findRequiredViewAsType(view, R.id.rect_zhuan, "field 'rectZhuan'", RectButton.class);
    target.shareLinear = Utils.findRequiredViewAsType(view, R.id.share_linear, "field 'shareLinear'", LinearLayout.class);
    target.shareLogin = Utils.findRequiredViewAsType(view, R.id.share_login, "field 'shareLogin'", RectButton.class);
  }

  /**
   * CallSuper obliges an overriding subclass binding to call this method, so these fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgAvator = null;
    target.tvName = null;
    target.imgLevel = null;
    target.tvWchatName = null;
    target.tvPhone = null;
    target.lineShangji = null;
    target.lineCode = null;
    target.lineProvice = null;
    target.lineDetialsAddress = null;
    target.lineTaobao = null;
    target.lineQq = null;
    target.lineShitiming = null;
    target.lineZhifubao = null;
    target.lineKaihuhang = null;
    target.lineKaihuhangname = null;
    target.lineKaihuhangzhanghao = null;
    target.tvRemark = null;
    target.rectZhuan = null;
    target.shareLinear = null;
    target.shareLogin = null;

    this.target = null;
  }
}
