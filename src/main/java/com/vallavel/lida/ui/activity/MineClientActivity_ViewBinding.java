/*
 * Binds the views of MineClientActivity's layout to that activity's fields by id and clears them
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when a view is
 * absent or of the wrong class and quotes the field name string. unbind nulls all nine fields and
 * then the target, and throws if it is called again.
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
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineClientActivity_ViewBinding<T extends MineClientActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public MineClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The view with id rect_add must be a CommonCommitView or a subclass, or this lookup throws.
    target.rectAdd = Utils.findRequiredViewAsType(source, R.id.rect_add, "field 'rectAdd'", CommonCommitView.class);
    target.linearout2 = Utils.findRequiredViewAsType(source, R.id.linearout2, "field 'linearout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target._TitleBar = null;
    target.sidebar = null;
    target.tvTip = null;
    target.iRecyclerView = null;
    target.editSearch = null;
    target.tvSearch = null;
    target.rectAdd = null;
    target.linearout2 = null;

    this.target = null;
  }
}
