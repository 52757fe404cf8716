/*
 * Binds ManageActivity to its layout. The constructor looks up sixteen views in the root by
 * resource ID and stores them in the activity's fields: icon entries as ManageIconView, the cloud
 * row as ManageLineView, and the retry area as a plain View. Every lookup is required, so the
 * layout must contain each ID. unbind sets all sixteen fields to null and then drops the target,
 * and a second call throws IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ManageIconView;
import com.vallavel.lida.ui.widget.ManageLineView;
import com.tellelia.widget.TitleBar;

public class ManageActivity_ViewBinding<T extends ManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.icMineClient = Utils.findRequiredViewAsType(source, R.id.ic_mine_client, "field 'icMineClient'", ManageIconView.class);
    target.icShipment = Utils.findRequiredViewAsType(source, R.id.ic_shipment, "field 'icShipment'", ManageIconView.class);
    target.icMineTeam = Utils.findRequiredViewAsType(source, R.id.ic_mine_team, "field 'icMineTeam'", ManageIconView.class);
    target.icAuthorize = Utils.findRequiredViewAsType(source, R.id.ic_authorize, "field 'icAuthorize'", ManageIconView.class);
    target.icOpenagent = Utils.findRequiredViewAsType(source, R.id.ic_openagent, "field 'icOpenagent'", ManageIconView.class);
    target.icGet = Utils.findRequiredViewAsType(source, R.id.ic_get, "field 'icGet'", ManageIconView.class);
    target.icDispatch = Utils.findRequiredViewAsType(source, R.id.ic_dispatch, "field 'icDispatch'", ManageIconView.class);
    target.icSendGoods = Utils.findRequiredViewAsType(source, R.id.ic_send_goods, "field 'icSendGoods'", ManageIconView.class);
    target.icGetGoods = Utils.findRequiredViewAsType(source, R.id.ic_get_goods, "field 'icGetGoods'", ManageIconView.class);
    target.icApplyGoods = Utils.findRequiredViewAsType(source, R.id.ic_apply_goods, "field 'icApplyGoods'", ManageIconView.class);
    target.manageCloud = Utils.findRequiredViewAsType(source, R.id.manage_cloud, "field 'manageCloud'", ManageLineView.class);
    target.layColud = Utils.findRequiredViewAsType(source, R.id.lay_colud, "field 'layColud'", LinearLayout.class);
    // include is fetched without a cast because the activity uses it only as a View and finds its
    // retry button later by ID.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is treated as an error, so the caller must pair each binding with one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer holds the views after unbinding.
    target.layData = null;
    target.layLoad = null;
    target.titleBar = null;
    target.icMineClient = null;
    target.icShipment = null;
    target.icMineTeam = null;
    target.icAuthorize = null;
    target.icOpenagent = null;
    target.icGet = null;
    target.icDispatch = null;
    target.icSendGoods = null;
    target.icGetGoods = null;
    target.icApplyGoods = null;
    target.manageCloud = null;
    target.layColud = null;
    target.include = null;

    this.target = null;
  }
}
