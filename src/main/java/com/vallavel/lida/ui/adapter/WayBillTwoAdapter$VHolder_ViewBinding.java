/*
 * Binds the thirteen view fields of a WayBillTwoAdapter.VHolder and releases them again. The
 * constructor looks up each view by resource id inside source and assigns it to the holder, so the
 * adapter can use the fields from its first bind. unbind sets every one of those fields to null
 * and then clears target.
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
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class WayBillTwoAdapter$VHolder_ViewBinding<T extends WayBillTwoAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public WayBillTwoAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      // A missing id or a view of another class makes the lookup throw, and the error names the
      // quoted field.
      target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
      target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
      target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
      target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
      target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
      target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
      target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
      // line is a TextView while lineOne and lineTwo are LineView, so the layout must declare each
      // with that class.
      target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
      // The adapter hides hihelinear as a whole for order states other than 0 and 10. Within those
      // two states it shows or hides rectdelate and rectrevoke one by one.
      target.hihelinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hihelinear'", LinearLayout.class);
      target.rectdelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectdelate'", RectLineButton.class);
      target.rectrevoke = Utils.findRequiredViewAsType(source, R.id.rect_revoke, "field 'rectrevoke'", RectLineButton.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Calling unbind after it has already run throws, since target is null by then.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.circleAvator = null;
         target.tvName = null;
         target.tvLogistics = null;
         target.layTop = null;
         target.lineOne = null;
         target.orderOne = null;
         target.layGoods = null;
         target.lineTwo = null;
         target.tvSummary = null;
         target.line = null;
         target.hihelinear = null;
         target.rectdelate = null;
         target.rectrevoke = null;
         this.target = null;
      }
   }
}
