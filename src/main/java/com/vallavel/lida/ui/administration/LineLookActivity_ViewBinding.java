/*
 * Copies the nine views of the LineLookActivity layout into the activity's fields by resource id
 * and clears them on unbind. Every id must be present in the layout, or the constructor throws an
 * exception that names the missing field. unbind nulls each field, then drops the target, so it
 * can be called only once.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class LineLookActivity_ViewBinding<T extends LineLookActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that is the signal the guard below
   * checks.
   */
  protected T target;

  @UiThread
  public LineLookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ll is the view that LineLookActivity.setStatusBar offsets below the translucent status bar.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editLineorder = Utils.findRequiredViewAsType(source, R.id.edit_lineorder, "field 'editLineorder'", EditText.class);
    target.editLineordername = Utils.findRequiredViewAsType(source, R.id.edit_lineordername, "field 'editLineordername'", EditText.class);
    target.editLineorderphone = Utils.findRequiredViewAsType(source, R.id.edit_lineorderphone, "field 'editLineorderphone'", EditText.class);
    target.editLineconsigner = Utils.findRequiredViewAsType(source, R.id.edit_lineconsigner, "field 'editLineconsigner'", EditText.class);
    target.editLineconsignerphone = Utils.findRequiredViewAsType(source, R.id.edit_lineconsignerphone, "field 'editLineconsignerphone'", EditText.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.linePut = Utils.findRequiredViewAsType(source, R.id.line_put, "field 'linePut'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.editLineorder = null;
    target.editLineordername = null;
    target.editLineorderphone = null;
    target.editLineconsigner = null;
    target.editLineconsignerphone = null;
    target.layBody = null;
    target.linePut = null;

    // Cleared after the fields, so any later unbind call fails at the guard.
    this.target = null;
  }
}
