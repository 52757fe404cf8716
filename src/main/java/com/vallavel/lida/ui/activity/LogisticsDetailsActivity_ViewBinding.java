/*
 * Wires a LogisticsDetailsActivity to its layout. The constructor looks up five required views
 * inside source and stores them on the target's fields. It then hooks the copy view so that a tap
 * calls target.onViewClicked(). unbind() reverses this by clearing those fields and the click
 * listener, and it may run only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class LogisticsDetailsActivity_ViewBinding<T extends LogisticsDetailsActivity> implements Unbinder {
  protected T target;

  private View viewTvCopy;

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The copy view is kept in a field of its own because unbind() needs it later to detach the
    // listener; apart from that, only the activity's fields are cleared.
    viewTvCopy = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated taps, so a burst of clicks reaches
    // onViewClicked once.
    viewTvCopy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind(), so a second call lands here and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivImg = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.recyclerView = null;

    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;

    this.target = null;
  }
}
