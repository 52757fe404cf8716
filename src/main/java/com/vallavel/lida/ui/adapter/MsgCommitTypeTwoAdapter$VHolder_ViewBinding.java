/*
 * Connects each view field of MsgCommitTypeTwoAdapter.VHolder to its child view in an inflated
 * row, and later clears those links. The constructor looks up every id under the row root and
 * stores the typed view into the holder. unbind sets the same fields back to null and then drops
 * the holder reference, so it can run only once per binding.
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

public class MsgCommitTypeTwoAdapter$VHolder_ViewBinding<T extends MsgCommitTypeTwoAdapter.VHolder> implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public MsgCommitTypeTwoAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or if the view is not of the
    // named class; the quoted text names the field in that error.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvLogisticsCount = Utils.findRequiredViewAsType(source, R.id.tv_logistics_count, "field 'tvLogisticsCount'", TextView.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_is_read, "field 'tvIsRead'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay = null;
    target.tvTime = null;
    target.imgRed = null;
    target.tvRead = null;
    target.imgGoods = null;
    target.tvGoodsCount = null;
    target.tvStatus = null;
    target.tvGoodsName = null;
    target.tvLogistics = null;
    target.tvLogisticsCount = null;
    target.tvIsRead = null;
    target.tvDelete = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
