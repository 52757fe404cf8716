/*
 * Butter Knife binding for RaiseAreaSelectActivity. The constructor finds the title bar, both
 * recycler lists and the city button by id in the source view, checks each one's type and stores
 * it in the activity's fields. unbind sets those fields back to null and releases the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class RaiseAreaSelectActivity_ViewBinding<T extends RaiseAreaSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RaiseAreaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", IRecyclerView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recyclerTwo'", IRecyclerView.class);
    target.btnSelectCity = Utils.findRequiredViewAsType(source, R.id.btn_select_city, "field 'btnSelectCity'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once, because the target reference is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.recyclerOne = null;
    target.recyclerTwo = null;
    target.btnSelectCity = null;

    this.target = null;
  }
}
