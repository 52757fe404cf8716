/*
 * Generated view binding for the school-collection row holder: the constructor looks up five views
 * in the inflated row and stores them in the holder's fields. unbind() sets them back to null. The
 * binding is one-shot, so a second unbind() fails.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class SchoolCollectionAdapter$VHolder_ViewBinding<T extends SchoolCollectionAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolCollectionAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has the wrong type.
    // The quoted field name is used only in that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRe = Utils.findRequiredViewAsType(source, R.id.tv_re, "field 'tvRe'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvRe = null;
    target.llAll = null;

    // Dropping the reference marks this binding as spent for the guard above.
    this.target = null;
  }
}
