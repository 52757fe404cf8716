/*
 * Connects StockYunDetialsActivity's ten view fields to views looked up by ID in a source view,
 * and sets them back to null on unbind so the activity stops holding them.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class StockYunDetialsActivity_ViewBinding<T extends StockYunDetialsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public StockYunDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when a view with that ID is
    // missing or has the wrong type, so the layout must contain all ten IDs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.tvZhuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_money, "field 'tvZhuanMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit, "field 'rectCommit'", RectButton.class);
    target.tvCheHite = Utils.findRequiredViewAsType(source, R.id.tv_che_hite, "field 'tvCheHite'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is set to null at the end of the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.img = null;
    target.tvZhuanMoney = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.tvGrade = null;
    target.tvMoney = null;
    target.tvWhy = null;
    target.rectCommit = null;
    target.tvCheHite = null;

    this.target = null;
  }
}
