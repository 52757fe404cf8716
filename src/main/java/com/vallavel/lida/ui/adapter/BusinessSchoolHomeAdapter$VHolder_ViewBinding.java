/*
 * Attaches a BusinessSchoolHomeAdapter.VHolder to its row. The constructor finds a RectImageView,
 * four TextViews and a LinearLayout by id in the row view and stores them in the holder. unbind
 * sets them back to null. unbind works once per instance; a second call throws
 * IllegalStateException because target has been cleared.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectImageView;

public class BusinessSchoolHomeAdapter$VHolder_ViewBinding<T extends BusinessSchoolHomeAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessSchoolHomeAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ivImg must be a RectImageView and llAll a LinearLayout. A missing id or a view of another
    // type makes the lookup throw IllegalStateException.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvHot = null;
    target.tvLike = null;
    target.llAll = null;

    this.target = null;
  }
}
