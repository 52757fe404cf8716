/*
 * Runs the checkout screen for goods bought directly or from the cart. It reads the order and the
 * chosen goods from the launching intent, lists the goods, and asks the presenter for addresses.
 * Once an address is known it asks for the freight and shows the goods total plus freight.
 * Pressing pay sends the order fields held in this activity to the presenter, whose callbacks
 * start an Alipay or WeChat payment. Results come back through payHandler or as RxBus events, and
 * both close this screen and open PayResultActivity with a success flag.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.PaydetailsAdapter;
import com.vallavel.lida.ui.mvp.presenter.ShopOrderPresenter;
import com.vallavel.lida.ui.mvp.view.AddressView3;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.vallavel.lida.ui.mvp.model.FeeBean;
import com.vallavel.lida.ui.mvp.model.PayResult;
import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.utils.DownloadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * Implements AddressView3 so ShopOrderPresenter can call back with addresses, fees, payment data
 * and errors. Every presenter call here casts the inherited presenter field to ShopOrderPresenter,
 * so createPresenter must keep returning that type.
 */
public class PayDetailsActivity extends BaseActivity implements AddressView3 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_zongcost)
    TextView tvZongcost;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_zfb_choose)
    ImageView ivZfbChoose;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.iv_wx_choose)
    ImageView ivWxChoose;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;

    /**
     * Sent to loadFee and createOrder. It stays "1" for cart orders and becomes "0" in
     * loadIntentData when source is "2".
     */
    String deliveryMode = "1";
    String goods;
    String cartId; //购物车ID
    String source; //1:购物车  2:直接购买
    /**
     * Compared only with "0" and "1". "1" makes the goods total show as zero and the order total
     * equal the freight.
     */
    String isInternational = "0";
    String needInter = "0";
    String needInterRaw;
    String chosenGoods; //所选商品列表的JSON
    boolean payEnabled = true;
    /**
     * Only "zfb" and "wx" are assigned, by the two payment rows in onViewClicked. Any value other
     * than "zfb" takes the WeChat path in showFeeMessage.
     */
    String paymentMethod = "zfb"; //支付方式

    String totalPrice = ""; //总价格
    String totalNum = ""; //总数量
    /**
     * Null until showFee runs, and passed to createOrder as is.
     */
    String freightPrice; //运费

    /**
     * Set by showAddresses or onActivityResult. Pay-now refuses to create an order while it is
     * null.
     */
    AddressListBean selectedAddress; //选中的地址

    /**
     * Filled from the chosen address, with the non-address fields reset to fixed values each time.
     * They are then passed in the same order to loadFee and createOrder.
     */
    String phone, userName, address, remark, provinceId, cityId, districtId, addressStatus, couponId, note, invoiceInfo, useBalance; //订单的属性

    ArrayList<ShopCarListBean> cartItems;
    PaydetailsAdapter adapter;

    /**
     * Precondition: the intent carries a Bundle under "data" with a non-null "from", or
     * source.equals throws. Only "2" sets the international flags and delivery mode, and only "1"
     * sets cartId. Goods, totals and chosenGoods are read for both.
     */
    public void loadIntentData() {
        cartItems = new ArrayList<>();
        Bundle data = getIntent().getBundleExtra("data");
        source = data.getString("from");
        if (source.equals("2")) {//直接下单
            isInternational = data.getString("is_inter");
            needInterRaw = data.getString("need_inter");
            needInter = data.getString("need_inter");
            deliveryMode = "0";
        } else if (source.equals("1")) {//从购物车去下单
            cartId = data.getString("cart_id");
        }
        goods = data.getString("goods");
        totalPrice = data.getString("zongPrice");
        totalNum = data.getString("zongNum");
        chosenGoods = data.getString("chooseGoods");
        // International goods show ￥0 because their total is only the freight, which showFee fills
        // in later. For other goods both labels start at the goods total, e.g. ￥99.00 when
        // zongPrice is "99.00".
        if (!TextUtils.isEmpty(isInternational) && isInternational.equals("1")) { //国际商品
            tvZongcost.setText("￥" + "0");
            tvOrderTotal.setText("￥" + "0");
        } else {
            tvZongcost.setText("￥" + totalPrice);
            tvOrderTotal.setText("￥" + totalPrice);
        }
        tvNum2.setText(totalNum);
        // cartItems is replaced by the parsed list. Gson returns null for a null or empty
        // chooseGoods, and that null is what initAdapter then hands to the adapter.
        cartItems = new GsonBuilder().create().fromJson(chosenGoods, new TypeToken<ArrayList<ShopCarListBean>>() {
        }.getType());
        ((ShopOrderPresenter) presenter).loadAddresses();
    }

    /**
     * Stores the freight for createOrder and recomputes the order total. Each price goes through
     * changeNum, then String.valueOf, then BigDecimal, so the sum works on the double's shortest
     * decimal text: new BigDecimal(String.valueOf(0.1)) is exactly 0.1, while new BigDecimal(0.1)
     * would carry the full binary expansion. A non-numeric totalPrice or fee makes Double.valueOf
     * throw NumberFormatException.
     */
    @Override
    public void showFee(FeeBean feeBean) {
        tvFreight.setText("￥" + feeBean.price);
        freightPrice = feeBean.price;
        if (isInternational.equals("1")) { //国际商品价格等于运费
            tvOrderTotal.setText("￥" + feeBean.price);
        } else {
            BigDecimal d = new BigDecimal(String.valueOf(DownloadUtils.changeNum(Double.valueOf(totalPrice))))
                    .add(new BigDecimal(String.valueOf(DownloadUtils.changeNum(Double.valueOf(feeBean.price)))));
            tvOrderTotal.setText("￥" + d.toPlainString());
        }

    }

    /**
     * Hands the WeChat payment data to WeChatShare.pay. No result is returned here.
     */
    @Override
    public void showFeePay(WeChatPayInfo weChatPayInfo) {
        WeChatShare.pay(getContext(), weChatPayInfo);
    }

    /**
     * Receives a string from the presenter and forwards it to the payment call that matches
     * paymentMethod.
     */
    @Override
    public void showFeeMessage(String s) {
        if (paymentMethod.equals("zfb")) {
            ((ShopOrderPresenter) presenter).payByAlipay(s, "2"); // 支付宝支付
        } else {
            ((ShopOrderPresenter) presenter).payByWeChat(s, "1"); //微信支付
        }
    }

    /**
     * Only entries whose is_default is "1" are used. Each one shows the address panel, copies its
     * fields into the order fields and requests the fee, so with two defaults the later one wins
     * and loadFee runs twice. A non-empty list without a default leaves both panels as they were
     * and requests no fee.
     */
    @Override
    public void showAddresses(ArrayList<AddressListBean> addresses) {
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                AddressListBean bean = addresses.get(i);
                if ("1".equals(bean.is_default)) {
                    llHaveAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                    selectedAddress = bean;
                    tvName.setText(bean.user_name);
                    // The shown address joins the province, city, district and street names with
                    // no separator.
                    tvAddress.setText(bean.province_name + bean.city_name + bean.district_name + bean.address);
                    tvPhone.setText(bean.user_mobile);
                    phone = bean.user_mobile;
                    userName = bean.user_name;
                    address = bean.address;
                    provinceId = bean.province_id;
                    cityId = bean.city_id;
                    districtId = bean.district_id;
                    useBalance = "0";
                    couponId = "";
                    addressStatus = "1";
                    remark = "";
                    note = "";
                    invoiceInfo = "";
                    ((ShopOrderPresenter) presenter).loadFee(goods, cartId, phone, userName, address, remark, provinceId, cityId, districtId, addressStatus, deliveryMode,
                            couponId, note, invoiceInfo, useBalance);
                }
            }
        } else { //没有收获地址就显示空布局
            llNoAddress.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after loadIntentData, since it hands the adapter the cartItems list parsed there.
     */
    public void initAdapter() {
        adapter = new PaydetailsAdapter(getContext());
        adapter.setData(cartItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Any error reported here leads straight to PayResultActivity, passing no bundle.
     */
    @Override
    public void onAddressError(String s) {
        startActivity(PayResultActivity.class);
    }

    public ShopOrderPresenter buildPresenter() {
        return new ShopOrderPresenter();
    }

    /**
     * Tags the Message posted by the Alipay thread in onAddressSaved. payHandler acts only on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs on the main thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. Success opens the result screen with
                    // pay=true. Anything else logs the result text and opens it with pay=false.
                    // Both paths close this screen first.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        finishActivity();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("pay", true);
                        startActivity(PayResultActivity.class, bundle);
                    } else {
                        toast("支付失败");
                        Log.e("--zfb-", payResult.getResult());
                        finishActivity();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("pay", false);
                        startActivity(PayResultActivity.class, bundle);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Takes the order string from the presenter and runs the Alipay payment. payV2 blocks until
     * the payment flow returns, so it runs on a new thread. Its result map is posted to payHandler
     * with what = SDK_PAY_FLAG to get back onto the main thread.
     */
    @Override
    public void onAddressSaved(final String message) {
        final String orderInfo = message;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Supplies a ShopOrderPresenter, the type that every presenter cast in this class expects.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    /**
     * Order matters: loadIntentData fills cartItems before initAdapter uses it. Through the RxBus
     * subscription, event type 69 is handled as a success and 2072 as a failure; each closes this
     * screen and opens PayResultActivity with the matching "pay" flag. Types 14, 61 and every
     * other type do nothing.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        loadIntentData();
        initAdapter();

        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 69) {
                toast("支付成功");
                finishActivity();
                Bundle bundle = new Bundle();
                bundle.putBoolean("pay", true);
                startActivity(PayResultActivity.class, bundle);
            }else if(eventMessage.type==2072){
                toast("支付失败");
                finishActivity();
                Bundle bundle = new Bundle();
                bundle.putBoolean("pay", false);
                startActivity(PayResultActivity.class, bundle);
            }else if(eventMessage.type==14){

            }else if(eventMessage.type==61){

            }else{

            }
        }));
    }

    /**
     * Handles the address picker started with request code 2001, and reads only result code 202
     * with a Bundle under "data". A null "bean" shows a toast and leaves selectedAddress null,
     * which blocks paying. Otherwise the address is shown, the order fields are refilled as in
     * showAddresses, and the fee is requested again so freight and total follow the new address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 2001 && resultCode == 202) {
            Bundle bundle = data.getBundleExtra("data");
            if (bundle != null) {
                selectedAddress = (AddressListBean) bundle.getSerializable("bean");
                if (selectedAddress == null) {
                    toast("请选择地址");
                } else {
                    address = selectedAddress.address;
                    llHaveAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                    tvName.setText(selectedAddress.user_name);
                    tvAddress.setText(selectedAddress.province_name + selectedAddress.city_name + selectedAddress.district_name + selectedAddress.address);
                    tvPhone.setText(selectedAddress.user_mobile);
                    phone = selectedAddress.user_mobile;
                    userName = selectedAddress.user_name;
                    address = selectedAddress.address;
                    provinceId = selectedAddress.province_id;
                    cityId = selectedAddress.city_id;
                    districtId = selectedAddress.district_id;
                    useBalance = "0";
                    couponId = "";
                    addressStatus = "1";
                    remark = "";
                    note = "";
                    invoiceInfo = "";
                    ((ShopOrderPresenter) presenter).loadFee(goods, cartId, phone, userName, address, remark, provinceId, cityId, districtId, addressStatus, deliveryMode,
                            couponId, note, invoiceInfo, useBalance);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_details;
    }

    /**
     * Both address panels open MyAddressActivity with request code 2001, which onActivityResult
     * matches. Only the filled panel passes "from" = "1". The payment rows set paymentMethod and
     * swap the two check images.
     */
    @OnClick({R.id.ll_have_address, R.id.ll_no_address, R.id.ll_zfb, R.id.ll_wx, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_have_address:
                Intent intent = new Intent(getContext(), MyAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "1");
                intent.putExtras(bundle);
                startActivityForResult(intent, 2001);
                break;
            case R.id.ll_no_address:
                startActivityForResult(MyAddressActivity.class, 2001);
                break;
            case R.id.ll_zfb:
                paymentMethod = "zfb";
                ivZfbChoose.setImageResource(R.mipmap.adress_moren);
                ivWxChoose.setImageResource(R.mipmap.adress_moren_un);
                break;
            case R.id.ll_wx:
                paymentMethod = "wx";
                ivWxChoose.setImageResource(R.mipmap.adress_moren);
                ivZfbChoose.setImageResource(R.mipmap.adress_moren_un);
                break;
            case R.id.tv_pay_now:
                // addressStatus is sent as "0" with the order, while the fee requests send "1".
                addressStatus = "0";
                if (selectedAddress == null) {
                    toast("请选择地址");
                    return;
                }

                // Alipay is turned off here. With "zfb" selected, which is the default, no order
                // is created, so an order only goes through with WeChat chosen.
                if (paymentMethod.equals("zfb")) {
                    toast("支付宝支付功能暂时关闭");
                    return;
                }
                // The three branches send the same arguments, except that the "0" branch first
                // resets needInter to "0". An empty or unmatched isInternational takes the last
                // branch. freightPrice is null if no fee has arrived yet.
                if (!TextUtils.isEmpty(this.isInternational) && this.isInternational.equals("0")) {
                    needInter = "0";
                    ((ShopOrderPresenter) presenter).createOrder(goods, cartId, phone, userName, address, remark, provinceId, cityId, districtId,
                            addressStatus, deliveryMode, couponId, note, invoiceInfo, useBalance, isInternational, needInter, freightPrice);
                } else if (!TextUtils.isEmpty(this.isInternational) && this.isInternational.equals("1")) { //国际商品
                    ((ShopOrderPresenter) presenter).createOrder(goods, cartId, phone, userName, address, remark, provinceId, cityId, districtId,
                            addressStatus, deliveryMode, couponId, note, invoiceInfo, useBalance, isInternational, needInter, freightPrice);
                } else {
                    ((ShopOrderPresenter) presenter).createOrder(goods, cartId, phone, userName, address, remark, provinceId, cityId, districtId,
                            addressStatus, deliveryMode, couponId, note, invoiceInfo, useBalance, isInternational, needInter, freightPrice);
                }

                break;
        }
    }
}
