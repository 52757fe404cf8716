/*
 * Binds four views of a SelectionLevelActivity to its fields when constructed, and clears those
 * fields on unbind. Each lookup fails at once if the layout has no view with that id or the view
 * has a different type.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SelectionLevelActivity_ViewBinding<T extends SelectionLevelActivity> implements Unbinder {
  protected T target;

  /**
   * The target is kept so that unbind can null the same four fields later.
   */
  @UiThread
  public SelectionLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.sharerectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'sharerectbutton'", RectButton.class);
  }

  /**
   * A second call finds target already null and throws, so the bindings can be cleared only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.gridview = null;
    target.sharerectbutton = null;

    this.target = null;
  }
}
