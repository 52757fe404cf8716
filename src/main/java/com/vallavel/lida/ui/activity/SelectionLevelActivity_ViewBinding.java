/*
 * ButterKnife binder that looks up the four `@BindView` views of `SelectionLevelActivity` and
 * clears them on `unbind`.
 */
package com.vallavel.lida.ui.activity;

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

  @UiThread
  public SelectionLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or has the wrong view type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.sharerectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'sharerectbutton'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second `unbind`, because `target` is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.gridview = null;
    target.sharerectbutton = null;

    // Dropping the reference to the activity lets it be collected after unbinding.
    this.target = null;
  }
}
