/*
 * Shows the details of one balance record identified by "amount_id" in the launching intent's
 * extras. initThings asks RechargeRecordPresenter.loadAmountInfo for it, and the result arrives in
 * showRechargeRecord, which fills the views. The screen has no listeners of its own beyond the
 * title bar.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.RechargeRecordDetials;
import com.vallavel.lida.ui.mvp.presenter.RechargeRecordPresenter;
import com.vallavel.lida.ui.mvp.view.RechargeRecordView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class RechargeRecordDetialsActivity extends BaseActivity implements RechargeRecordView {

  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.iv)
  CircleImageView iv;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.lay_body)
  LinearLayout layBody;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_recharge_record_detials;
  }

  @Override
  public void initListeners() {

  }

  @Override
  protected void initThings(Bundle savedInstanceState) {
    titleBar.setView(this);
    Bundle bundle = getIntent().getExtras();
    // Without extras no request is made, and the views keep their layout defaults.
    if (bundle != null) {
      String amount_id = bundle.getString("amount_id");
      ((RechargeRecordPresenter) presenter).loadAmountInfo(amount_id);

    }

  }

  /**
   * Callback from the presenter with the loaded record; each field is written straight into its
   * view.
   */
  @Override
  public void showRechargeRecord(RechargeRecordDetials detials) {
    // Amount text is type followed directly by total_fee, with no separator.
    tvMoney.setText(detials.type + detials.total_fee);
    // A missing icon clears the image so nothing stale is shown.
    if (!TextUtils.isEmpty(detials.type_coin)){
      ImageLoader.loadImage(getContext(),detials.type_coin,iv);
    }else {
      iv.setImageDrawable(null);
    }

    tvName.setText(detials.name);
    // The type view shows the record's name, the same as tvName.
    tvType.setText(detials.name);
    tvTime.setText(detials.addtime);
    tvNum.setText(detials.out_trade_no);
    tvBalance.setText(detials.user_amount);

  }

  public RechargeRecordPresenter newDetailsPresenter() {
    return new RechargeRecordPresenter();
  }

  /**
   * Base-class hook that supplies the presenter later cast to RechargeRecordPresenter in
   * initThings.
   */
  @Override
  public BasePresenter createPresenter() {
    return newDetailsPresenter();
  }
}
