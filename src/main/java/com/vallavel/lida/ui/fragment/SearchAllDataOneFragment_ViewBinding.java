/*
 * Butter Knife binding that fills the view fields of SearchAllDataOneFragment from the inflated
 * layout and clears them on unbind. The constructor sets eleven fields, and each id must exist in
 * the layout with a compatible view type, otherwise the lookup throws and the fragment gets no
 * bindings. After unbind, any handler that still touches these fields sees null.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.library.flowlayout.LineFlowLayout;

public class SearchAllDataOneFragment_ViewBinding<T extends SearchAllDataOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAllDataOneFragment_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same fragment later.
    this.target = target;

    // A missing view or wrong type throws here, before any later field is assigned.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivEd = Utils.findRequiredViewAsType(source, R.id.iv_ed, "field 'ivEd'", ImageView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", LineFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.ivBack = null;
    target.ivKefu = null;
    target.tvContent = null;
    target.editSearch = null;
    target.ivDelete = null;
    target.ivEd = null;
    target.flow = null;
    target.llHistory = null;
    target.layBody = null;
    target.tvCancel = null;

    // Dropping the target is what makes a repeated unbind fail instead of clearing the fields
    // twice.
    this.target = null;
  }
}
