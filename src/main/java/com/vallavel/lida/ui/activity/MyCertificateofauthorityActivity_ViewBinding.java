/*
 * Binds the views and click handlers of MyCertificateofauthorityActivity to its layout, and undoes
 * that binding. The constructor finds titleBar and ivShu by id and writes them into the activity.
 * It then gives iv_left and iv_right debounced listeners that both call the activity's
 * onViewClicked with the tapped view, so that method must tell the two apart by the view it
 * receives. unbind reverses each step and may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MyCertificateofauthorityActivity_ViewBinding<T extends MyCertificateofauthorityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from iv_left; ivRightView does the same for iv_right.
   */
  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public MyCertificateofauthorityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivShu = Utils.findRequiredViewAsType(source, R.id.iv_shu, "field 'ivShu'", ImageView.class);
    // findRequiredView throws if the id is absent from source; the quoted text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the first call ended by clearing
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivShu = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
