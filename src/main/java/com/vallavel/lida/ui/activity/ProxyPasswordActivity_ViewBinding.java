/*
 * Binds ProxyPasswordActivity's nine view fields to the views in its layout, and clears them again
 * later. The constructor looks up each id in the source view through ButterKnife's Utils, which
 * throws when a required view is missing or has another type; the message names the field. unbind
 * is meant to run once after the constructor. It nulls every field so the activity no longer holds
 * its views, and a second call finds the target null and throws.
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
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class ProxyPasswordActivity_ViewBinding<T extends ProxyPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProxyPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class
    );
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextField.class
    );
    target.tvUserWx = Utils.findRequiredViewAsType(source, R.id.tv_user_wx, "field 'tvUserWx'", TextField.class
    );
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextField.class
    );
    target.tvUserCard = Utils.findRequiredViewAsType(source, R.id.tv_user_card, "field 'tvUserCard'", TextField.class
    );
    target.btnNextstep = Utils.findRequiredViewAsType(source, R.id.btn_nextstep, "field 'btnNextstep'", RectButton.class
    );
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class
    );
    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageType'", ImageView.class
    );
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a double release fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvUserName = null;
    target.tvUserWx = null;
    target.tvUserPhone = null;
    target.tvUserCard = null;
    target.btnNextstep = null;
    target.tvType = null;
    target.imageType = null;
    target.layType = null;

    // Clearing the target reference is what lets a repeated unbind be detected.
    this.target = null;
  }
}
