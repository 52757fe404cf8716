/*
 * Connects each field of ColumnEditDataActivity that carries a view annotation to the view with
 * the matching id in a given view tree, and clears all of those fields again on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.common.ArrowRightView;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class ColumnEditDataActivity_ViewBinding<T extends ColumnEditDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnEditDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.avTitle = Utils.findRequiredViewAsType(source, R.id.av_title, "field 'avTitle'", ArrowRightView.class);
    target.avPrice = Utils.findRequiredViewAsType(source, R.id.av_price, "field 'avPrice'", ArrowRightView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvCon'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views, so the activity must not touch them after unbind.
    target.ll = null;
    target.titleBar = null;
    target.avTitle = null;
    target.avPrice = null;
    target.imgBg = null;
    target.tvCon = null;
    target.tvContentNum = null;
    target.layBody = null;
    target.switchButton = null;

    this.target = null;
  }
}
