/*
 * Wires the views of MineAgentActivity's layout into that activity's fields and clears them again.
 * The constructor looks up each id in source through Butter Knife's Utils.findRequiredViewAsType,
 * which throws when a view is missing or of another class and uses the given string to name the
 * field. unbind nulls every field and then the target, so a second call throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MineAgentActivity_ViewBinding<T extends MineAgentActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the activity; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public MineAgentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextField.class);
    target.tvUserPsw = Utils.findRequiredViewAsType(source, R.id.tv_user_psw, "field 'tvUserPsw'", TextField.class);
    target.binding = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'binding'", RectButton.class);
    target.linearMayi = Utils.findRequiredViewAsType(source, R.id.linear_mayi, "field 'linearMayi'", LinearLayout.class);
    target.imgMayi = Utils.findRequiredViewAsType(source, R.id.img_mayi, "field 'imgMayi'", ImageView.class);
    target.linearMaijiduo = Utils.findRequiredViewAsType(source, R.id.linear_maijiduo, "field 'linearMaijiduo'", LinearLayout.class);
    target.imgMaijiduo = Utils.findRequiredViewAsType(source, R.id.img_maijiduo, "field 'imgMaijiduo'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageType'", ImageView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.linearType = Utils.findRequiredViewAsType(source, R.id.linear_type, "field 'linearType'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.TvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'TvForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, the activity's login click listener sees tvUserName as null and returns
    // early.
    target.titleBar = null;
    target.tvUserName = null;
    target.tvUserPsw = null;
    target.binding = null;
    target.linearMayi = null;
    target.imgMayi = null;
    target.linearMaijiduo = null;
    target.imgMaijiduo = null;
    target.tvType = null;
    target.imageType = null;
    target.layType = null;
    target.linearType = null;
    target.layBody = null;
    target.tvHite = null;
    target.TvForgetPassword = null;

    this.target = null;
  }
}
