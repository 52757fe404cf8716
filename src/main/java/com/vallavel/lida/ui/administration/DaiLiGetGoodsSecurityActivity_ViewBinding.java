/*
 * Copies the views of a DaiLiGetGoodsSecurityActivity layout into that activity's fields, and
 * clears them again later. The constructor looks up each view by resource id under the given root
 * view and casts it to the field's type. The layout must therefore contain every id, or binding
 * fails with an exception whose text names the field. unbind sets the same fields back to null and
 * then drops the activity. So the binding is built once after the content view is set and unbound
 * once when the screen goes away.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NoDataView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.shapview.RectButton;

/**
 * The type parameter lets the binding for a subclass reuse these assignments, because it only
 * needs the fields declared on DaiLiGetGoodsSecurityActivity.
 */
public class DaiLiGetGoodsSecurityActivity_ViewBinding<T extends DaiLiGetGoodsSecurityActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is null after unbind, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public DaiLiGetGoodsSecurityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lName = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'lName'", LineTextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.cbSaoCode = Utils.findRequiredViewAsType(source, R.id.cb_sao_code, "field 'cbSaoCode'", SwitchCompat.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tvTypeOne'", TextView.class);
    target.tvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'tvTypeTwo'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.layAdd = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'layAdd'", LinearLayout.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.laySaoma = Utils.findRequiredViewAsType(source, R.id.lay_saoma, "field 'laySaoma'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", NoDataView.class);
    target.layInput = Utils.findRequiredViewAsType(source, R.id.lay_input, "field 'layInput'", LinearLayout.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails fast here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be garbage-collected even while the activity object
    // is still reachable.
    target.framelayout = null;
    target.titleBar = null;
    target.frame = null;
    target.tvNum = null;
    target.lName = null;
    target.edtAddress = null;
    target.cbSaoCode = null;
    target.layBody = null;
    target.tvTypeOne = null;
    target.tvTypeTwo = null;
    target.rectCommit = null;
    target.include = null;
    target.layAdd = null;
    target.layType = null;
    target.laySaoma = null;
    target.noData = null;
    target.layInput = null;
    target.editInput = null;
    target.tvSend = null;

    // Cleared last, so that a later unbind call hits the guard above.
    this.target = null;
  }
}
