/*
 * Binds the nine view fields of a WayBillOneFragmentAdapter.VHolder from an item view and later
 * releases them. The constructor finds each view by resource id in source and assigns it to the
 * holder. unbind nulls every one of those fields and then drops its own target, so it no longer
 * keeps the holder or its views reachable.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class WayBillOneFragmentAdapter$VHolder_ViewBinding<T extends WayBillOneFragmentAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public WayBillOneFragmentAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Every lookup fails if the id is absent or the view has another class, and the error names
      // the quoted field.
      target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
      target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
      target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
      target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
      target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
      // line is bound as a TextView here, so the view with that id in this layout must be a
      // TextView or the lookup throws.
      target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
      target.rectDelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectDelate'", RectLineButton.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call already cleared target.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.circleAvator = null;
         target.tvName = null;
         target.tvLogistics = null;
         target.layTop = null;
         target.orderOne = null;
         target.layGoods = null;
         target.tvSummary = null;
         target.line = null;
         target.rectDelate = null;
         this.target = null;
      }
   }
}
