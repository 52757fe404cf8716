/*
 * Binds the four views of QuestionAndAnswerActivity into its fields and clears them again. The
 * constructor looks up each view by id inside the given source view and assigns it to the target.
 * unbind nulls the same fields and drops the target reference, so it works only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class QuestionAndAnswerActivity_ViewBinding<T extends QuestionAndAnswerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionAndAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into that error message.
    target._TitleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field '_TitleBar'" ,TitleBar.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source,R.id.iRecyclerView,"field '_IRecyclerView'" ,IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source,R.id.lay_body,"field '_LayBody'" ,FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field '_RefreshLayout'" ,SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;

    this.target = null;
  }
}
