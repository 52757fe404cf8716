/*
 * Binds the cloud-goods layout's views, by id, to the fields of CloudApplyGoodsActivity. Unbinding
 * sets those fields back to null. The constructor has to run before the activity touches those
 * fields. unbind may only be called once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.cloudGoodsClassView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class CloudApplyGoodsActivity_ViewBinding<T extends CloudApplyGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CloudApplyGoodsActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind clears the same activity it filled.
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent from source or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.cloudGoodsClass = Utils.findRequiredViewAsType(source, R.id.cloud_goods_class, "field 'cloudGoodsClass'", cloudGoodsClassView.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.cloudGoodsClass = null;
    target.cloudGoods = null;
    target.editContent = null;
    target.layBody = null;
    target.rectCommit = null;

    // Clearing target marks the bindings as released.
    this.target = null;
  }
}
