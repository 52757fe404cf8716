/*
 * Connects the eight view fields of a ConditionsAdapter.VHolder to the matching child views of an
 * inflated row, and later clears them. The constructor looks up each id under the source view and
 * casts it to the field's widget type. unbind nulls the same fields and drops the holder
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
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.PraiseListView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class ConditionsAdapter$VHolder_ViewBinding<T extends ConditionsAdapter.VHolder> implements Unbinder {
  /**
   * Holder whose fields are being filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public ConditionsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent under
    // source or has an incompatible type. The quoted string names the field in that message, so
    // the ids here must match the row layout.
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionCenterFunctionView.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'praiseList'", PraiseListView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails fast instead of silently nulling an unrelated
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disPlayTextView = null;
    target.layoutNineGrid = null;
    target.conditionFeatures = null;
    target.praiseList = null;
    target.conditionComment = null;
    target.conditionsound = null;
    target.conditionvideo = null;
    target.dynamicheadview = null;

    // Dropping the reference last lets the null check above catch a repeat call and keeps the
    // holder from being retained by this binding.
    this.target = null;
  }
}
