/*
 * Runs the second step of a factory stock order: it shows the goods passed in from the previous
 * screen, lets the user pick a customer and an express option, totals the fees, submits the order
 * and then hands payment to a dialog. Goods come from intent extras in initData. The customer
 * arrives from the picker through onActivityResult into getChoseKuhu. Express pricing arrives as
 * RxBus event 2087 into setDataInfo, which fills the fee views and sets isflag. The submit button
 * checks input with setPlaceOrder, sends it with setSubmitOrder, and setMoveSuccess stores the new
 * order id so later taps reopen payment instead of submitting again. A "paytype" preference is set
 * to 1 on start and back to 0 on back, swipe and destroy, and it gates the payment events 69 and
 * 2072.
 */
package com.vallavel.lida.ui.stockfactory.activity;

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
import com.vallavel.lida.ui.activity.FactoryCustomersActivity;
import com.vallavel.lida.ui.activity.FactoryTwoActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.vallavel.lida.ui.mvp.model.EleOrderPlantDatas;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockMillTwoPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillTwoView;
import com.vallavel.lida.ui.stockfactory.utils.StockMillChoseExpress;
import com.vallavel.lida.ui.stockfactory.utils.StockMillPayDialog;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.AppManager;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 工厂订单2
 */

public class StockMillTwoActivity extends BaseActivity<StockMillTwoPresenter> implements StockMillTwoView, DialogButtonTwoBack {

    /**
     * ButterKnife fills these view fields through StockMillTwoActivity_ViewBinding, so each id
     * must exist in activity_mill_two.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.scroll)
    ScrollView scrollView;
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
     * Empty means no express option is chosen; setPlaceOrder rejects that, and getChoseKuhu uses a
     * non-empty value to decide whether fees must be reset.
     */
    private String ship_id = "";
    /**
     * Null until the customer picker returns a result; the express popup, submit and share steps
     * all read from it.
     */
    EleOrderKehuData item = null;
    ArrayList<EleOrderCreate> goodsList;
    /**
     * Formatted order total from setDataInfo, such as "15.50", forwarded to the success screen by
     * setOrderShare.
     */
    String money = "";
    String zhu_goods_price = "";
    /**
     * Goes true once setDataInfo has loaded express pricing and false again when the customer
     * changes; while it is false, setPlaceOrder refuses without any toast.
     */
    private boolean isflag = false;
    /**
     * Goods string from the intent extras, passed to the express popup and sent as "goods" in the
     * submit request.
     */
    private String ordergoods;
    double coingift = 0;//礼品券总价
    /**
     * Kept so it can be dismissed and dropped when payment leads on to the order screen.
     */
    private StockMillPayDialog dialog;
    /**
     * Last order returned by the presenter; its amounts and id reopen the pay dialog and fill the
     * order screen bundle.
     */
    private EleOrderNewOrder entity;
    //防止重复下单
    boolean isFrist = true;
    /**
     * While non-null, the submit button opens payment for this order instead of creating a new
     * one; a change of express or customer clears it.
     */
    private String oid = null;

    private void initData() {
        layLoad.setVisibility(View.VISIBLE);
        // Marks this screen as the one taking payment, so RxBus events 69 and 2072 are acted on.
        SpUtils.put("paytype", 1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        final Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            goodsList = (ArrayList<EleOrderCreate>) bundle.getSerializable("goods");//商品列表
            ordergoods = bundle.getString("ordergoods");
            orderOne.setMillData(goodsList);
            // Sums the gift items (cat_id "1") as price times num; for example, two items priced
            // "12.5" give 25.0, shown as "￥25.00".
            for (EleOrderCreate it : goodsList) {
                if (it.cat_id.equals("1")) {
                    coingift += Double.parseDouble(it.price) * it.num;
                }
            }
            // The gift sum is also shown as the opening total; with no gift items the gift row is
            // hidden.
            if (coingift > 0) {
                String gift = "￥" + new DecimalFormat("0.00").format(coingift);
                setTokenFontColor(gift, tvSMoney);//礼品券价格
                setTokenFontColor(gift, tvMoney);
            } else {
                llGift.setVisibility(View.GONE);
            }
            layLoad.setVisibility(View.GONE);
        }
        setTokenFontColor("￥0.00", tvExpressfee);//快递费初始化
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mill_two;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucent(this, 1, ll);
    }

