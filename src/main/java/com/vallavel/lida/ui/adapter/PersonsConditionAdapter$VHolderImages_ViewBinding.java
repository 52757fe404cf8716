/*
 * Connects the images-row holder of PersonsConditionAdapter to its item layout. The constructor
 * looks up four views by resource id in the inflated row and stores them in the holder's fields,
 * and unbind releases them. Each lookup throws if the view is missing or has another class, and
 * the quoted field name goes into the message.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class PersonsConditionAdapter$VHolderImages_ViewBinding<T extends PersonsConditionAdapter.VHolderImages> implements Unbinder {
  /**
   * Set for the life of one binding; null means unbind has already run for it.
   */
  protected T target;

  @UiThread
  public PersonsConditionAdapter$VHolderImages_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding stops here instead of clearing fields that may now
    // belong to a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.layoutNineGrid = null;
    target.dynamicFunction = null;

    this.target = null;
  }
}
