package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

/**
 * Binds the activity's fields to views in source and routes clicks on cb_news, ll_address and
 * tv_save to onViewClicked. Those three views are kept so unbind can detach their listeners.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  private View cbNewsView;

  private View llAddressView;

  private View tvSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = b_2.a(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etConsignee = b_2.a(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = b_2.a(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSheng = b_2.a(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.tvCity = b_2.a(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistrict = b_2.a(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.etDetailedAddress = b_2.a(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    // cb_news is both a field and a click target, so it is fetched once as a View and then cast
    // for the field.
    view = b_2.a(source, R.id.cb_news, "field 'cbNews' and method 'onViewClicked'");
    target.cbNews = b_2.b(view, R.id.cb_news, "field 'cbNews'", SwitchCompat.class);
    cbNewsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHite = b_2.a(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.editContent = b_2.a(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvEditNum = b_2.a(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.lay = b_2.a(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.imgShow = b_2.a(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvCommit = b_2.a(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvClear = b_2.a(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = b_2.a(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = b_2.a(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new a_2() {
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
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.etConsignee = null;
    target.etPhone = null;
    target.tvSheng = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.etDetailedAddress = null;
    target.cbNews = null;
    target.tvHite = null;
    target.editContent = null;
    target.tvEditNum = null;
    target.lay = null;
    target.imgShow = null;
    target.tvCommit = null;
    target.tvClear = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    cbNewsView.setOnClickListener(null);
    cbNewsView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
