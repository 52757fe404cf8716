/*
 * Butter Knife binding that fills ScanningActivity's five view fields from the inflated layout and
 * clears them on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ScanningActivity_ViewBinding<T extends ScanningActivity> implements Unbinder {
  
  protected T target;
  
  /**
   * Each view is found by id under source and cast; a missing id makes findRequiredViewAsType
   * throw IllegalStateException naming the field.
   */
  @UiThread
  public ScanningActivity_ViewBinding(T target, View source) {
    this.target = target;
    
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
  }
  
  /**
   * Nulls the five fields and then target, so a second call throws IllegalStateException;
   * overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    target.titleBar = null;
    target.flMyContainer = null;
    target.layBody = null;
    target.iv1 = null;
    target.iv2 = null;
    
    this.target = null;
  }
}