    @Override
    protected void initThings(Bundle state) {
        // Moves the title bar down by the status bar height, because setStatusBar makes the status
        // bar translucent over the layout.
        int statusHeight = ScreenUtils2.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        linearParams.setMargins(0, statusHeight, 0, 0);// 设置距离左、上、右、下的距离
        titleBar.setLayoutParams(linearParams);
        initData();
        // Dispatches app-wide events by their code; any error in the stream is only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(m -> {
            // 2087 with message "1" carries the chosen ship option in data and the fee breakdown
            // in extraObject.
            if (m.code == 2087) {
                if (!TextUtils.isEmpty(m.message) && m.message.equals("1")) {
                    setDataInfo((EleOrderPlantDatas.ShipListBean) m.data, (EleOrderPlantDatas) m.extraObject);

                }
            } else if (m.code == 2088) {
                // 2088 closes this screen; this activity posts it itself when it moves on to the
                // order screen.
                this.finish();
                App.getInstance().removeActivity(this);
            } else if (m.code == 69) {
                // 69 asks the presenter for share data for the created order; the reply arrives in
                // setOrderShare.
                int pay = SpUtils.getInt("paytype");
                if (pay == 1) {
                    presenter.getEleOrderShare(oid);
                }
            } else if (m.code == 2072) {
                int pay = SpUtils.getInt("paytype");
                Log.e("-pay--", "pay=ff: " + pay);
                if (pay == 1) {
                    // 2072 carries an int payment result: -1 shows a retry toast, -2 opens the
                    // order screen for entity and closes this screen through 2088, and any other
                    // value is ignored.
                    int bb = (int) m.data;
                    if (bb == -1) {
                        DialogUtils.dismiss();
                        ToastUtils.show(getContext(), "请再次尝试");
                    }
                    if (bb == -2) {//依次跳转
                        DialogUtils.dismiss();
                        ActivityNavigator.startActivityWithBundle(getContext(), StockMillOrderActivity.class, new BundleBuilder()
                                .put("type", "6")
                                .put("id", entity.order_id)
                                .getBundle());
                        RxBus.getDefault().post(new EventMessage(2088, ""));
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                }
            } else if (m.code == 2047) {
                // 2047 shows a two-button dialog whose callback is buttonTwoBalck on this
                // activity.
                new UnifiedDialog(getContext(), "0", "2", getString(R.string.factory_leave), getString(R.string.factory_paymenttips), null, null, getString(R.string.factory_payment), getString(R.string.factory_affirm), dialogButtonTwoBack).show();
            }

        }, throwable -> {
            throwable.printStackTrace();
        }));
    }

    @Override
    public void initListeners() {
        buttonStep.setOnClickListener(v -> {
            // With no order yet, a tap validates and submits; once oid is set, a tap reopens
            // payment for the existing order.
            if (TextUtils.isEmpty(oid)) {
                if (setPlaceOrder()) {
                    if (isFrist) {
                        // Debounce: while isFrist is false, further taps only show a wait toast;
                        // the Timer restores it after 5000 ms in case no reply arrives.
                        Timer timer = new Timer();
                        //启动一个定时程序
                        timer.schedule(new TimerTask() {
                            public void run() {
                                isFrist = true;
                                timer.cancel();
                            }
                        }, 5000);//5000ms后执行this.run()
                        isFrist = false;
                        setSubmitOrder();
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                    }
                }
            } else {
                new StockMillPayDialog(getContext(), entity.amount_coin, entity.wx_amount, entity.order_id, entity.msg, presenter).show();
            }

        });
        llTop.setOnClickListener(v -> {
            //工厂选择客户
            ActivityNavigator.startActivityForResultWithBundle(StockMillTwoActivity.this, FactoryCustomersActivity.class, new BundleBuilder()
                    .put("type", "1")
                    .getBundle(), 10001);
        });
        llExpressdelivery.setOnClickListener(v -> {
            // The express popup is priced by the customer's province and city, so a customer is
            // required; missing ids are passed as empty strings.
            if (item != null) {
                DialogUtils.showPleaseWait(this);
                String provinceId = "";
                String cityId = "";
                provinceId = !TextUtils.isEmpty(item.province_id) ? item.province_id : "";
                cityId = !TextUtils.isEmpty(item.city_id) ? item.city_id : "";
                StockMillChoseExpress pop = new StockMillChoseExpress(StockMillTwoActivity.this, provinceId, ordergoods, cityId, ship_id, presenter);
                pop.show();
            } else {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecustomer));
            }


        });
        scrollView.smoothScrollTo(0, 0);
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets paytype so payment events stop being handled once this screen is left.
                SpUtils.put("paytype", 0);
                AppManager.getAppManager().removeActivity(StockMillTwoActivity.this);
                finish();
            }
        });
    }

    @Override
    public StockMillTwoPresenter createPresenter() {
        return new StockMillTwoPresenter();
    }

    /**
     * Applies a chosen express option and recomputes the total from shipping, gift and packing
     * fees, each added only when above zero; each value must parse as a number. For example, price
     * "10", liwu_price "5.5" and baozhuangfee "0" give a total of 15.5, the packing row is hidden,
     * and money becomes "15.50".
     */
    public void setDataInfo(EleOrderPlantDatas.ShipListBean item, EleOrderPlantDatas items) {
        // A different ship option drops the created order, so the next tap submits a new one at
        // the new price.
        if (!TextUtils.equals(ship_id, item.ship_id)) {
            oid = null;
        }
        ship_id = item.ship_id;
        tvExpressdelivery.setText(item.ship_name);
        tvExpressdelivery.setTextColor(Color.parseColor("#575757"));
        String yunfei = "￥" + item.price;
        String baofei = "￥" + items.baozhuangfee;
        String lipin = "￥" + items.liwu_price;
        setTokenFontColor(yunfei, tvExpressfee);
        setTokenFontColor(baofei, tvPackingfee);
        setTokenFontColor(lipin, tvSMoney);
        zhu_goods_price = items.zhu_goods_price;
        double total = 0;
        if (Double.parseDouble(item.price) > 0) {
            total += Double.parseDouble(item.price);
        }
        if (Double.parseDouble(items.liwu_price) > 0) {
            total += Double.parseDouble(items.liwu_price);
        }
        if (Double.parseDouble(items.baozhuangfee) > 0) {
            llPacking.setVisibility(View.VISIBLE);
            total += Double.parseDouble(items.baozhuangfee);
        } else {
            llPacking.setVisibility(View.GONE);
        }
        // "0.00" keeps a leading zero for values under 1, so 0.5 becomes "0.50".
        money = new DecimalFormat("0.00").format(total);
        setTokenFontColor("￥" + money, tvMoney);
        // Enables the submit look and shows the totals panel; isflag lets setPlaceOrder pass.
        buttonStep.setBackgroundResource(R.drawable.btn_common_commit);
        llBottomOne.setVisibility(View.VISIBLE);
        isflag = true;
    }


    /**
     * Returns true only when pricing is loaded and the customer has province, city, mobile and
     * agent code and an express option is chosen; checks run in that order, and the first failure
     * shows its toast and returns false.
     */
    public boolean setPlaceOrder() {
        if (isflag) {
            if (item == null) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecustomer));
            } else if (TextUtils.isEmpty(item.province_id)) {
                ToastUtils.show(getContext(), getString(R.string.factory_choseprovince));
            } else if (TextUtils.isEmpty(item.city_id)) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecity));
            } else if (TextUtils.isEmpty(item.mobile)) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosephone));
            } else if (TextUtils.isEmpty(item.agent_code)) {
                ToastUtils.show(getContext(), getString(R.string.factory_chosecode));
            } else if (TextUtils.isEmpty(ship_id)) {
                ToastUtils.show(getContext(), getString(R.string.factory_choseexpress));
            } else {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Builds the request from the chosen customer and express option; item is non-null here
     * because setPlaceOrder checked it. Blank remarks are sent as an empty string.
     */
    public void setSubmitOrder() {
        DialogUtils.showProgress(getContext(), getString(R.string.committing));
        HashMap<String, String> editMap = new HashMap<String, String>();
        editMap.put("kehu_id", item.kehu_id);
        editMap.put("address", item.address);
        editMap.put("goods", ordergoods);
        editMap.put("rmark", TextUtils.isEmpty(edRemarks.getText().toString().trim()) ? "" : edRemarks.getText().toString().trim());
        editMap.put("ship_id", ship_id);
        editMap.put("name", item.name);
        editMap.put("mobile", item.mobile);
        editMap.put("agent_code", item.agent_code);
        editMap.put("province_id", item.province_id);
        editMap.put("city_id", item.city_id);
        presenter.setSubmitOrder(editMap);
    }

    @Override
    public void setMoveSuccess(EleOrderNewOrder entityes) {
        this.entity = entityes;
        DialogUtils.dismiss();
        isFrist = true;
        oid = entityes.order_id;
        dialog = new StockMillPayDialog(getContext(), entityes.amount_coin, entityes.wx_amount, entityes.order_id, entityes.msg, presenter);
        dialog.show();
    }

    @Override
    public void setOrderFailure() {
        DialogUtils.dismiss();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        ActivityNavigator.startActivityWithBundle(getContext(), StockMillOrderActivity.class, new BundleBuilder()
                .put("type", "6")
                .put("id", this.entity.order_id)
                .getBundle());
        RxBus.getDefault().post(new EventMessage(2088, ""));
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        finishActivity();
    }

    @Override
    public void setOrderShare(String share, String code) {
        DialogUtils.dismiss();
        ActivityNavigator.startActivityWithBundle(StockMillTwoActivity.this, StockMillSuccessActivity.class, new BundleBuilder()
                .put("url", share)
                .put("order_id", oid)
                .put("urlcode", code)
                .put("headimg", item.headimg)
                .put("name", item.name)
                .put("money", money)
                .getBundle());
    }

    /**
     * Callback handed to the UnifiedDialog shown for event 2047; it is this activity itself.
     */
    private DialogButtonTwoBack dialogButtonTwoBack = this;


    /**
     * Shows the newly picked customer. If an express option had been chosen, its fees, total,
     * order id and isflag are reset, because shipping depends on the customer's address; the total
     * then falls back to the gift sum, or "￥0.00" if there is none.
     */
    public void getChoseKuhu(EleOrderKehuData item) {
        if (!TextUtils.isEmpty(ship_id)) {
            ship_id = "";
            tvExpressdelivery.setText("未选择");
            oid = null;
            setTokenFontColor("￥0.00", tvExpressfee);//快递费初始化
            setTokenFontColor("￥0.00", tvPackingfee);
            llBottomOne.setVisibility(View.INVISIBLE);
            buttonStep.setBackgroundColor(Color.parseColor("#C3C3C3"));
            isflag = false;
            String kejilia = "￥0.00";
            if (coingift > 0) {
                kejilia = "￥" + new DecimalFormat("0.00").format(coingift);
                setTokenFontColor(kejilia, tvSMoney);//礼品券价格
            } else {
                setTokenFontColor(kejilia, tvSMoney);//礼品券价格
            }
            setTokenFontColor(kejilia, tvMoney);
        }
        // Clears the fee data held statically by FactoryTwoActivity so stale pricing is not reused
        // for the new customer.
        FactoryTwoActivity.plantDatas = null;
        llHeadtwo.setVisibility(View.GONE);
        llHeadone.setVisibility(View.VISIBLE);
        tvKename.setText(item.name);
        tvKecode.setText("(" + item.agent_code + ")");
        tvKephone.setText(item.mobile);
        tvKeadress.setText(item.province_name + " " + item.city_name + " " + item.address);
        FactoryTwoActivity.plantDatas = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the customer picker launched with 10001 is read.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle extras = data.getExtras();
            if (null != extras) {
                item = (EleOrderKehuData) extras.getSerializable("item");
                getChoseKuhu(item);
            }
        }
    }

    /**
     * 将价格的整数位和小数点后的文字大小设置不同
     */
    public void setTokenFontColor(String content, TextView myView) {
        // Makes the part before the first '.' 18dip and the rest 15dip; for example, "￥12.50"
        // gives index 3 ("￥12"), then 18dip over 0–3 and 15dip over 3–6. With no '.', the whole
        // text is 18dip. If anything throws, the text is set unstyled.
        try {
            int index = content.split("\\.")[0].length();
            Spannable span = new SpannableString(content);
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, index,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(15, true), index,
                    content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            myView.setText(span);
        } catch (Exception ex) {
            myView.setText(content);
        }
    }

    @Override
    protected void onDestroy() {
        // Always resets paytype and the shared fee data, whichever way the screen closes.
        super.onDestroy();
        SpUtils.put("paytype", 0);
        FactoryTwoActivity.plantDatas = null;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        SpUtils.put("paytype", 0);
        FactoryTwoActivity.plantDatas = null;
        AppManager.getAppManager().removeActivity(StockMillTwoActivity.this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key, with the same cleanup as the title back button; it returns
        // false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtils.put("paytype", 0);
            FactoryTwoActivity.plantDatas = null;
            AppManager.getAppManager().removeActivity(StockMillTwoActivity.this);
            finish();
        }
        return false;
    }
}
