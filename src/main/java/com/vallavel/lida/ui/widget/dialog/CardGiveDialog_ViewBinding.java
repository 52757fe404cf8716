/*
 * ButterKnife binding for CardGiveDialog. The constructor looks up four views in the source view
 * and assigns them to the dialog's fields. It routes clicks on three of them to onViewClicked,
 * keeping those three so unbind can remove their listeners. unbind then clears everything it set.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CardGiveDialog_ViewBinding<T extends CardGiveDialog> implements Unbinder {
  protected T target;

  private View selectCardView;

  private View sureToGiveView;

  private View closeView;

  @UiThread
  public CardGiveDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.edtAgentName = Utils.findRequiredViewAsType(source, R.id.edt_agent_name, "field 'edtAgentName'", EditText.class);
    View view;
    // Found and cast in two steps because the same view is also kept so its click listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.edt_select_card, "field 'edtSelectCard' and method 'onViewClicked'");
    target.edtSelectCard = Utils.castView(view, R.id.edt_select_card, "field 'edtSelectCard'", EditText.class);
    selectCardView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier one is
    // still being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_to_give, "field 'ivSureToGive' and method 'onViewClicked'");
    target.ivSureToGive = Utils.castView(view, R.id.iv_sure_to_give, "field 'ivSureToGive'", ImageView.class);
    sureToGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtAgentName = null;
    target.edtSelectCard = null;
    target.ivSureToGive = null;
    target.ivClose = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    selectCardView.setOnClickListener(null);
    selectCardView = null;
    sureToGiveView.setOnClickListener(null);
    sureToGiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
