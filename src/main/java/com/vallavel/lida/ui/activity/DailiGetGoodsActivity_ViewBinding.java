/*
 * ButterKnife binding that fills the view fields of DailiGetGoodsActivity from its layout and
 * clears them again. The constructor looks up each id under source and casts the view to the
 * field's type. A missing view or a wrong type fails there, so layout ids and field types must
 * match. unbind nulls the same fields and then drops target, so a second unbind throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.DaiLiNameView;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.vallavel.lida.ui.widget.cloudGoodsClassView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;

public class DailiGetGoodsActivity_ViewBinding<T extends DailiGetGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DailiGetGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when that view is absent.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.dailiName = Utils.findRequiredViewAsType(source, R.id.daili_name, "field 'dailiName'", DaiLiNameView.class);
    target.rectNext = Utils.findRequiredViewAsType(source, R.id.rect_next, "field 'rectNext'", RectButton.class);
    target.lName = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'lName'", LineView.class);
    target.teamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'teamInfo'", MyTeamView.class);
    target.layHite = Utils.findRequiredViewAsType(source, R.id.lay_hite, "field 'layHite'", LinearLayout.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.cloudGoodsClass = Utils.findRequiredViewAsType(source, R.id.cloud_goods_class, "field 'cloudGoodsClass'", cloudGoodsClassView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, or these fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.dailiName = null;
    target.rectNext = null;
    target.lName = null;
    target.teamInfo = null;
    target.layHite = null;
    target.cloudGoods = null;
    target.cloudGoodsClass = null;
    target.hidelinear = null;

    this.target = null;
  }
}
