/*
 * Fills the 33 annotated view fields of a RegisteredActivity from its inflated layout and clears
 * them again. Each lookup finds the view by id in source and checks its class, so binding stops
 * with an exception at the first id that is absent or of the wrong type. No click listeners are
 * attached, so no private view references are kept and unbind only nulls fields.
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
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> implements Unbinder {
  /**
   * The bound activity, set to null by unbind. Clearing it both guards against a second unbind and
   * drops the reference to the activity.
   */
  protected T target;

  @UiThread
  public RegisteredActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The third argument is only text for the error message and names the field that could not be
    // bound. For example, a missing R.id.title_bar reports field 'titleBar'.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", TextView.class);
    // Custom widget types such as CircleImageView must match the view's class in the layout, or
    // the type check fails.
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", TextView.class);
    target.linearWx = Utils.findRequiredViewAsType(source, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    target.editGrader = Utils.findRequiredViewAsType(source, R.id.edit_grader, "field 'editGrader'", TextView.class);
    target.editShangji = Utils.findRequiredViewAsType(source, R.id.edit_shangji, "field 'editShangji'", TextView.class);
    target.editPinpai = Utils.findRequiredViewAsType(source, R.id.edit_pinpai, "field 'editPinpai'", TextView.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
    target.linearCity = Utils.findRequiredViewAsType(source, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextView.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    target.editTaobao = Utils.findRequiredViewAsType(source, R.id.edit_taobao, "field 'editTaobao'", TextView.class);
    target.linearTaobao = Utils.findRequiredViewAsType(source, R.id.linear_taobao, "field 'linearTaobao'", LinearLayout.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", TextView.class);
    target.linearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'linearQq'", LinearLayout.class);
    target.editShitiname = Utils.findRequiredViewAsType(source, R.id.edit_shitiname, "field 'editShitiname'", TextView.class);
    target.linearShiti = Utils.findRequiredViewAsType(source, R.id.linear_shiti, "field 'linearShiti'", LinearLayout.class);
    target.editZfb = Utils.findRequiredViewAsType(source, R.id.edit_zfb, "field 'editZfb'", TextView.class);
    target.linearZfb = Utils.findRequiredViewAsType(source, R.id.linear_zfb, "field 'linearZfb'", LinearLayout.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", TextView.class);
    target.linearBank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'linearBank'", LinearLayout.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", TextView.class);
    target.linearBankName = Utils.findRequiredViewAsType(source, R.id.linear_bank_name, "field 'linearBankName'", LinearLayout.class);
    target.editBankId = Utils.findRequiredViewAsType(source, R.id.edit_bank_id, "field 'editBankId'", TextView.class);
    target.linearBankNameId = Utils.findRequiredViewAsType(source, R.id.linear_bank_name_id, "field 'linearBankNameId'", LinearLayout.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    // The lookup order does not change which fields get filled; it decides only which missing id
    // is reported first.
    target.linearChildClick = Utils.findRequiredViewAsType(source, R.id.linear_child_click, "field 'linearChildClick'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local keeps the null check and the clearing on the same reference.
    T target = this.target;
    // Calling unbind twice throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here. A field added to the constructor needs a
    // matching line here, or its view stays reachable through the activity after unbind.
    target.titleBar = null;
    target.etName = null;
    target.etGrade = null;
    target.imageAvater = null;
    target.linearInfo = null;
    target.etWx = null;
    target.linearWx = null;
    target.editPhone = null;
    target.linearPhone = null;
    target.editGrader = null;
    target.editShangji = null;
    target.editPinpai = null;
    target.editCity = null;
    target.linearCity = null;
    target.editAddress = null;
    target.linearAddress = null;
    target.editTaobao = null;
    target.linearTaobao = null;
    target.editQq = null;
    target.linearQq = null;
    target.editShitiname = null;
    target.linearShiti = null;
    target.editZfb = null;
    target.linearZfb = null;
    target.editBank = null;
    target.linearBank = null;
    target.editBankName = null;
    target.linearBankName = null;
    target.editBankId = null;
    target.linearBankNameId = null;
    target.editBeizhu = null;
    target.rectCommit = null;
    target.linearChildClick = null;

    // This is the last step; after it the binding holds no reference, and any further unbind call
    // only throws.
    this.target = null;
  }
}
