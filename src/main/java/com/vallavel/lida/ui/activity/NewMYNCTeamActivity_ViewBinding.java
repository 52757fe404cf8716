/*
 * Binds the six @BindView fields of NewMYNCTeamActivity to views found by id in a source view,
 * using ButterKnife's Unbinder contract. findRequiredViewAsType throws when an id is missing or
 * its view has another type, so the layout must hold all six. unbind nulls every field and then
 * the target, so a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MJDTeamDataView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class NewMYNCTeamActivity_ViewBinding<T extends NewMYNCTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMYNCTeamActivity_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.mjdData = Utils.findRequiredViewAsType(source, R.id.mjd_data, "field 'mjdData'", MJDTeamDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.linearSearch = null;
    target.iRecyclerView = null;
    target.mjdData = null;

    // A null target is what marks these bindings as already cleared.
    this.target = null;
  }
}
