/*
 * Binds the nine view fields of a SearchSixAdapter row holder to the views of a row layout, and
 * clears them again. These cover the text, image grid, feature bar, comments, two layouts, sound,
 * video and head view. The constructor looks up each id in the source view and casts it to the
 * field's declared type. It throws an exception naming the field if an id is missing or the type
 * differs. unbind sets every field and the target to null; a second call finds no target and
 * throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.ConditionfeaturesView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class SearchSixAdapter$VHolder_ViewBinding<T extends SearchSixAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchSixAdapter$VHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.layout_nine_grid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layout_nine_grid'", NineGridTestLayout.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", ConditionfeaturesView.class);
    target.conditionComment = Utils.findRequiredViewAsType(source, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.conditionsound = Utils.findRequiredViewAsType(source, R.id.condition_sound, "field 'conditionsound'", ConditionSoundView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.layA = Utils.findRequiredViewAsType(source, R.id.lay_a, "field 'layA'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on the stored target is what makes unbind callable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.disPlayTextView = null;
    target.layout_nine_grid = null;
    target.conditionFeatures = null;
    target.conditionComment = null;
    target.baseLinear = null;
    target.conditionsound = null;
    target.conditionvideo = null;
    target.dynamicheadview = null;
    target.layA = null;

    this.target = null;
  }
}
