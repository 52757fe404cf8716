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
import com.tellelia.widget.TitleBar;

/**
 * Binds the seven views of WithTheBeatActivity's layout, the title bar, the fee area, two images,
 * the delete label and two text fields, into its fields by id, and nulls them on unbind.
 */
public class WithTheBeatActivity_ViewBinding<T extends WithTheBeatActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so every one
   * of the seven must exist in the layout.
   */
  @UiThread
  public WithTheBeatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.ivFee1 = Utils.findRequiredViewAsType(source, R.id.iv_fee1, "field 'ivFee1'", ImageView.class);
    target.ivFee2 = Utils.findRequiredViewAsType(source, R.id.iv_fee2, "field 'ivFee2'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.diahEd = Utils.findRequiredViewAsType(source, R.id.diah_ed, "field 'diahEd'", EditText.class);
    target.dishAddContent = Utils.findRequiredViewAsType(source, R.id.dish_add_content, "field 'dishAddContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llFee = null;
    target.ivFee1 = null;
    target.ivFee2 = null;
    target.tvDel = null;
    target.diahEd = null;
    target.dishAddContent = null;

    // Clearing target releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
