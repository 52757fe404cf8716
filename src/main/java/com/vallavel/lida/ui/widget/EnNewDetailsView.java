/*
 * Fills the header of an order detail screen from a NewEnDetails object. It shows the order
 * number, status title, one OldGoodsView per goods entry, a formatted add time, the paid shipping
 * fee, contact details with tap-to-dial, and a list of status entries. init must run first because
 * setData writes only to the views it binds. setData also hands the upload and delivery
 * presenters, the status, the activity flag and back_id to each goods row.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.EnGoodsAdapter;
import com.vallavel.lida.ui.adapter.EnHeadContentAdapter;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.view.MyListview;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EnNewDetailsView extends BaseLinearLayout {
    /**
     * Holds the context only when it is a BaseActivity; setData reads strings and builds the
     * adapter through it.
     */
    private BaseActivity view;
    private LinearLayout layAddGoods;
    private TextView tvTime;
    private TextView tvMoney;
    private MyListview myListyview;
    private MyListview mylistyviewto;
    EnGoodsAdapter orderadapter;
    private LinearLayout llMoney;
    private TextView tv_title;
    private TextPopupBoxView tv_order;
    private TextView userName;
    private TextView userAddress;
    private TextView userPhone;
    private EnHeadContentAdapter adapter;

    public EnNewDetailsView(Context context) {
        this(context, null);
    }

    public EnNewDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnNewDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.header_en_details, this);
        tv_order = (TextPopupBoxView) findViewById(R.id.tv_order);
        tv_title = (TextView) findViewById(R.id.tv_title);
        llMoney = (LinearLayout) findViewById(R.id.ll_money);

        layAddGoods = (LinearLayout) findViewById(R.id.lay_add_goods);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        myListyview = (MyListview) findViewById(R.id.my_listyview);

        userName = (TextView) findViewById(R.id.user_name);
        userAddress = (TextView) findViewById(R.id.user_address);
        userPhone = (TextView) findViewById(R.id.user_phone);
    }

    public EnGoodsAdapter getOrderadapter() {
        return orderadapter;
    }

    public void setData(NewEnDetails enBill, ImageUploadPresenter upload, DeliveryPresenter deliveryPresenter, String status, int activetiy) {
        // An empty status is replaced with "0" before it reaches the goods rows. Status "3" hides
        // the money row and is otherwise passed on unchanged.
        if (TextUtils.isEmpty(status)) {
            status = "0";
        } else if (status.equals("3")) {
            llMoney.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(enBill.order_sn)) {
            tv_order.setPopuWindow(view.getContext().getString(R.string.order_number_to) + enBill.order_sn);
        }
        tv_title.setText(enBill.status_msg);
        // Each goods entry gets its own OldGoodsView, which is added to layAddGoods before
        // setOldData runs. Rows are appended to whatever the container already holds.
        if (enBill.goods_list != null && enBill.goods_list.size() > 0) {
            for (int i = 0; i < enBill.goods_list.size(); i++) {
                OldGoodsView oldgoodsview = new OldGoodsView(getContext());
                layAddGoods.addView(oldgoodsview);
                oldgoodsview.setOldData(enBill.goods_list.get(i), enBill.order_sn, status, upload, deliveryPresenter, activetiy, enBill.back_id);
            }
        }
        try {
            // addtime is split at spaces, and its first part is split on slashes into year, month
            // and day. The month is parsed again so "05" shows as 5, while the day is shown as
            // given. Any failure, such as a null addtime, no slashes or a non-numeric month, falls
            // back to the raw text.
            String[] date = enBill.addtime.split(" ");
            String[] time = date[0].split("/");
            if (Integer.parseInt(time[1]) < 10) {
                tvTime.setText(Integer.parseInt(time[1]) + "月" + time[2] + "日");
            } else {
                tvTime.setText(time[1] + "月" + time[2] + "日");
            }
        } catch (Exception exception) {
            tvTime.setText(enBill.addtime);
        }
        // The Depot value read through SpUtils picks the currency suffix: 2 appends "RM", anything
        // else appends the element string. An empty ship_fee leaves the text untouched.
        if (SpUtils.getInt("Depot") == 2) {
            if (!TextUtils.isEmpty(enBill.ship_fee)) {
                tvMoney.setText(getContext().getString(R.string.real_payment) + " " + enBill.ship_fee + "RM");
            }
        } else {
            if (!TextUtils.isEmpty(enBill.ship_fee)) {
                DecimalFormat format = new DecimalFormat("#.00");
                tvMoney.setText(getContext().getString(R.string.real_payment) + " " + enBill.ship_fee + getContext().getString(R.string.element));
            }
        }
        userName.setText(enBill.name);
        userPhone.setText(enBill.mobile);
        // The address is set when at least one part is non-empty. Null parts count as empty, and
        // the parts are joined without separators.
        if (!TextUtils.isEmpty(enBill.province_name) || !TextUtils.isEmpty(enBill.city_name) || !TextUtils.isEmpty(enBill.address)) {
            userAddress.setText((enBill.province_name == null ? "" : enBill.province_name) + (enBill.city_name == null ? "" : enBill.city_name) + (enBill.address == null ? "" : enBill.address));
        }
        // Tapping the phone opens the dialer with a tel: URI unless the number is null or equals
        // the there_is_no placeholder text. ACTION_DIAL only prefills the number and places no
        // call.
        userPhone.setOnClickListener(v -> {
            if (enBill.mobile != null) {
                if (enBill.mobile.equals(view.getContext().getString(R.string.there_is_no))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + enBill.mobile);
                intent.setData(data);
                getContext().startActivity(intent);
            }
        });
        // A new EnHeadContentAdapter is built on each call and receives status_list through a raw
        // ArrayList cast.
        adapter = new EnHeadContentAdapter(view.getContext());
        myListyview.setAdapter(adapter);
        adapter.setStatusList((ArrayList) enBill.status_list);
    }

}
