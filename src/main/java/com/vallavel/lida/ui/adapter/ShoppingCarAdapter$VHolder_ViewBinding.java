/*
 * Binds the nine view fields of a ShoppingCarAdapter row holder to views in the inflated row, and
 * later nulls them. Every field is set in the constructor before the adapter binds data. unbind
 * must be called at most once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ShoppingCarAdapter$VHolder_ViewBinding<T extends ShoppingCarAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingCarAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and throws, naming the quoted field, if the view is missing
    // or has the wrong class; fields after the failing one stay unset.
    target.ivAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_all_choose, "field 'ivAllChoose'", ImageView.class);
    target.rl_choose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking a local copy of the target makes a second unbind throw rather than silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAllChoose = null;
    target.rl_choose = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.ivReduce = null;
    target.tvNum = null;
    target.ivAdd = null;

    // Nulling the target is what the check above sees as already cleared.
    this.target = null;
  }
}
