/*
 * Connects MineModifyActivity's view fields to the views of its inflated layout, and later clears
 * them. The constructor looks up each view by id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when an id is not found, naming the field in the message.
 * unbind sets every bound field and the stored target to null, which is why the activity checks
 * tvSend, tvUserPhone and tvUserCode for null before using them.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class MineModifyActivity_ViewBinding<T extends MineModifyActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, then null.
   */
  protected T target;

  /**
   * Each lookup searches source, so source must be the view holding the activity layout's ids.
   */
  @UiThread
  public MineModifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit_view, "field 'rectCommit'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextField.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextField.class);
    target.linearTypeTwo = Utils.findRequiredViewAsType(source, R.id.linear_type_two, "field 'linearTypeTwo'", LinearLayout.class);
    target.imgNationalFlag = Utils.findRequiredViewAsType(source, R.id.img_national_flag, "field 'imgNationalFlag'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.imgDirection = Utils.findRequiredViewAsType(source, R.id.img_direction, "field 'imgDirection'", ImageView.class);
    target.layRegion = Utils.findRequiredViewAsType(source, R.id.lay_region, "field 'layRegion'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.layUnbindPhone = Utils.findRequiredViewAsType(source, R.id.lay_unbind_phone, "field 'layUnbindPhone'", LinearLayout.class);
    target.tvBindHite = Utils.findRequiredViewAsType(source, R.id.tv_bind_hite, "field 'tvBindHite'", TextView.class);
    target.tvBindHite2 = Utils.findRequiredViewAsType(source, R.id.tv_bind_hite2, "field 'tvBindHite2'", TextView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
  }

  /**
   * Clears the eighteen fields set by the constructor so the views are no longer referenced
   * through the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editContent = null;
    target.rectCommit = null;
    target.tvUserPhone = null;
    target.tvSend = null;
    target.tvUserCode = null;
    target.linearTypeTwo = null;
    target.imgNationalFlag = null;
    target.tvRegion = null;
    target.imgDirection = null;
    target.layRegion = null;
    target.tvNumber = null;
    target.layUnbindPhone = null;
    target.tvBindHite = null;
    target.tvBindHite2 = null;
    target.imgAvator = null;
    target.tvName = null;
    target.imgCustomer = null;

    // Clearing target last makes any further unbind call fail at the check above.
    this.target = null;
  }
}
