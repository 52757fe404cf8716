/*
 * Screen where the user enters the courier and tracking number for a returned order. On start it
 * reads the order id from the intent and asks the presenter to load return-shipping data.
 * showOrderBackShip then fills the address and phone, keeps the courier list and builds a dialog
 * picker from the courier names. Picking a courier stores its name and code. The commit click
 * checks the typed number and the chosen courier before handing everything to the presenter, and
 * onOrderBackShip shows a toast and closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.OrderBackShipPresenter;
import com.vallavel.lida.ui.mvp.view.OrderBackShipView;
import com.vallavel.lida.ui.mvp.model.OrderBackShipBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class RefundLogisticsNoActivity extends BaseActivity implements OrderBackShipView {

    /**
     * Stays null until showOrderBackShip has built it; the company click checks for this, so
     * tapping the field earlier does nothing.
     */
    private OptionsPickerView<String> companyPicker;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistics_no)
    EditText tvLogisticsNo;
    String orderId;

    /**
     * These three stay empty strings in this class and are passed unchanged to the submit call.
     */
    String extraOne = "";
    String extraTwo = "";
    String extraThree = "";

    /**
     * companyName and companyCode are set together by the picker callback, so a non-empty name
     * means a matching code was stored as well.
     */
    String companyName;
    String companyCode;
    String logisticsNo;
    ArrayList<OrderBackShipBean.ShipListBean> shipList;

    public OrderBackShipPresenter newPresenter() {
        return new OrderBackShipPresenter();
    }

    @Override
    public void showOrderBackShip(OrderBackShipBean orderBackShipBean) {
        tvAddress.setText(orderBackShipBean.address);
        tvPhone.setText(orderBackShipBean.mobile);
        // Kept in a field because the picker callback looks up the code by the same index as the
        // name. The names below are added in list order, so choosing entry 2 yields
        // companies.get(2) and shipList.get(2).code.
        shipList = orderBackShipBean.ship_list;
        ArrayList<String> shipStringList = new ArrayList<>();
        for (int i = 0; i < shipList.size(); i++) {
            shipStringList.add(shipList.get(i).name);
        }
        showCompanyPicker(shipStringList);
    }

    public void showCompanyPicker(final ArrayList<String> companies) {
        companyPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1st, int options2nd, int options3rd, View v) {
                companyName = companies.get(options1st);
                tvCompany.setText(companyName);
                companyCode = shipList.get(options1st).code;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData reports the current wheel position to the select
                                // listener above, which stores the name and code; dismiss then
                                // closes the dialog. Cancel only dismisses, so any earlier choice
                                // is kept.
                                companyPicker.returnData();
                                companyPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                companyPicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();
        companyPicker.setPicker(companies);
    }

    @Override
    public void onOrderBackShip() {
        toast("提交成功");
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The launching intent must carry a bundle extra named data, whose id entry becomes the
        // order id sent on submit.
        Bundle bundle = getIntent().getBundleExtra("data");
        orderId = bundle.getString("id");
        ((OrderBackShipPresenter) presenter).loadOrderBackShip();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_logisticsno;
    }

    @OnClick({R.id.ll_address, R.id.tv_commit, R.id.tv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                if (companyPicker != null) {
                    companyPicker.show();
                }
                break;
            case R.id.ll_address:
                // The address row is bound for clicks but takes no action.
                break;
            case R.id.tv_commit:
                // The checks run in this order, and each failure shows a toast and returns before
                // the presenter is called. For example, an empty tracking number is reported even
                // when no courier is chosen either.
                logisticsNo = tvLogisticsNo.getText().toString();
                if (TextUtils.isEmpty(logisticsNo)) {
                    toast("请输入快递单号");
                    return;
                } else if (TextUtils.isEmpty(companyName)) {
                    toast("请选择快递公司");
                    return;
                }
                ((OrderBackShipPresenter) presenter).submitOrderBackShip(orderId, companyName, companyCode, extraOne, extraTwo, extraThree, logisticsNo);
                break;
        }
    }
}
