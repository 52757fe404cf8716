/*
 * Connects the AddClientActivity fields to their layout views with ButterKnife. The constructor
 * looks up each view ID in the given root view and assigns it to the matching field of the target.
 * unbind later sets all of those fields to null and drops the target. The two calls must happen in
 * that order, and only once each.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * The type parameter lets the same binder fill the fields of AddClientActivity or of any subclass.
 */
public class AddClientActivity_ViewBinding<T extends AddClientActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  protected T target;

  @UiThread
  public AddClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextField.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextField.class);
    target.editProvince = Utils.findRequiredViewAsType(source, R.id.edit_province, "field 'editProvince'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", TextField.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", TextView.class);
    target.editPay = Utils.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", TextField.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextField.class);
    target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", TextView.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'editJob'", TextField.class);
    target.editXingge = Utils.findRequiredViewAsType(source, R.id.edit_xingge, "field 'editXingge'", TextField.class);
    target.editHobbies = Utils.findRequiredViewAsType(source, R.id.edit_hobbies, "field 'editHobbies'", TextField.class);
    target.editShuxiang = Utils.findRequiredViewAsType(source, R.id.edit_shuxiang, "field 'editShuxiang'", TextField.class);
    target.editXingzuo = Utils.findRequiredViewAsType(source, R.id.edit_xingzuo, "field 'editXingzuo'", TextField.class);
    target.editXuexing = Utils.findRequiredViewAsType(source, R.id.edit_xuexing, "field 'editXuexing'", TextField.class);
    target.llMaritalstatus = Utils.findRequiredViewAsType(source, R.id.ll_maritalstatus, "field 'llMaritalstatus'", LinearLayout.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
    target.editChild = Utils.findRequiredViewAsType(source, R.id.edit_child, "field 'editChild'", TextField.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextField.class);
    target.editTravel = Utils.findRequiredViewAsType(source, R.id.edit_travel, "field 'editTravel'", TextField.class);
    target.editLife = Utils.findRequiredViewAsType(source, R.id.edit_life, "field 'editLife'", TextField.class);
    target.editZongjiao = Utils.findRequiredViewAsType(source, R.id.edit_zongjiao, "field 'editZongjiao'", TextField.class);
    target.editJinji = Utils.findRequiredViewAsType(source, R.id.edit_jinji, "field 'editJinji'", TextField.class);
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    target.linearBirthday = Utils.findRequiredViewAsType(source, R.id.linear_birthday, "field 'linearBirthday'", LinearLayout.class);
  }

  /**
   * Clears every bound field so the activity stops holding its views. After this, code that checks
   * a view for null, as submitClient does with editPhone, skips its work.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.textSubmit = null;
    target.imageAvater = null;
    target.scrollView = null;
    target.etName = null;
    target.editPhone = null;
    target.editProvince = null;
    target.editAddress = null;
    target.editTime = null;
    target.editPay = null;
    target.editCode = null;
    target.editBirthday = null;
    target.editJob = null;
    target.editXingge = null;
    target.editHobbies = null;
    target.editShuxiang = null;
    target.editXingzuo = null;
    target.editXuexing = null;
    target.llMaritalstatus = null;
    target.tvHunyin = null;
    target.editChild = null;
    target.editMoney = null;
    target.editTravel = null;
    target.editLife = null;
    target.editZongjiao = null;
    target.editJinji = null;
    target.linearTime = null;
    target.linearBirthday = null;

    // Clearing the target last marks this binder as used, which the check at the start of unbind
    // depends on.
    this.target = null;
  }
}
