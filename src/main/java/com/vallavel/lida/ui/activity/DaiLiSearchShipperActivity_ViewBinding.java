/*
 * Binds the nine views of DaiLiSearchShipperActivity by id: the title bar, five EditTexts, two
 * RectButtons and the body layout. unbind() nulls every one of those fields, then drops the target
 * so a repeated call is detected.
 */
package com.vallavel.lida.ui.activity;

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

public class DaiLiSearchShipperActivity_ViewBinding<T extends DaiLiSearchShipperActivity> implements Unbinder {
  /**
   * Points at the bound activity until unbind() clears it. unbind() reads it once into a local
   * before clearing anything.
   */
  protected T target;

  @UiThread
  public DaiLiSearchShipperActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is missing or the view is not of
    // the stated class. A layout change that drops or retypes any of these nine views breaks
    // binding at startup.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
    target.editGetName = Utils.findRequiredViewAsType(source, R.id.edit_get_name, "field 'editGetName'", EditText.class);
    target.editGetPhone = Utils.findRequiredViewAsType(source, R.id.edit_get_phone, "field 'editGetPhone'", EditText.class);
    target.editSendName = Utils.findRequiredViewAsType(source, R.id.edit_send_name, "field 'editSendName'", EditText.class);
    target.editSendPhone = Utils.findRequiredViewAsType(source, R.id.edit_send_phone, "field 'editSendPhone'", EditText.class);
    // The clear button is bound like the others, even though the activity sets no listener on it.
    target.rectClear = Utils.findRequiredViewAsType(source, R.id.rect_clear, "field 'rectClear'", RectButton.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after their layout is gone.
    target.titleBar = null;
    target.editId = null;
    target.editGetName = null;
    target.editGetPhone = null;
    target.editSendName = null;
    target.editSendPhone = null;
    target.rectClear = null;
    target.rectCommit = null;
    target.layBody = null;

    this.target = null;
  }
}
