/*
 * Butter Knife binding for LoginActivity. The constructor finds each required view by id in source
 * and assigns it to the matching activity field, and unbind nulls those fields and drops the
 * target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.icLoginUser = Utils.findRequiredViewAsType(source, R.id.ic_login_user, "field 'icLoginUser'", TextField.class);
    target.icLoginPwd = Utils.findRequiredViewAsType(source, R.id.ic_login_pwd, "field 'icLoginPwd'", TextField.class);
    target.icLoginRegistered = Utils.findRequiredViewAsType(source, R.id.ic_login_registered, "field 'icLoginRegistered'", TextView.class);
    target.icLoginForget = Utils.findRequiredViewAsType(source, R.id.ic_login_forget, "field 'icLoginForget'", TextView.class);
    target.icLoginLogin = Utils.findRequiredViewAsType(source, R.id.ic_login_login, "field 'icLoginLogin'", RectButton.class);
    target.icLoginVideoview = Utils.findRequiredViewAsType(source, R.id.ic_login_videoview, "field 'icLoginVideoview'", HighEndVideoView.class);
    target.icLoginWechatLogin = Utils.findRequiredViewAsType(source, R.id.ic_login_wechatlogin, "field 'icLoginWechatLogin'", LinearLayout.class);
    target.icLoginKefu = Utils.findRequiredViewAsType(source, R.id.ic_login_kefu, "field 'icLoginKefu'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.icLoginVideoBg = Utils.findRequiredViewAsType(source, R.id.ic_login_video_bg, "field 'icLoginVideoBg'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tvChange'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icLoginUser = null;
    target.icLoginPwd = null;
    target.icLoginRegistered = null;
    target.icLoginForget = null;
    target.icLoginLogin = null;
    target.icLoginVideoview = null;
    target.icLoginWechatLogin = null;
    target.icLoginKefu = null;
    target.llName = null;
    target.icLoginVideoBg = null;
    target.tvChange = null;

    // Dropping the reference keeps this binding from holding on to the activity.
    this.target = null;
  }
}
