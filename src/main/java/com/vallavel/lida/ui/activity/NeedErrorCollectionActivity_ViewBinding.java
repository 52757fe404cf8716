/*
 * Binds the title bar and list view of a NeedErrorCollectionActivity layout to its fields and
 * nulls them on unbind. Each lookup throws if its view is missing or of another class.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class NeedErrorCollectionActivity_ViewBinding<T extends NeedErrorCollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NeedErrorCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.listview = null;

    this.target = null;
  }
}
