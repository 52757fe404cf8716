/*
 * Connects the combined-row holder of PersonsConditionAdapter to its item layout. The constructor
 * looks up five views by resource id, including both the nine-grid and the video view, and unbind
 * releases them. A missing view or one of the wrong class makes the lookup throw, naming the field
 * in the message.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class PersonsConditionAdapter$VHolder_ViewBinding<T extends PersonsConditionAdapter.VHolder> implements Unbinder {
  /**
   * Set for the life of one binding; null marks a binding already released.
   */
  protected T target;

  @UiThread
  public PersonsConditionAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
    // This row's action bar has the id condition_features, unlike the dynamic_function id used by
    // the images and video rows.
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than clearing the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicheadview = null;
    target.displaytextview = null;
    target.layoutNineGrid = null;
    target.conditionVideo = null;
    target.conditionFeatures = null;

    this.target = null;
  }
}
