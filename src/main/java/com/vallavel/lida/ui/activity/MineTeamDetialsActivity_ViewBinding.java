/*
 * Binds each view field of MineTeamDetialsActivity to its view in a layout and later clears those
 * fields again. The constructor looks up every id in the given root view, checks the view against
 * the field's declared class, and stores it straight into the target's package-visible field.
 * unbind then sets the same fields back to null and drops its reference to the target. The
 * constructor must finish before the activity reads any of these fields. unbind may run only once
 * per binding, because a second call finds target null and throws.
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
import com.vallavel.lida.ui.widget.ChildClickLinearlayout;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

/**
 * The type bound lets the same binding fill an instance of MineTeamDetialsActivity or of any
 * subclass. The bound object is kept in target only so that unbind can reach it again.
 */
public class MineTeamDetialsActivity_ViewBinding<T extends MineTeamDetialsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; that null is what marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, as the annotation declares, because it reads views out of the
   * hierarchy rooted at view.
   */
  @UiThread
  public MineTeamDetialsActivity_ViewBinding(T target, View view) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under view or if the
    // view found is not of the given class. The quoted field name only goes into that error
    // message, so a layout missing any one of these ids makes the whole binding fail before the
    // activity can use a single field.
    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // image_avater here and image_avator further down are two separate ids filling two separate
    // CircleImageView fields, so the layout must contain both.
    target.imageAvater = Utils.findRequiredViewAsType(view, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(view, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", TextView.class);
    target.editGrader = Utils.findRequiredViewAsType(view, R.id.edit_grader, "field 'editGrader'", TextView.class);
    target.imageGrade = Utils.findRequiredViewAsType(view, R.id.image_grade, "field 'imageGrade'", ImageView.class);
    target.editShangji = Utils.findRequiredViewAsType(view, R.id.edit_shangji, "field 'editShangji'", TextView.class);
    target.editPinpai = Utils.findRequiredViewAsType(view, R.id.edit_pinpai, "field 'editPinpai'", TextView.class);
    target.editCity = Utils.findRequiredViewAsType(view, R.id.edit_city, "field 'editCity'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(view, R.id.edit_address, "field 'editAddress'", TextView.class);
    target.editTaobao = Utils.findRequiredViewAsType(view, R.id.edit_taobao, "field 'editTaobao'", TextView.class);
    target.editQq = Utils.findRequiredViewAsType(view, R.id.edit_qq, "field 'editQq'", TextView.class);
    target.editShitiname = Utils.findRequiredViewAsType(view, R.id.edit_shitiname, "field 'editShitiname'", TextView.class);
    target.editZfb = Utils.findRequiredViewAsType(view, R.id.edit_zfb, "field 'editZfb'", TextView.class);
    target.editBank = Utils.findRequiredViewAsType(view, R.id.edit_bank, "field 'editBank'", TextView.class);
    target.editBankName = Utils.findRequiredViewAsType(view, R.id.edit_bank_name, "field 'editBankName'", TextView.class);
    target.editBankId = Utils.findRequiredViewAsType(view, R.id.edit_bank_id, "field 'editBankId'", TextView.class);
    target.editBeizhu = Utils.findRequiredViewAsType(view, R.id.edit_beizhu, "field 'editBeizhu'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(view, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    // Custom widget classes such as ChildClickLinearlayout, RectButton and TitleBar are checked
    // against the found view, so the layout must declare that class, or a subclass of it, at each
    // of these ids.
    target.linearChildClick = Utils.findRequiredViewAsType(view, R.id.linear_child_click, "field 'linearChildClick'", ChildClickLinearlayout.class);
    target.etGrade = Utils.findRequiredViewAsType(view, R.id.et_grade, "field 'etGrade'", TextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(view, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.linearWx = Utils.findRequiredViewAsType(view, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    target.linearPhone = Utils.findRequiredViewAsType(view, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    target.linearCity = Utils.findRequiredViewAsType(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    target.linearAddress = Utils.findRequiredViewAsType(view, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    target.linearTaobao = Utils.findRequiredViewAsType(view, R.id.linear_taobao, "field 'linearTaobao'", LinearLayout.class);
    target.linearQq = Utils.findRequiredViewAsType(view, R.id.linear_qq, "field 'linearQq'", LinearLayout.class);
    target.linearShiti = Utils.findRequiredViewAsType(view, R.id.linear_shiti, "field 'linearShiti'", LinearLayout.class);
    target.linearZfb = Utils.findRequiredViewAsType(view, R.id.linear_zfb, "field 'linearZfb'", LinearLayout.class);
    target.linearBank = Utils.findRequiredViewAsType(view, R.id.linear_bank, "field 'linearBank'", LinearLayout.class);
    target.linearBankName = Utils.findRequiredViewAsType(view, R.id.linear_bank_name, "field 'linearBankName'", LinearLayout.class);
    target.linearBankNameId = Utils.findRequiredViewAsType(view, R.id.linear_bank_name_id, "field 'linearBankNameId'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    target.linearName = Utils.findRequiredViewAsType(view, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.etWx = Utils.findRequiredViewAsType(view, R.id.et_wx, "field 'etWx'", TextView.class);
    target.teamlinear = Utils.findRequiredViewAsType(view, R.id.teamlinear, "field 'teamlinear'", LinearLayout.class);
    // Typed as ScrollView, so the view with id scrollview must be a ScrollView or a subclass of
    // it.
    target.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(view, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvGradename = Utils.findRequiredViewAsType(view, R.id.tv_gradename, "field 'tvGradename'", TextView.class);
    target.imageAvator = Utils.findRequiredViewAsType(view, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.etTeamphone = Utils.findRequiredViewAsType(view, R.id.et_teamphone, "field 'etTeamphone'", TextView.class);
    target.editTeamwx = Utils.findRequiredViewAsType(view, R.id.edit_teamwx, "field 'editTeamwx'", TextView.class);
    target.etEamidentity = Utils.findRequiredViewAsType(view, R.id.et_eamidentity, "field 'etEamidentity'", TextView.class);
    target.editTeamadress = Utils.findRequiredViewAsType(view, R.id.edit_teamadress, "field 'editTeamadress'", TextView.class);
    target.sharelinear = Utils.findRequiredViewAsType(view, R.id.share_linear, "field 'sharelinear'", LinearLayout.class);
    target.sharelogin = Utils.findRequiredViewAsType(view, R.id.share_login, "field 'sharelogin'", RectButton.class);
  }

  /**
   * Clears every field the constructor set, so the activity no longer holds these views once its
   * layout is discarded. CallSuper obliges any override in a subclass binding to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after the binding was cleared, stops here with
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The order of these assignments has no effect. Every field set in the constructor must also
    // appear here, or the activity keeps a reference to that view after unbinding.
    target.titleBar = null;
    target.imageAvater = null;
    target.imageBg = null;
    target.editPhone = null;
    target.etName = null;
    target.editGrader = null;
    target.imageGrade = null;
    target.editShangji = null;
    target.editPinpai = null;
    target.editCity = null;
    target.editAddress = null;
    target.editTaobao = null;
    target.editQq = null;
    target.editShitiname = null;
    target.editZfb = null;
    target.editBank = null;
    target.editBankName = null;
    target.editBankId = null;
    target.editBeizhu = null;
    target.rectCommit = null;
    target.linearChildClick = null;
    target.etGrade = null;
    target.linearInfo = null;
    target.linearWx = null;
    target.linearPhone = null;
    target.linearCity = null;
    target.linearAddress = null;
    target.linearTaobao = null;
    target.linearQq = null;
    target.linearShiti = null;
    target.linearZfb = null;
    target.linearBank = null;
    target.linearBankName = null;
    target.linearBankNameId = null;
    target.iv = null;
    target.linearName = null;
    target.etWx = null;
    target.teamlinear = null;
    target.scrollview = null;
    target.tvName = null;
    target.ivGrade = null;
    target.tvGradename = null;
    target.imageAvator = null;
    target.etTeamphone = null;
    target.editTeamwx = null;
    target.etEamidentity = null;
    target.editTeamadress = null;
    target.sharelinear = null;
    target.sharelogin = null;

    // Dropping the target last is what makes the null check above fail on any later call.
    this.target = null;
  }
}
