/*
 * Looks up each view of a column-management row inside the given item view and stores it on the
 * holder's matching field. The lookup fails immediately when an id is missing or has the wrong
 * type. unbind later sets those fields back to null and drops the holder reference, so each
 * binding can be released only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ColumnManagementAdapter$VHolder_ViewBinding<T extends ColumnManagementAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnManagementAdapter$VHolder_ViewBinding(T target, View source) {
    // The holder is kept so that unbind clears the same object; a null here marks the binding as
    // released.
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvsheles = Utils.findRequiredViewAsType(source, R.id.tv_sheles, "field 'tvsheles'", TextView.class);
    target.textviewisread = Utils.findRequiredViewAsType(source, R.id.textview_isread, "field 'textviewisread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgBg = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvsheles = null;
    target.textviewisread = null;

    this.target = null;
  }
}
