/*
 * Finds the eight views of the image article row by resource id and stores them in a VHolder: the
 * title box, share text, nine-image grid, image container and image, count, forwarding count and
 * time. Unbind nulls every one of them and then the target. Because of that, the binding can be
 * released only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TextMaterBoxView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class CircleModelsAdapter$VHolder_ViewBinding<T extends CircleModelsAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public CircleModelsAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      // The title view must be a TextMaterBoxView, which is the type that bindHolder uses to set
      // the subtitle.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextMaterBoxView.class);
      // In this row the share field comes from the tv_share id, while the video row's share field
      // uses lay_share.
      target.layShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field \'layShare\'", TextView.class);
      // The grid must be a NineGridTestLayout, because bindHolder drives its visibility, its
      // show-all flag and its URL list.
      target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field \'layoutNineGrid\'", NineGridTestLayout.class);
      target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field \'rlImg\'", RelativeLayout.class);
      target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field \'ivImg\'", ImageView.class);
      target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field \'tvNum\'", TextView.class);
      target.tvforwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field \'tvforwarding\'", TextView.class);
      // Any id missing from item_circle_model makes its lookup throw. The quoted field name names
      // it in the message.
      target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvtime\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // The target is already null here after an earlier unbind.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvTitle = null;
         target.layShare = null;
         target.layoutNineGrid = null;
         target.rlImg = null;
         target.ivImg = null;
         target.tvNum = null;
         target.tvforwarding = null;
         target.tvtime = null;
         // The target is cleared after the fields, which arms the check above for any repeated
         // call.
         this.target = null;
      }
   }
}
