/*
 * Wires WriteInfoActivity to its layout. The constructor looks up the five input views by id,
 * writes them into the activity's fields, and attaches a click listener on the sign-up view that
 * calls onViewClicked; unbind reverses all of this. findRequiredView and findRequiredViewAsType
 * fail when a view is missing or has another type, so the layout must contain every id listed
 * here.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class WriteInfoActivity_ViewBinding<T extends WriteInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from it.
   */
  private View viewTvBaoming;

  @UiThread
  public WriteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etTuiName = Utils.findRequiredViewAsType(source, R.id.et_tui_name, "field 'etTuiName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baoming, "method 'onViewClicked'");
    viewTvBaoming = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been let through and re-enabled, which guards the form against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.etTuiName = null;
    target.etNum = null;

    viewTvBaoming.setOnClickListener(null);
    viewTvBaoming = null;

    this.target = null;
  }
}
