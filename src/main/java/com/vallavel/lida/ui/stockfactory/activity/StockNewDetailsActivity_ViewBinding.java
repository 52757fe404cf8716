/*
 * Binds the detail screen's views for ButterKnife. The constructor looks up each id under source
 * and stores the view in the matching field of the activity, and unbind clears those fields again.
 */
package com.vallavel.lida.ui.stockfactory.activity;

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

public class StockNewDetailsActivity_ViewBinding<T extends StockNewDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StockNewDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type. The quoted field
    // name is used in that error message.
    target.laybody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'laybody'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.headnewsdetailsview = Utils.findRequiredViewAsType(source, R.id.headnewsdetailsview, "field 'headnewsdetailsview'", HeadNewDetailsView.class);
    target.mylistyview = Utils.findRequiredViewAsType(source, R.id.mylistyview, "field 'mylistyview'", MyListview.class);
    target.revocationOrder = Utils.findRequiredViewAsType(source, R.id.revocation_order, "field 'revocationOrder'", CommonCommitView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.laybody = null;
    target.titleBar = null;
    target.headnewsdetailsview = null;
    target.mylistyview = null;
    target.revocationOrder = null;

    this.target = null;
  }
}
