/*
 * Links GoTopUpRecordDetialsActivity's ten bound view fields to views in an inflated tree and
 * releases them. The constructor resolves each id with a type check. unbind nulls all ten fields
 * and then forgets the target, so the binding can be released only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class GoTopUpRecordDetialsActivity_ViewBinding<T extends GoTopUpRecordDetialsActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public GoTopUpRecordDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or bound to another view type. This holds for the
    // four TextViews, the three ImageViews and the RectButton alike, so a layout mismatch surfaces
    // here rather than later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tvMoneyInfo'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all ten fields drops the activity's references to the inflated views. Clearing them
    // in this order has no dependency between steps.
    target.titleBar = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvUserPhone = null;
    target.tvMoneyInfo = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.editInfo = null;
    target.rectCommit = null;

    // Nulling target last is what arms the check at the top of unbind.
    this.target = null;
  }
}
