/*
 * Connects the video-row holder of PersonsConditionAdapter to its item layout. The constructor
 * looks up four views by resource id in the inflated row and stores them in the holder's fields,
 * and unbind releases them. A missing view or one of the wrong class makes the lookup throw,
 * naming the field.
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

public class PersonsConditionAdapter$VHolderVideo_ViewBinding<T extends PersonsConditionAdapter.VHolderVideo> implements Unbinder {
  /**
   * Set for the life of one binding; null marks a binding already released.
   */
  protected T target;

  @UiThread
  public PersonsConditionAdapter$VHolderVideo_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than silently clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.conditionvideo = null;
    target.dynamicFunction = null;

    this.target = null;
  }
}
