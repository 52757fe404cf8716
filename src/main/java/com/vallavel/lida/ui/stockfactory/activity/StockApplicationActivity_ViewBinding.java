/*
 * Butter Knife binding for StockApplicationActivity. The constructor looks up each bound id in the
 * source view, checks it against the declared type and assigns it to the matching activity field.
 * unbind clears those fields, and the guard on target makes a second unbind throw.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.PursePicsView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.FactoryGoodsView;
import com.tellelia.widget.TitleBar;

public class StockApplicationActivity_ViewBinding<T extends StockApplicationActivity> implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the already-unbound flag.
   */
  protected T target;

  @UiThread
  public StockApplicationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in Butter Knife's error message.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.pauseGoodsview = Utils.findRequiredViewAsType(source, R.id.pause_goodsview, "field 'pauseGoodsview'", FactoryGoodsView.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'picsRecyclerView'", PursePicsView.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
    target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit_view, "field 'rectCommit'", CommonCommitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.pauseGoodsview = null;
    target.picsRecyclerView = null;
    target.editInfo = null;
    target.rectCommit = null;

    // Clearing target is what makes a second unbind throw IllegalStateException.
    this.target = null;
  }
}
