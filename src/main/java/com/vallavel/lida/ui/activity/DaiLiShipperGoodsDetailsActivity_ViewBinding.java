/*
 * Binds the seven views of DaiLiShipperGoodsDetailsActivity by id: the title bar, four TextViews,
 * the DaiLiGoodsDetials list view and the body layout. unbind() nulls each field and the stored
 * target.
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
import com.vallavel.lida.ui.widget.DaiLiGoodsDetials;
import com.tellelia.widget.TitleBar;

public class DaiLiShipperGoodsDetailsActivity_ViewBinding<T extends DaiLiShipperGoodsDetailsActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null, and that null is what the repeat-call check
   * tests.
   */
  protected T target;

  @UiThread
  public DaiLiShipperGoodsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view has another class. All
    // seven must be present in activity_dai_li_shipper_goods_details, including the custom
    // DaiLiGoodsDetials view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.dailiGoodsDetials = Utils.findRequiredViewAsType(source, R.id.daili_goods_detials, "field 'dailiGoodsDetials'", DaiLiGoodsDetials.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind() so the fields are not cleared twice through a stale binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields hold no views after this, so it must not touch them once unbound.
    target.titleBar = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPosition = null;
    target.dailiGoodsDetials = null;
    target.layBody = null;

    this.target = null;
  }
}
