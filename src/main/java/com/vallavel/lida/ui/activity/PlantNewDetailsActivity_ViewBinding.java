/*
 * Assigns the five bound view fields of a PlantNewDetailsActivity from its source view, and unbind
 * clears them again.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.MyListview;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.HeadNewDetailsView;
import com.tellelia.widget.TitleBar;

public class PlantNewDetailsActivity_ViewBinding<T extends PlantNewDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlantNewDetailsActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing or mismatched
    // view throws, naming the field in the message.
    target.laybody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'laybody'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.headnewsdetailsview = Utils.findRequiredViewAsType(source, R.id.headnewsdetailsview, "field 'headnewsdetailsview'", HeadNewDetailsView.class);
    target.mylistyview = Utils.findRequiredViewAsType(source, R.id.mylistyview, "field 'mylistyview'", MyListview.class);
    target.revocationOrder = Utils.findRequiredViewAsType(source, R.id.revocation_order, "field 'revocationOrder'", CommonCommitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.laybody = null;
    target.titleBar = null;
    target.headnewsdetailsview = null;
    target.mylistyview = null;
    target.revocationOrder = null;

    this.target = null;
  }
}
