/*
 * Binds five views of QuestionAndAnswerContentActivity into its fields and releases them again.
 * The constructor finds each view by id in source and stores it on the target. unbind sets each
 * field to null and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class QuestionAndAnswerContentActivity_ViewBinding<T extends QuestionAndAnswerContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionAndAnswerContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The LinearLayout with id linear_color is stored in the field named _TitleBar. A missing view
    // or a wrong type throws, and the message names that field.
    target._TitleBar = Utils.findRequiredViewAsType(source,R.id.linear_color,"field '_TitleBar'" ,LinearLayout.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source,R.id.iRecyclerView,"field '_IRecyclerView'" ,IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source,R.id.lay_body,"field '_LayBody'" ,FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field '_RefreshLayout'" ,SwipeRefreshLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source,R.id.image_back,"field 'imageBack'" ,ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;
    target.imageBack = null;

    this.target = null;
  }
}
