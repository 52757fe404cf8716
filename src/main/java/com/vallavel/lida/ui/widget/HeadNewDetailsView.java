/*
 * Builds the header of an order detail screen: order number, status, consignee, money totals, a
 * status list and one GoodsView per ordered item. init inflates header_new_details, binds three
 * fee views through ButterKnife and finds the rest by id. One of the two setData overloads is then
 * called with a NewDetails bean; each adds GoodsView rows to layAddGoods and passes its presenter
 * on to the matching GoodsView.setData overload, one for the return-goods flow and one for the
 * stock flow. setTokenFontColor enlarges the part of an amount before its dot.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyHeadContentAdapter;
import com.vallavel.lida.ui.adapter.PlantOrderGoodsAdapter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockNewDetailsPresenter;
import com.vallavel.lida.ui.view.MyListview;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class HeadNewDetailsView extends BaseLinearLayout {
    /**
     * These three fields are filled by HeadNewDetailsView_ViewBinding when ButterKnife.bind runs
     * in init, which is why they are package-private rather than private.
     */
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;

    private TextPopupBoxView tv_order;
    private TextView tv_title;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private LinearLayout llMoney;
    private TextView tvFactoryCoin;
    private LinearLayout layAddGoods;
    private TextView tvMoney;
    private MyListview myListyview;
    private MyHeadContentAdapter adapter;
    /**
     * Host activity; it stays null unless the context is a BaseActivity, and both setData
     * overloads call view.getContext(), so the header has to be built from such an activity.
     */
    private BaseActivity view;

    PlantOrderGoodsAdapter orderadapter;
    private ImageView ivYunbao;

    public HeadNewDetailsView(Context context) {
        this(context, null);
    }

    public HeadNewDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadNewDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        View inflate = inflate(context, R.layout.header_new_details, this);
        // Binding has to happen before setData, because the stock overload writes to the bound fee
        // fields.
        ButterKnife.bind(this, inflate);
        tv_order = (TextPopupBoxView) findViewById(R.id.tv_order);
        tv_title = (TextView) findViewById(R.id.tv_title);
        llMoney = (LinearLayout) findViewById(R.id.ll_money);
        tvFactoryCoin = (TextView) findViewById(R.id.tv_factory_coin);
        layAddGoods = (LinearLayout) findViewById(R.id.lay_add_goods);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        myListyview = (MyListview) findViewById(R.id.my_listyview);
        userName = (TextView) findViewById(R.id.user_name);
        userAddress = (TextView) findViewById(R.id.user_address);
        userPhone = (TextView) findViewById(R.id.user_phone);
        ivYunbao = findViewById(R.id.iv_yunbao);
    }


    public PlantOrderGoodsAdapter getOrderadapter() {
        return orderadapter;
    }

    /**
     * Rows are appended to layAddGoods without clearing it, so a second call adds another full set
     * of GoodsViews, while the status adapter is created anew on each call.
     */
    public void setData(NewDetails bean, ImageUploadPresenter presenter, ReturnGoodsPresenter2 goodsPresenter2, String itemStatus, int position) {
        if (!TextUtils.isEmpty(bean.order_sn)) {
            tv_order.setPopuWindow(view.getContext().getString(R.string.order_number_to) + bean.order_sn);
        }
        tv_title.setText(bean.status_msg);

        if (bean.goods_list != null && bean.goods_list.size() > 0) {
            for (int i = 0; i < bean.goods_list.size(); i++) {
                GoodsView goodsView = new GoodsView(getContext());
                layAddGoods.addView(goodsView);
                goodsView.setData(bean.goods_list.get(i), bean.order_sn, itemStatus, presenter,
                        goodsPresenter2, position, bean.back_id);
            }
        }
        // This overload puts amount_coin into tvFactoryCoin and zong_fee into tvMoney; the stock
        // overload puts zong_fee into tvFactoryCoin instead.
        setTokenFontColor(bean.amount_coin, tvFactoryCoin);
        if (SpUtils.getInt("Depot") == 2) {
            if (!TextUtils.isEmpty(bean.zong_fee)) {
                setTokenFontColor("￥" + bean.zong_fee, tvMoney);
            }
        } else {
            if (!TextUtils.isEmpty(bean.zong_fee)) {
                setTokenFontColor("￥" + bean.zong_fee, tvMoney);
            }
        }

        userName.setText(bean.name);
        userPhone.setText(bean.mobile);
        // The address is written only when at least one part is non-empty, with null parts joined
        // as empty; e.g. province "A", city null and address "B" show "AB". When all three are
        // empty the view keeps its previous text.
        if (!TextUtils.isEmpty(bean.province_name) || !TextUtils.isEmpty(bean.city_name) || !TextUtils.isEmpty(bean.address)) {
            userAddress.setText((bean.province_name == null ? "" : bean.province_name)
                    + (bean.city_name == null ? "" : bean.city_name)
                    + (bean.address == null ? "" : bean.address));
        }
        // A tap opens the dialer with a tel: URI but does not place the call; it does nothing when
        // mobile is null or equals the there_is_no placeholder string.
        userPhone.setOnClickListener(view1 -> {
            if (null != bean.mobile) {
                if (bean.mobile.equals(view.getContext().getString(R.string.there_is_no))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + bean.mobile);
                intent.setData(data);
                getContext().startActivity(intent);
            }
        });

        adapter = new MyHeadContentAdapter(view.getContext());
        myListyview.setAdapter(adapter);
        // The raw ArrayList cast requires status_list to be an ArrayList at runtime.
        adapter.setData((ArrayList) bean.status_list);
    }


    /**
     * Stock-flow variant: it hides the ivYunbao icon, fills the status list before the goods rows,
     * and also shows the goods, freight and coupon fees through the ButterKnife-bound views.
     */
    public void setData(NewDetails bean, ImageUploadPresenter presenter, StockNewDetailsPresenter goodsPresenter2, String itemStatus, int position) {
        ivYunbao.setVisibility(GONE);
        if (!TextUtils.isEmpty(bean.order_sn)) {
            tv_order.setPopuWindow(view.getContext().getString(R.string.order_number_to) + bean.order_sn);
        }
        tv_title.setText(bean.status_msg);

        adapter = new MyHeadContentAdapter(view.getContext());
        myListyview.setAdapter(adapter);
        adapter.setData((ArrayList) bean.status_list);

        if (bean.goods_list != null && bean.goods_list.size() > 0) {
            for (int i = 0; i < bean.goods_list.size(); i++) {
                GoodsView goodsView = new GoodsView(getContext());
                layAddGoods.addView(goodsView);
                goodsView.setData(bean.goods_list.get(i), bean.order_sn, itemStatus, presenter,
                        goodsPresenter2, position, bean.back_id);
            }
        }
        tvGoodsPrice.setText("￥" + bean.goods_fee);
        tvFreight.setText("￥" + bean.kuaidi_fee);
        // The coupon fee is shown negated, e.g. coupon_fee "5.00" becomes "-￥5.00".
        tvRedPacket.setText("-￥" + bean.coupon_fee);
        if (SpUtils.getInt("Depot") == 2) {
            if (!TextUtils.isEmpty(bean.zong_fee)) {
                setTokenFontColor("￥" + bean.zong_fee, tvFactoryCoin);
            }
        } else {
            if (!TextUtils.isEmpty(bean.zong_fee)) {
                setTokenFontColor("￥" + bean.zong_fee, tvFactoryCoin);
            }
        }

        userName.setText(bean.name);
        userPhone.setText(bean.mobile);
        if (!TextUtils.isEmpty(bean.province_name) || !TextUtils.isEmpty(bean.city_name) || !TextUtils.isEmpty(bean.address)) {
            userAddress.setText((bean.province_name == null ? "" : bean.province_name)
                    + (bean.city_name == null ? "" : bean.city_name)
                    + (bean.address == null ? "" : bean.address));
        }
        userPhone.setOnClickListener(view1 -> {
            if (null != bean.mobile) {
                if (bean.mobile.equals(view.getContext().getString(R.string.there_is_no))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + bean.mobile);
                intent.setData(data);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Same dot split as in GoodsView but with a 15dp tail: "￥128.00" gives "￥128" at 18dp and
     * ".00" at 15dp; on an exception, such as a null text, it falls back to the plain text.
     */
    public void setTokenFontColor(String text, TextView tvPrice) {
        try {
            String[] split = text.split("\\.");
            int decimal = split[0].length();

            Spannable spannableString = new SpannableString(text);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
            spannableString.setSpan(ass, 0, decimal, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(15, true);
            spannableString.setSpan(ass2, decimal, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spannableString);
        } catch (Exception e) {
            tvPrice.setText(text);
        }
    }
}
