/*
 * Connects AddAddressActivity's @BindView fields and @OnClick handler to the views of its layout.
 * The constructor looks up each view by id, fails if a required one is missing, and casts it into
 * the activity's package-private field. It routes clicks from cb_news, ll_address and tv_save to
 * onViewClicked through debouncing listeners. unbind() nulls those fields and detaches the three
 * listeners.
 */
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Cleared by the first unbind(); a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These three view references are kept only so that unbind() can remove their click listeners.
   */
  private View cbNewsView;

  private View llAddressView;

  private View tvSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    // cb_news is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.cb_news, "field 'cbNews' and method 'onViewClicked'");
    target.cbNews = Utils.castView(view, R.id.cb_news, "field 'cbNews'", SwitchCompat.class);
    cbNewsView = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeat clicks,
    // before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because the first one sets target to null. After unbind the activity's
   * view fields are null, so they must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    cbNewsView.setOnClickListener(null);
    cbNewsView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
