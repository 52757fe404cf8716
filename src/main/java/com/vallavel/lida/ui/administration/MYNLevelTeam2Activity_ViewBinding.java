/*
 * Copies seven views of the MYNLevelTeam2Activity layout into the activity's fields by resource
 * id, casting each one to its field type. If an id is missing, binding throws an exception that
 * names the field. unbind nulls the same fields and then drops the target, so a second unbind
 * throws.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MYNLevelTeam2Activity_ViewBinding<T extends MYNLevelTeam2Activity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public MYNLevelTeam2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // MYNLevelTeam2Activity reads these fields in initThings, so this binding has to finish before
    // that call.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.layout_home_pager_bar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layout_home_pager_bar'", BaseLinearLayout.class);
    target.tvHiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tvHiht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.refreshLayout = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.hidelinear = null;
    target.layout_home_pager_bar = null;
    target.tvHiht = null;

    // Cleared after the fields, so the guard above catches any later call.
    this.target = null;
  }
}
