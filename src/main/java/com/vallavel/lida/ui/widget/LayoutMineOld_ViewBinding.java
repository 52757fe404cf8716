/*
 * Connects LayoutMineOld's annotated fields to views found under a source view. It also routes
 * taps on four of those views to onViewClicked through debounced listeners. The constructor does
 * all lookups and listener wiring, and unbind reverses them. unbind nulls the target's fields,
 * detaches the listeners, and clears target, so a second unbind throws.
 */
package com.vallavel.lida.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class LayoutMineOld_ViewBinding<T extends LayoutMineOld> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks this to detect a repeated call.
   */
  protected T target;

  /**
   * References to the clickable views, kept apart from the target's fields so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View imageMsgClickable;
  private View ivSettingClickable;
  private View imgAvatarClickable;
  private View imgLevealClickable;

  @UiThread
  public LayoutMineOld_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or of the wrong type, and the description string
    // names the field in that error message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view;
    // Find and cast are separate steps because the same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.image_msg, "field 'imageMsg' and method 'onViewClicked'");
    target.imageMsg = Utils.castView(view, R.id.image_msg, "field 'imageMsg'", ImageView.class);
    imageMsgClickable = view;
    // The debouncing listener suppresses rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_leveal, "field 'imgLeveal' and method 'onViewClicked'");
    target.imgLeveal = Utils.castView(view, R.id.img_leveal, "field 'imgLeveal'", ImageView.class);
    imgLevealClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineCount = Utils.findRequiredViewAsType(source, R.id.mine_count, "field 'mineCount'", MineInfoCountView.class);
    target.imageSign = Utils.findRequiredViewAsType(source, R.id.image_sign, "field 'imageSign'", ImageView.class);
    target.hiddenUpdate = Utils.findRequiredViewAsType(source, R.id.hidden_update, "field 'hiddenUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.llTop = null;
    target.imageMsg = null;
    target.hiddenTv = null;
    target.ivSetting = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvCode = null;
    target.imgLeveal = null;
    target.mineCount = null;
    target.imageSign = null;
    target.hiddenUpdate = null;

    // Removing the listeners lets the views drop their references to the target.
    imageMsgClickable.setOnClickListener(null);
    imageMsgClickable = null;
    ivSettingClickable.setOnClickListener(null);
    ivSettingClickable = null;
    imgAvatarClickable.setOnClickListener(null);
    imgAvatarClickable = null;
    imgLevealClickable.setOnClickListener(null);
    imgLevealClickable = null;

    this.target = null;
  }
}
