/*
 * Binds the nine views of MoveStorehouseFirstStepActivity, from title bar to sidebar, by id into
 * its fields, and clears them in unbind. The activity's listeners and search code read these
 * fields, so the fields hold views only between construction and unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MoveStorehouseFirstStepActivity_ViewBinding<T extends MoveStorehouseFirstStepActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoveStorehouseFirstStepActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is absent or the view is not
    // of the expected class, for example if refresh_layout were not a SwipeRefreshLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", LinearLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.loadAnim = Utils.findRequiredViewAsType(source, R.id.load_anim, "field 'loadAnim'", LoadAnimView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.hideLinear = null;
    target.edtSearch = null;
    target.refreshLayout = null;
    target.layoutHomePagerBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.loadAnim = null;
    target.sidebar = null;

    // Clearing the reference marks this binding as used, so it cannot unbind again.
    this.target = null;
  }
}
