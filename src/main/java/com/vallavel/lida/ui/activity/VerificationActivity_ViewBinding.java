/*
 * Connects VerificationActivity's @BindView fields to the views in the inflated layout. The
 * constructor looks up each id in source and stores the view, cast to the field's type, directly
 * into target's package-visible fields. Utils.findRequiredViewAsType fails when a view is missing
 * or of another type. unbind clears every bound field and then the target reference.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class VerificationActivity_ViewBinding<T extends VerificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.cbNews = Utils.findRequiredViewAsType(source, R.id.cb_news, "field 'cbNews'", SwitchCompat.class);
    target.bll = Utils.findRequiredViewAsType(source, R.id.bll, "field 'bll'", BaseLinearLayout.class);
    target.llImgPwd = Utils.findRequiredViewAsType(source, R.id.ll_img_pwd, "field 'llImgPwd'", LinearLayout.class);
    target.cbPc = Utils.findRequiredViewAsType(source, R.id.cb_pc, "field 'cbPc'", SwitchCompat.class);
    // lvHihed is declared as a plain View, so it is looked up without a type cast.
    target.lvHihed = Utils.findRequiredView(source, R.id.lv_hihed, "field 'lvHihed'");
    target.tvPcTitle = Utils.findRequiredViewAsType(source, R.id.tv_pc_title, "field 'tvPcTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.layLoad = null;
    target.cbNews = null;
    target.bll = null;
    target.llImgPwd = null;
    target.cbPc = null;
    target.lvHihed = null;
    target.tvPcTitle = null;

    this.target = null;
  }
}
