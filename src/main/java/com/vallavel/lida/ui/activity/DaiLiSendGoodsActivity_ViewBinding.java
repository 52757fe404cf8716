package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DailiSendGoodsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class DaiLiSendGoodsActivity_ViewBinding <T extends DaiLiSendGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiLiSendGoodsActivity_ViewBinding(T target, View source) {
    // Five fields, one per @BindView in the activity. daili must be a DailiSendGoodsView in the
    // layout.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.daili = Utils.findRequiredViewAsType(source, R.id.daili, "field 'daili'", DailiSendGoodsView.class);
    target.rectNext = Utils.findRequiredViewAsType(source, R.id.rect_next, "field 'rectNext'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since the first call nulls target after clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvName = null;
    target.daili = null;
    target.rectNext = null;
    target.layBody = null;

    this.target = null;
  }
}
