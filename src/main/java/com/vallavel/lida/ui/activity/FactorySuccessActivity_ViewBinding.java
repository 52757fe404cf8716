/*
 * Butter Knife binding that fills the activity's @BindView fields from the inflated layout and
 * clears them again. The constructor looks up each id once; unbind nulls every field and the
 * target, so it can succeed only once.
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
import com.vallavel.lida.ui.widget.OpenMessageNoticeView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

/**
 * Holds the activity until unbind; the type bound lets subclasses of the activity use the same
 * binding.
 */
public class FactorySuccessActivity_ViewBinding<T extends FactorySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the id under source and checks its type. Butter Knife throws an exception
   * naming the field when a required view is missing or has another type, so a layout that drops
   * one of these ids fails here rather than at first use.
   */
  @UiThread
  public FactorySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llLooklog = Utils.findRequiredViewAsType(source, R.id.ll_looklog, "field 'llLooklog'", LinearLayout.class);
    target.rebutNotice = Utils.findRequiredViewAsType(source, R.id.rebut_notice, "field 'rebutNotice'", RectButton.class);
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvDaibi = Utils.findRequiredViewAsType(source, R.id.tv_daibi, "field 'tvDaibi'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvZBalance = Utils.findRequiredViewAsType(source, R.id.tv_z_balance, "field 'tvZBalance'", TextView.class);
    target.llZBalance = Utils.findRequiredViewAsType(source, R.id.ll_z_balance, "field 'llZBalance'", LinearLayout.class);
    target.openMessage = Utils.findRequiredViewAsType(source, R.id.open_message, "field 'openMessage'", OpenMessageNoticeView.class);
  }

  /**
   * A second call throws because target is already null; nulling the fields drops the activity's
   * references to the view tree.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ll = null;
    target.llLooklog = null;
    target.rebutNotice = null;
    target.imageAvator = null;
    target.tvName = null;
    target.tvLook = null;
    target.tvDaibi = null;
    target.tvBalance = null;
    target.tvZBalance = null;
    target.llZBalance = null;
    target.openMessage = null;

    this.target = null;
  }
}
