/*
 * Drives the second step of placing a factory order. It shows the goods passed in the launching
 * Intent, lets the user pick a customer through a result-returning activity, and lets them pick a
 * shipping option through a dialog whose choice comes back over RxBus. It then recomputes the coin
 * and cash totals and submits the order through EleOrderSharePresenter, which answers through the
 * NewOrderView callbacks. A successful order stores orderId and opens a FactoryPayDialog; after
 * that the step button reopens payment instead of submitting again. The shared "paytype"
 * preference is 1 while this screen is open and 0 after any exit, and payment events are handled
 * only while it is 1.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.EleOrderSharePresenter;
import com.vallavel.lida.ui.mvp.view.NewOrderView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.vallavel.lida.ui.mvp.model.EleOrderPlantDatas;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.FactoryChoseExpress;
import com.vallavel.lida.ui.widget.dialog.FactoryPayDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own DialogButtonTwoBack so the dialog shown for event 2047 can report back through
 * buttonTwoBalck.
 */
public class FactoryTwoActivity extends BaseActivity implements NewOrderView, DialogButtonTwoBack {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_headtwo)
    LinearLayout llHeadtwo;
    @BindView(R.id.ll_headone)
    LinearLayout llHeadone;
    @BindView(R.id.button_step)
    Button buttonStep;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_expressdelivery)
    LinearLayout llExpressdelivery;
    @BindView(R.id.order_one)
    OrderGoodsView orderOne;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    @BindView(R.id.tv_expressdelivery)
    TextView tvExpressdelivery;
    @BindView(R.id.ed_remarks)
    EditText edRemarks;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_kename)
    TextView tvKename;
    @BindView(R.id.tv_kecode)
    TextView tvKecode;
    @BindView(R.id.tv_kephone)
    TextView tvKephone;
    @BindView(R.id.tv_keadress)
    TextView tvKeadress;
    @BindView(R.id.tv_expressfee)
    TextView tvExpressfee;
    @BindView(R.id.tv_packingfee)
    TextView tvPackingfee;
    @BindView(R.id.tv_s_coin)
    TextView tvSCoin;
    @BindView(R.id.tv_s_money)
    TextView tvSMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_packing)
    LinearLayout llPacking;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.lay_load)
    LoadAnimView layLoad;
    @BindView(R.id.ll_bottom_one)
    LinearLayout llBottomOne;

    /**
     * Empty until a shipping option is chosen; showShipping compares the new ship_id against it to
     * decide whether an existing order is stale.
     */
    private String shipId = "";
    /**
     * Null until FactoryCustomersActivity returns a result; submitOrder and showNewOrderError
     * dereference it, and checkOrderInfo rejects a null customer before any submit.
     */
    EleOrderKehuData customer = null;

    /**
     * Cash total text formatted by showShipping, without the currency sign; passed on to
     * FactorySuccessActivity.
     */
    String money = "";
    String coinPrice = "";
    String mainGoodsPrice = "";
    private boolean shipSelected = false;
    /**
     * Summed once in initGoods from cat_id "1" goods and never reset, so showCustomer can rebuild
     * the cash total from it alone.
     */
    double giftPrice = 0;
    /**
     * False from the moment an order is submitted until showNewOrder or the 5-second timer sets it
     * back; while false, step taps only show a toast.
     */
    boolean submitEnabled = true;
    /**
     * Null means the step button submits a new order; a value means an order exists and the button
     * reopens payment. It is cleared by a new customer or a different shipping option.
     */
    private String orderId = null;
    private FactoryPayDialog payDialog;
    private Timer submitTimer;
    private EleOrderNewOrder newOrder;
    private String goodsJson;
    ArrayList<EleOrderCreate> goodsList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory_two;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
    }

    public EleOrderSharePresenter buildPresenter() {
        return new EleOrderSharePresenter();
    }

    /**
     * Shipping and packing prices are cleared only when a shipping option was already chosen,
     * because the shipping dialog is queried with the previous customer's province and city. The
     * header then switches from llHeadtwo to llHeadone and shows the new customer's details.
     */
    public void showCustomer(EleOrderKehuData data) {
        // a new customer resets the chosen shipping
        if (!TextUtils.isEmpty(shipId)) {
            shipId = "";
            tvExpressdelivery.setText("未选择");
            // Forces the next step tap to submit a fresh order rather than reopen payment for the
            // old customer's order.
            orderId = null;
            setPriceText("￥0.00", tvExpressfee);
            setPriceText("￥0.00", tvPackingfee);
            llBottomOne.setVisibility(View.INVISIBLE);
            // Greys the step button; showShipping restores its drawable once a new option is
            // picked.
            buttonStep.setBackgroundColor(Color.parseColor("#C3C3C3"));
            shipSelected = false;
            String str = "￥0.00";
            // Totals fall back to gift cash only. For example, gifts of 2 × 15.5 show "￥31.00".
            // With "0.00", a value of 0.5 formats as "0.50".
            if (giftPrice > 0) {
                str = "￥" + new DecimalFormat("0.00").format(giftPrice);
                setPriceText(str, tvSMoney);
            } else {
                setPriceText("￥0.00", tvSMoney);
            }
            setPriceText(str, tvMoney);
        }
        plantDatas = null;
        llHeadtwo.setVisibility(View.GONE);
        llHeadone.setVisibility(View.VISIBLE);
        tvKename.setText(data.name);
        tvKecode.setText("(" + data.agent_code + ")");
        tvKephone.setText(data.mobile);
        tvKeadress.setText(data.province_name + " " + data.city_name + " " + data.address);
        plantDatas = null;
    }

    @Override
    public void initListeners() {
        // With no order yet, a tap validates, throttles and submits. Once an order exists, it
        // opens a new payment dialog from the stored newOrder values.
        buttonStep.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(orderId)) {
                if (checkOrderInfo()) {
                    if (!submitEnabled) {
                        ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                        return;
                    }
                    // allow submitting again after 5 seconds
                    if (submitTimer != null) {
                        submitTimer.cancel();
                    }
                    // The task cancels the Timer captured here rather than submitTimer, so it
                    // stops its own thread even after a later tap has replaced the field.
                    final Timer timer = new Timer();
                    submitTimer = timer;
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, not the UI thread.
                            submitEnabled = true;
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 5000);
                    submitEnabled = false;
                    submitOrder();

                }
            } else {
                // newOrder is set together with orderId in showNewOrder, so it is present whenever
                // this branch runs. This dialog is not kept in payDialog.
                new FactoryPayDialog(getContext(), newOrder.amount_coin, newOrder.wx_amount, newOrder.order_id, newOrder.msg, (EleOrderSharePresenter) presenter).show();
            }
        });
        llTop.setOnClickListener((v) -> {
            // Request code 10001 is the only one onActivityResult handles.
            ActivityNavigator.startActivityForResultWithBundle(this, FactoryCustomersActivity.class, new BundleBuilder().put("type", "1").getBundle(), 10001);
        });
        llExpressdelivery.setOnClickListener((v) -> {
            // The shipping dialog needs a customer. Missing province or city ids are sent as empty
            // strings, and the current shipId is passed along.
            if (customer != null) {
                DialogUtils.showPleaseWait(this);
                String s1 = "";
                if (!TextUtils.isEmpty(customer.province_id)) {
                    s1 = customer.province_id;
                }
                String s2 = "";
                if (!TextUtils.isEmpty(customer.city_id)) {
                    s2 = customer.city_id;
                }
                new FactoryChoseExpress(this, s1, goodsJson, s2, shipId, (EleOrderSharePresenter) presenter).show();
            } else {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecustomer));
            }

        });

        scrollView.smoothScrollTo(0, 0);
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the back key and swipe-back paths: reset the payment gate, unregister
                // from AppManager, finish.
                SpUtils.put("paytype", 0);
                AppManager.getAppManager().removeActivity(FactoryTwoActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The status bar is made translucent over ll in setStatusBar, so the title bar is pushed
        // down by its height. The cast requires the title bar's parent to be a LinearLayout.
        int statusHeight = ScreenUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, statusHeight, 0, 0);
        titleBar.setLayoutParams(layoutParams);
        initGoods();
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // A shipping choice arrives with message "1", the ShipListBean in data and the
                    // order price data in extraObject.
                    if (eventMessage.code == 2087) {
                        if (!TextUtils.isEmpty(eventMessage.message))
                            if (eventMessage.message.equals("1")) {
                                showShipping((EleOrderPlantDatas.ShipListBean) eventMessage.data, (EleOrderPlantDatas) eventMessage.extraObject);
                            }
                    } else if (eventMessage.code == 2088) {
                        //关闭
                        finish();
                        // This activity posts 2088 itself after payment, so that post also closes
                        // this screen through this branch.
                        App.getInstance().removeActivity(this);
                    } else if (eventMessage.code == 69) {
                        // Reloads share info for the current order only while this screen holds
                        // the payment gate.
                        if (SpUtils.getInt("paytype") == 1)
                            ((EleOrderSharePresenter) presenter).loadShareInfo(orderId);
                    } else if (eventMessage.code == 2072) {
                        int paytype = SpUtils.getInt("paytype");
                        Log.e("-pay--", "pay=ff: " + paytype);
                        if (paytype == 1) {
                            // data must be an Integer here, or the cast throws. Code -1 only shows
                            // a retry toast. Code -2 opens CloudRecordActivity with type "6" for
                            // the order, posts 2088 and drops the stored payment dialog.
                            int b = (int) eventMessage.data;
                            if (b == -1) {
                                DialogUtils.dismiss();
                                ToastUtils.show(getContext(), "请再次尝试");
                            }
                            if (b == -2) {
                                DialogUtils.dismiss();
                                ActivityNavigator.startActivityWithBundle(getContext(), CloudRecordActivity.class, new BundleBuilder().
                                        put("type", "6").put("id", newOrder.order_id).getBundle());
                                RxBus.getDefault().post(new EventMessage(2088, ""));
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                    payDialog = null;
                                }

                            }
                        }
                    } else if (eventMessage.code == 2047) {
                        // The dialog reports its button press to buttonTwoBalck through
                        // dialogCallback.
                        UnifiedDialog dialog1 = new UnifiedDialog(getContext(), "0", "2", getString(R.string.factory_leave), getString(R.string.factory_paymenttips), null, null, getString(R.string.factory_payment), getString(R.string.factory_affirm), dialogCallback);
                        dialog1.show();
                    }
                }, Throwable::printStackTrace));
    }

    private DialogButtonTwoBack dialogCallback = this;

    /**
     * Reads the "goods" list for display and totals and the "ordergoods" string, which is sent
     * unchanged to the shipping dialog and with the order. For example, non-gift items priced
     * "12.5" ×2 and "3" ×1 give 28.0, shown as "28.00" without a currency sign on both coin
     * fields.
     */
    private void initGoods() {
        layLoad.setVisibility(View.VISIBLE);
        // Opens the payment gate that the RxBus handlers check; every exit path sets it back to 0.
        SpUtils.put("paytype", 1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        Bundle bun = intent.getExtras();
        if (bun != null) {
            goodsList = (ArrayList) bun.getSerializable("goods");
            goodsJson = bun.getString("ordergoods");
            orderOne.setFactoryData(goodsList);
            double allPrice = 0.0;
            // category "1" is gift goods, the rest is paid with coins
            for (EleOrderCreate bean : goodsList) {
                if (!bean.cat_id.equals("1")) {
                    double price = Double.parseDouble(bean.price) * bean.num;
                    allPrice = allPrice + price;
                } else {
                    double price = Double.parseDouble(bean.price) * bean.num;
                    giftPrice = giftPrice + price;
                }
            }
            String allPriceStr = new DecimalFormat("0.00").format(allPrice);
            setPriceText(allPriceStr, tvSCoin);
            // Starts the cash total at zero; the gift branch below overwrites it when any gift
            // goods exist.
            setPriceText("￥0.00", tvMoney);
            setPriceText(allPriceStr, tvCoin);
            if (giftPrice > 0) {
                String allPriceStr2 = "￥" + new DecimalFormat("0.00").format(giftPrice);
                setPriceText(allPriceStr2, tvSMoney);
                setPriceText(allPriceStr2, tvMoney);
            } else {
                // With no gift goods the gift row is hidden and the cash total stays ￥0.00 until
                // shipping is chosen.
                llGift.setVisibility(View.GONE);
            }
            layLoad.setVisibility(View.GONE);
        }
        setPriceText("￥0.00", tvExpressfee);
    }

    /**
     * beans is the picked shipping option and bean carries the order prices for it, so the coin
     * fields switch from the local sum to zhu_goods_price. The cash total adds express, gift and
     * packing prices, each only when above zero. Example: "10", "31" and "0" give 41.0, shown as
     * "￥41.00", with the packing row hidden. Each of these strings must parse as a double, or
     * Double.parseDouble throws.
     */
    public void showShipping(EleOrderPlantDatas.ShipListBean beans, EleOrderPlantDatas bean) {
        // Picking the same option again keeps the existing order and its payment; a different one
        // forces a resubmit.
        if (!TextUtils.equals(shipId, beans.ship_id)) {
            orderId = null;
        }
        shipId = beans.ship_id;
        tvExpressdelivery.setText(beans.ship_name);
        tvExpressdelivery.setTextColor(Color.parseColor("#575757"));
        setPriceText("￥" + beans.price, tvExpressfee);
        setPriceText("￥" + bean.baozhuangfee, tvPackingfee);
        setPriceText(bean.zhu_goods_price, tvSCoin);
        coinPrice = bean.zhu_goods_price;
        setPriceText(bean.zhu_goods_price, tvCoin);
        setPriceText("￥" + bean.liwu_price, tvSMoney);
        mainGoodsPrice = bean.zhu_goods_price;
        double allPrice = 0.00;
        if (Double.parseDouble(beans.price) > 0) {
            double expressPrice = Double.parseDouble(beans.price);
            allPrice = allPrice + expressPrice;
        }
        if (Double.parseDouble(bean.liwu_price) > 0) {
            double liwuPrice = Double.parseDouble(bean.liwu_price);
            allPrice = allPrice + liwuPrice;
        }
        if (Double.parseDouble(bean.baozhuangfee) > 0) {
            llPacking.setVisibility(View.VISIBLE);
            double packingPrice = Double.parseDouble(bean.baozhuangfee);
            allPrice = allPrice + packingPrice;
        } else {
            llPacking.setVisibility(View.GONE);
        }
        money = new DecimalFormat("0.00").format(allPrice);
        setPriceText("￥" + money, tvMoney);
        buttonStep.setBackgroundResource(R.drawable.btn_common_commit);
        llBottomOne.setVisibility(View.VISIBLE);
        // Lets checkOrderInfo get past its first check.
        shipSelected = true;
    }

    // integer part in 18dp, decimal part in 15dp
    public void setPriceText(String priceStr, TextView tv) {
        try {
            String[] moarr = priceStr.split("\\.");
            int lastIndex = moarr[0].length();
            Spannable str = new SpannableString(priceStr);
            str.setSpan(new AbsoluteSizeSpan(18, true),
                    0, lastIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(new AbsoluteSizeSpan(15, true),
                    lastIndex, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(str);
        } catch (Exception e) {
            tv.setText(priceStr);
        }
    }

    @Override
    public void showNewOrder(EleOrderNewOrder bean) {
        this.newOrder = bean;
        DialogUtils.dismiss();
        submitEnabled = true;
        orderId = bean.order_id;
        payDialog = new FactoryPayDialog(getContext(), bean.amount_coin, bean.wx_amount, bean.order_id, bean.msg, (EleOrderSharePresenter) presenter);
        payDialog.show();
    }


    @Override
    public void showNewOrderEmpty() {
        DialogUtils.dismiss();
    }


    /**
     * Static, so it is shared by every instance and outlives this one; each exit path here sets it
     * to null.
     */
    public static EleOrderPlantDatas plantDatas;

    @Override
    public void showNewOrderError(String msg, String errorcode) {
        DialogUtils.dismiss();
        ActivityNavigator.startActivityWithBundle(this, FactorySuccessActivity.class, new BundleBuilder().put("url", msg).put("order_id", orderId).put("urlcode", errorcode).put("headimg", customer.headimg).put("name", customer.name).put("zcoinnumber", coinPrice).put("money", money).getBundle());
    }


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Returns false with no toast while no shipping option is chosen. Otherwise it checks the
     * customer and then shipId in a fixed order, and only the first missing item gets a toast.
     */
    public boolean checkOrderInfo() {
        if (shipSelected) {
            if (customer == null) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecustomer));
                return false;
            } else if (TextUtils.isEmpty(customer.province_id)) {
                ToastUtils.show(getContext(), getString(R.string.factory_choseprovince));
                return false;
            } else if (TextUtils.isEmpty(customer.city_id)) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecity));
                return false;
            } else if (TextUtils.isEmpty(customer.mobile)) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosephone));
                return false;
            } else if (TextUtils.isEmpty(customer.agent_code)) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecode));
                return false;
            } else if (TextUtils.isEmpty(shipId)) {
                ToastUtils.show(getContext(), getString(R.string.factory_choseexpress));
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Called only after checkOrderInfo passes, so customer and shipId are set. The remark is
     * trimmed and sent as "" when blank; the goods string goes unchanged.
     */
    public void submitOrder() {
        DialogUtils.showProgress(getContext(), getString(R.string.committing));
        HashMap<String, String> map = new HashMap<>();
        map.put("kehu_id", customer.kehu_id);
        map.put("address", customer.address);
        map.put("goods", goodsJson);
        map.put("rmark", TextUtils.isEmpty(edRemarks.getText().toString().trim()) ? "" : edRemarks.getText().toString().trim());
        map.put("ship_id", shipId);
        map.put("name", customer.name);
        map.put("mobile", customer.mobile);
        map.put("agent_code", customer.agent_code);
        map.put("province_id", customer.province_id);
        map.put("city_id", customer.city_id);
        ((EleOrderSharePresenter) presenter).commitOrder(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    customer = (EleOrderKehuData) bundle.getSerializable("item");
                    showCustomer(customer);
                }
            }
        }

    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        ActivityNavigator.startActivityWithBundle(getContext(), CloudRecordActivity.class, new BundleBuilder().put("type", "6").put("id", newOrder.order_id).getBundle());
        RxBus.getDefault().post(new EventMessage(2088, ""));
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitTimer != null) {
            submitTimer.cancel();
            submitTimer = null;
        }
        SpUtils.put("paytype", 0);
        plantDatas = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtils.put("paytype", 0);
            plantDatas = null;
            AppManager.getAppManager().removeActivity(this);
            finish();
        }
        return false;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        SpUtils.put("paytype", 0);
        plantDatas = null;
        AppManager.getAppManager().removeActivity(this);
        finish();
    }
}
