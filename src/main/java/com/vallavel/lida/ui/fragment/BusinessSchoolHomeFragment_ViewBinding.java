/*
 * Binds BusinessSchoolHomeFragment's banner and recycler view fields and sends clicks on its four
 * shortcut views to onViewClicked. Each shortcut view is kept in a field so that unbind() can
 * remove its listener before nulling it. unbind() then drops the target, and a second call throws.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.R;

public class BusinessSchoolHomeFragment_ViewBinding<T extends BusinessSchoolHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener; the same holds for the three fields
   * below.
   */
  private View singInView;

  private View rankView;

  private View emailView;

  private View collectionView;

  @UiThread
  public BusinessSchoolHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // view is reused for all four lookups. Each view gets its own DebouncingOnClickListener, which
    // ignores repeat clicks that arrive before its re-enable runs on the main thread.
    View view;
    // The description names the bound method in the error thrown when ll_singin is missing.
    view = Utils.findRequiredView(source, R.id.ll_singin, "method 'onViewClicked'");
    singInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onViewClicked'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adViewpager = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released fragment.
    singInView.setOnClickListener(null);
    singInView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;

    this.target = null;
  }
}
