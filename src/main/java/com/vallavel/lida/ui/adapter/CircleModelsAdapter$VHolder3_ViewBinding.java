/*
 * Finds the title, video, share, forwarding-count and time views of the video article row by
 * resource id and stores them in a VHolder3. Unbind nulls them along with the target. A second
 * unbind throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionVideoView;

public class CircleModelsAdapter$VHolder3_ViewBinding<T extends CircleModelsAdapter.VHolder3> implements Unbinder {
   protected T target;

   @UiThread
   public CircleModelsAdapter$VHolder3_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws if its id is absent from the layout or the view's class differs from
      // the one named. The quoted field name labels the error.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field \'conditionVideo\'", ConditionVideoView.class);
      // Here the share view is looked up by lay_share and must be a TextView.
      target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field \'layShare\'", TextView.class);
      target.tvForwarding = Utils.findRequiredViewAsType(source, R.id.tv_forwarding, "field \'tvForwarding\'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // The target can only be null after a previous unbind.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvTitle = null;
         target.conditionVideo = null;
         target.layShare = null;
         target.tvForwarding = null;
         target.tvTime = null;
         // The target is cleared last, so any later call fails the check above.
         this.target = null;
      }
   }
}
