/*
 * Binds the activity's views to their fields, and unbind clears the same fields. The constructor
 * looks up each view id in source and assigns it, and unbind sets all those fields back to null so
 * the views can be freed.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class PurseManageActivity_ViewBinding<T extends PurseManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws when the id is missing from source or
   * the view has another type; the quoted field name goes into that error message.
   */
  @UiThread
  public PurseManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.imgavator, "field 'imgAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", LinearLayout.class);
    target.layNoChoose = Utils.findRequiredViewAsType(source, R.id.lay_no_choose, "field 'layNoChoose'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.messageAlertView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageAlertView'", MessageAlertView.class);
    target.relaHasInfo = Utils.findRequiredViewAsType(source, R.id.rela_has_info, "field 'relaHasInfo'", RelativeLayout.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", EditText.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.linearMoney = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
    target.rectEnsure = Utils.findRequiredViewAsType(source, R.id.rect_ensure, "field 'rectEnsure'", Button.class);
  }

  /**
   * Must run once: a second call finds target null and throws IllegalStateException. Subclasses
   * overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.imgAvator = null;
    target.tvName = null;
    target.layInfo = null;
    target.layNoChoose = null;
    target.tvUsername = null;
    target.imgPhone = null;
    target.tvPhone = null;
    target.tvGrade = null;
    target.imgStatus = null;
    target.messageAlertView = null;
    target.relaHasInfo = null;
    target.layGoods = null;
    target.editCount = null;
    target.tvGetMoney = null;
    target.linearMoney = null;
    target.rectEnsure = null;

    // Clearing target here is what the check above relies on to detect a repeated unbind.
    this.target = null;
  }
}
