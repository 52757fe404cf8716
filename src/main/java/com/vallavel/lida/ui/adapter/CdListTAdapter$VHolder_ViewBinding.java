/*
 * Wires the eight widget fields of a CdListTAdapter.VHolder to the views inside its item layout,
 * and later clears them. The constructor looks up each view by id under source, casts it to the
 * widget type and stores it on the holder. unbind nulls those same fields and drops the holder
 * reference, so each binding can be unbound only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionCenterFunctionView;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.PraiseListView;

public class CdListTAdapter$VHolder_ViewBinding<T extends CdListTAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CdListTAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is what appears in that error message.
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(source, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionCenterFunctionView.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disPlayTextView = null;
    target.conditionImage = null;
    target.conditionFeatures = null;
    target.praiseList = null;
    target.conditionComment = null;
    target.conditionsound = null;
    target.conditionvideo = null;
    target.dynamicheadview = null;

    // Dropping the reference releases the holder and marks this binding as spent for the check
    // above.
    this.target = null;
  }
}
