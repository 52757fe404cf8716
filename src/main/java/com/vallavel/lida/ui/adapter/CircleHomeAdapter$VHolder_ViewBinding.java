/*
 * Finds the image, title, description, bottom bar and item container views of a circle home row by
 * resource id and stores them in the holder's fields. Unbind nulls those fields and the stored
 * target. Because the target is cleared, a second unbind throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CircleHomeAdapter$VHolder_ViewBinding<T extends CircleHomeAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public CircleHomeAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      // A missing id or a view of another class makes this lookup throw. The quoted field name
      // appears in that message.
      target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field \'_Img\'", ImageView.class);
      target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'_TvTitle\'", TextView.class);
      target._TvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field \'_TvDesc\'", TextView.class);
      target._BottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field \'_BottomView\'", LinearLayout.class);
      target._ItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field \'_ItemView\'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) {
         // The target is already null here, because an earlier unbind cleared it.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target._Img = null;
         target._TvTitle = null;
         target._TvDesc = null;
         target._BottomView = null;
         target._ItemView = null;
         // Dropping the target after the fields are cleared is what arms the exception above.
         this.target = null;
      }
   }
}
