/*
 * Binds and releases the seven view fields of a WallAdapter.VHolder. The constructor looks up each
 * view by its resource id inside the item view and stores it on the holder. unbind clears all of
 * them, then clears its own reference to the holder. The constructor must run before the holder's
 * fields are read, and unbind may run only once after it.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.NormalHeadView;
import com.tellelia.widget.LineView;

public class WallAdapter$VHolder_ViewBinding<T extends WallAdapter.VHolder> implements Unbinder {
   protected T target;

   @UiThread
   public WallAdapter$VHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing from source or if the view found is not of the
      // given class. The quoted text names the field in that error.
      target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", NormalHeadView.class);
      target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
      target.conditionSound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionSound'", ConditionSoundView.class);
      target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
      target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
      target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind at most once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.headLayout = null;
         target.tvContent = null;
         target.conditionImage = null;
         target.conditionSound = null;
         target.conditionVideo = null;
         target.line = null;
         target.conditionComment = null;
         this.target = null;
      }
   }
}
