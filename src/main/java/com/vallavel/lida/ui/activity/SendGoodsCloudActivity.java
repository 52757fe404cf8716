/*
 * Confirms a goods order built on a previous screen and either submits it for delivery or, when
 * `type` is "1", transfers it. Customer, address and goods data come from the intent extras, and
 * the goods list arrives as a string that `OrmliteSaveUntil` turns back into `GoodsItem` objects.
 * The commit button calls the presenter, whose answers come back through `showExpressMessage` and
 * `showExpressTrack`. Reaching success, or receiving RxBus event 65, sets `RESULT_OK` and closes
 * the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter2;
import com.vallavel.lida.ui.mvp.view.ExpressView;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendGoodsCloudActivity extends BaseActivity implements ExpressView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.linear_money)
    LinearLayout linearMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_per_info)
    LinearLayout layPerInfo;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    private String customerId;
    private String customerName;
    private String mobile;
    private String provinceId;
    private String cityId;
    @BindView(R.id.team_info)
    MyTeamView teamInfo;
    private String dirId;
    private String address;
    private String goods;
    private String remarks;
    private List<GoodsItem> goodsList;
    /**
     * "1" selects transfer mode; any other value, including null, selects delivery.
     */
    private String type;
    private int brandLevel;
    private String toPhone;
    ExpressDelivery delivery;
    ArrayList<HashMap> records = new ArrayList<>();

    public DeliveryPresenter2 newPresenter() {
        return new DeliveryPresenter2();
    }

    @Override
    public void showExpress(ExpressDelivery expressDelivery) {
        // Stores the express data and redraws the goods list from `goodsList`, clearing the old
        // child views first.
        this.delivery = expressDelivery;
        if (goodsList.size() > 0) {
            cloudGoods.removeAllViews();
            cloudGoods.setDataPay(goodsList);
        }
    }

    @Override
    public void showExpressMessage(String expressMessage) {
        // Success is detected by comparing the message with the localized success string, so any
        // other text is only shown as a toast.
        if (getString(R.string.successful_operation).equals(expressMessage)) {
            ToastUtils.show(getContext(), expressMessage);
            setResult(RESULT_OK);
            finishActivity();
        } else {
            ToastUtils.show(getContext(), expressMessage);
        }
    }

    @Override
    public void showExpressTrack(String status, String msg) {
        DeleteHintsDialog deleteHintsDialog = null;
        // A status of "1" shows dialog variant 2. Otherwise, an insufficient-balance message shows
        // variant 3, and any other message is shown as a toast.
        if ("1".equals(status)) {
            deleteHintsDialog = new DeleteHintsDialog(getContext(), "2", 2);
            deleteHintsDialog.show();
        } else if (getString(R.string.lack_of_balance).equals(msg)) {
            deleteHintsDialog = new DeleteHintsDialog(getContext(), "3", 3);
            deleteHintsDialog.show();
        } else {
            ToastUtils.show(getContext(), msg);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        rectCommit.setOnClickListener(v -> {
            // Transfer mode sends only the customer id, the goods and the name. Delivery also
            // sends the contact and address fields, with an empty final argument.
            if ("1".equals(type)) {
                ((DeliveryPresenter2) presenter).moveHome3(customerId, goods, customerName);
            } else {
                ((DeliveryPresenter2) presenter).submitOrder(customerId, customerName, mobile, provinceId, cityId, address, goods, "");
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        //判断Bundle对象是否为空
        if (bundle != null) {
            //第一个参数是设置的键值，也就是传入，取出数据都要通过键值来取
            customerId = bundle.getString("kehu_id");
            customerName = bundle.getString("name");
            mobile = bundle.getString("mobile");
            provinceId = bundle.getString("province_id");
            cityId = bundle.getString("city_id");
            dirId = bundle.getString("dir_id");
            address = bundle.getString("address");
            goods = bundle.getString("goods");
            remarks = bundle.getString("remarks");
            type = bundle.getString("type");
            // The target level and phone are only read in transfer mode, where `teamInfo` shows
            // them.
            if ("1".equals(type)) {
                brandLevel = bundle.getInt("to_brandLevel");
                toPhone = bundle.getString("to_phone");
            }
            type = bundle.getString("type");
            // If the string cannot be turned back into objects, the exception is printed and
            // `goodsList` stays null.
            String list = bundle.getString("list");
            try {
                goodsList = OrmliteSaveUntil.String2SceneList(list);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Transfer mode changes the title and button text, hides the payment row and shows the
        // recipient panel. Only this mode requests express data, whose answer draws the goods list
        // in `showExpress`.
        if ("1".equals(type)) {
            titleBar.setTitle(getString(R.string.confirm_transfer));
            rectCommit.setText(getString(R.string.confirm_transfer));
            linearMoney.setVisibility(View.GONE);
            layPerInfo.setVisibility(View.VISIBLE);
            teamInfo.setCloud(customerName, brandLevel, toPhone);
            ((DeliveryPresenter2) presenter).loadExpress();
        }
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(s ->
        {
            // Event 65 closes the screen with `RESULT_OK`, in the same way as a successful
            // operation.
            if (s.type == 65) {
                setResult(RESULT_OK);
                finishActivity();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_goods_cloud;
    }
}
