/*
 * Lets the user enter quantities for factory goods grouped by category, totals them into a cart
 * and submits them as an order. The presenter's answer reaches showGoodsList, which fills
 * cloudGoods; each category child of cloudGoods holds a FactoryGoodsView whose ChiefGoodsView rows
 * each have two quantity inputs. refreshTotals walks every row through collectCartGoods into the
 * shared coin and money counters and cartGoods, then redraws the badge and footer from them.
 * submitOrder walks the rows again through collectOrderItems into orderItems and hands the JSON to
 * the presenter. RxBus events with code 2090 or 2088 drive resets, cart edits and clearing, while
 * canSubmit and a 3-second timer limit repeat submissions.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.EleOrderGoodsPresenter;
import com.vallavel.lida.ui.mvp.view.EleOrderGoodsView;
import com.vallavel.lida.ui.mvp.model.AddCartGoods;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.widget.ChiefGoodsView;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.FactoryGoodsData;
import com.vallavel.lida.ui.widget.FactoryGoodsView;
import com.vallavel.lida.ui.widget.dialog.ShoppingCartDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 厂家下单：选择商品并加入购物车
 */
public class FactoryOneActivity extends BaseActivity implements EleOrderGoodsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;

    /**
     * Goods from the last presenter load, passed as-is to cloudGoods, which builds the category
     * children that the other loops walk.
     */
    ArrayList<EleOrderGoods> goodsList;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.fl_textview)
    TextView flTextview;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.button_step)
    Button buttonStep;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_bottom_gray)
    LinearLayout llBottomGray;
    /**
     * Running totals split by category: rows whose cat_id is "1" add to moneyNum and moneyPrice,
     * and every other cat_id adds to coinNum and coinPrice. They only grow in collectCartGoods and
     * are zeroed only by the 2090 flag "1" event.
     */
    private double coinPrice = 0, moneyPrice = 0;
    private int coinNum = 0, moneyNum = 0;
    /**
     * Cart lines rebuilt alongside the totals; the dialog receives a copy through getCartGoods.
     */
    private List<AddCartGoods> cartGoods = new ArrayList<>();
    /**
     * Last dialog opened, kept so a flag "2" event can make it recompute its totals; null until
     * the cart is first opened.
     */
    private ShoppingCartDialog cartDialog = null;
    /**
     * Submit lock: set false on each accepted tap, and back to true after 3000 ms or when the
     * presenter reports an empty create result.
     */
    boolean canSubmit = true;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LoadAnimView loadAnim;

    /**
     * Styles the title bar, starts the goods request whose answer arrives in showGoodsList,
     * inflates the loading view that showGoodsList later hides, and shows zero prices until the
     * first refresh.
     */
    private void setupViews() {

        titleBar.setView(this);
        titleBar.getTvTitle().setTextColor(getResources().getColor(R.color.white));
        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.white));
        ((EleOrderGoodsPresenter) presenter).loadGoods();
        loadAnim = (LoadAnimView) ((ViewStub) findViewById(R.id.load_anim)).inflate();
        //初始化购物车价格
        setPriceText("0.00", tvCoin);
        // The money label carries the ￥ sign while the coin label is a bare number; setPriceText
        // splits each at the dot.
        setPriceText("￥0.00", tvMoney);

    }

    /**
     * Builds a new presenter on each call; createPresenter returns it, and the casts to
     * EleOrderGoodsPresenter elsewhere rely on this type.
     */
    public EleOrderGoodsPresenter newPresenter() {
        return new EleOrderGoodsPresenter();
    }

    /**
     * 购物车弹框
     */
    public void showCartDialog(double priceT, double priceY, int numT, int numY, List<AddCartGoods> listGoods) {
        // A new dialog is built on every open, replacing the previous reference in cartDialog.
        cartDialog = new ShoppingCartDialog(FactoryOneActivity.this, priceT, priceY, numT, numY, listGoods);
        cartDialog.show();
    }

     /**
     * 收集购物车数据
     */
    public void collectCartGoods(FactoryGoodsView goodsView) {
        // Adds onto the current totals and cartGoods instead of replacing them, so they must be
        // zeroed beforehand or counts are doubled.
        if (goodsView != null) {
            int childCount = goodsView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ChiefGoodsView chiefGoodsView = (ChiefGoodsView) goodsView.getChildAt(i);
                String goods_id = chiefGoodsView.getGoods_id();
                String price = chiefGoodsView.getGoods_price();
                String xiangnum = chiefGoodsView.getXiang_num();
                String cat_id = chiefGoodsView.getCat_id();
                String goods_pack = chiefGoodsView.getGoods_pack();
                String goods_name = chiefGoodsView.getGoods_name();
                String xiang = chiefGoodsView.getEditNum().getText().toString();
                String he = chiefGoodsView.getEditNumTo().getText().toString();
                // An empty field counts as zero; a non-empty one must be integer text or parseInt
                // throws.
                if (!TextUtils.isEmpty(he)) {
                    if (cat_id.equals("1")) {
                        moneyNum += Integer.parseInt(he);
                        moneyPrice += Integer.parseInt(he) * Double.parseDouble(price);
                    } else {
                        coinNum += Integer.parseInt(he);
                        coinPrice += Integer.parseInt(he) * Double.parseDouble(price);
                    }
                } else {
                    he = "0";
                }
                // Each unit in the first field is multiplied by xiang_num. Example: xiang "2",
                // xiang_num "12", he "3", price "1.5", cat_id "1" gives moneyNum += 3 + 24 = 27
                // and moneyPrice += 4.5 + 36.0 = 40.5.
                if (!TextUtils.isEmpty(xiang)) {
                    if (cat_id.equals("1")) {
                        moneyNum += Integer.parseInt(xiang) * Integer.parseInt(xiangnum);
                        moneyPrice += Integer.parseInt(xiang) * Integer.parseInt(xiangnum) * Double.parseDouble(price);
                    } else {
                        coinNum += Integer.parseInt(xiang) * Integer.parseInt(xiangnum);
                        coinPrice += Integer.parseInt(xiang) * Integer.parseInt(xiangnum) * Double.parseDouble(price);
                    }
                } else {
                    xiang = "0";
                }
                // Rows with both fields empty or "0" stay out of the cart, and rows without a
                // goods_id are not added even though they already counted toward the totals.
                if (!he.equals("0") || !xiang.equals("0")) {
                    if (goods_id != null) {
                        AddCartGoods addCartGoods = new AddCartGoods(goods_id, xiang, he, goods_name, cat_id, goods_pack, price, xiangnum);
                        cartGoods.add(addCartGoods);
                    }
                }

            }
        }
    }

    /**
     * 设置产品的数量
     */
    public void setGoodsNum(FactoryGoodsView goodsView, String goodId, String text, int flag) {
        // Flag 1 or -1 writes the first input (getEditNum), and 2 or -2 writes the second
        // (getEditNumTo); any other flag changes nothing. The loop does not stop at a match, so
        // every row with that goods id is updated.
        if (goodsView != null) {
            int childCount = goodsView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ChiefGoodsView chiefGoodsView = (ChiefGoodsView) goodsView.getChildAt(i);
                if (chiefGoodsView.getGoods_id().equals(goodId)) {
                    if (flag == -1 || flag == 1) {
                        chiefGoodsView.getEditNum().setText(text);
                    }
                    if (flag == -2 || flag == 2) {
                        chiefGoodsView.getEditNumTo().setText(text);
                    }

                }
            }
        }

    }

    public void  setPriceText(String money,TextView textView) {
        //以小数点为界，整数部分与小数部分使用不同字号
        try {
            // With no dot, array[0] is the whole string, so index equals the length and the second
            // span is empty. Example: "￥40.50" gives index 3, so "￥40" is drawn at 18 dip and
            // ".50" at 15 dip.
            String[] array = money.split("\\.");
            int index = array[0].length();
            Spannable span = new SpannableString(money);
            //小数点前面部分的字号
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //小数点及后面部分的字号
            span.setSpan(new AbsoluteSizeSpan(15, true), index, money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(span);
        } catch (Exception e) {
            // Any failure while building the spans falls back to the unstyled text.
            textView.setText(money);
        }

    }

     /**
     * 从购物车更新商品的数量
     */
    public void updateGoodsNum(String cat, String text, int flag, String goodsId) {
        // Only the first category whose cat_id equals cat is updated; the return skips later
        // categories, and an unmatched cat changes nothing.
        if (cloudGoods != null) {
            int childCount = cloudGoods.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FactoryGoodsData factoryGoodsData = (FactoryGoodsData) cloudGoods.getChildAt(i);
                if (cat.equals(factoryGoodsData.getCat_id())) {
                    FactoryGoodsView factoryGoodsView = factoryGoodsData.getFactoryGoodsView();
                    setGoodsNum(factoryGoodsView, goodsId, text, flag);
                    return;
                }
            }
        }
    }

    @Override
    public void showGoodsList(ArrayList<EleOrderGoods> data) {
        // Hides the loading view inflated in setupViews and lets cloudGoods build its category
        // children from the list.
        loadAnim.setVisibility(View.GONE);
        goodsList = data;
        cloudGoods.setFactoryGoods(goodsList);
    }

    @Override
    public void showCreateResult(ArrayList<EleOrderCreate> data, String goods, int time) {
        // Passes the created order data and the goods string on to FactoryTwoActivity under
        // "goods" and "ordergoods".
        ActivityNavigator.startActivityWithBundle(getContext(),
                FactoryTwoActivity.class,
                new BundleBuilder().put("goods", data).put("ordergoods", goods).getBundle());
    }

    @Override
    public void showCreateEmpty() {
        // Releases the submit lock at once instead of waiting for the timer.
        canSubmit = true;
    }

    /**
     * Writes "0" only into fields that hold text, so empty fields stay empty; totals and cartGoods
     * are left alone.
     */
    public void clearGoodsNum(FactoryGoodsView view) {
        if (view != null) {
            int childCount = view.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ChiefGoodsView chiefGoodsView = (ChiefGoodsView) view.getChildAt(i);
                String xiang = chiefGoodsView.getEditNum().getText().toString();
                String he = chiefGoodsView.getEditNumTo().getText().toString();
                if (!TextUtils.isEmpty(he)) {
                    chiefGoodsView.getEditNumTo().setText("0");
                }
                if (!TextUtils.isEmpty(xiang)) {
                    chiefGoodsView.getEditNum().setText("0");
                }
            }
        }
    }

    /**
     * 汇总刷新Total
     */
    public void refreshTotals() {
        // Feeds every category's rows through collectCartGoods, then redraws the badge, footer and
        // prices from the resulting totals.
        if (cloudGoods != null) {
            int childCount = cloudGoods.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FactoryGoodsData factoryGoodsData = (FactoryGoodsData) cloudGoods.getChildAt(i);
                collectCartGoods(factoryGoodsData.getFactoryGoodsView());

            }
        }

        int num = moneyNum + coinNum;
        // The badge shows the combined count of both categories and hides when that count is zero.
        if (num > 0) {
            flTextview.setVisibility(View.VISIBLE);
            flTextview.setText(num + "");
        } else {
            flTextview.setVisibility(View.GONE);
            flTextview.setText(null);
        }

        // A positive price in either category swaps the gray footer for the active one.
        if (coinPrice > 0 || moneyPrice > 0) {
            llBottomGray.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottomGray.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        }

        String coinPriceText;
        if (coinPrice > 0) {
            llCoin.setVisibility(View.VISIBLE);
            // "0.00" keeps one integer digit below 1, so 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("0.00");
            coinPriceText = df.format(coinPrice);
        } else {
            llCoin.setVisibility(View.VISIBLE);
            coinPriceText = "0.00";
        }
        setPriceText( coinPriceText,tvCoin);

        String moneyPriceText;
        if (moneyPrice > 0) {
            tvMoney.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("0.00");
            // Example: a moneyPrice of 40.5 renders as "￥40.50".
            moneyPriceText = "￥" + df.format(moneyPrice);
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            moneyPriceText = "￥0.00";
        }
        setPriceText( moneyPriceText,tvMoney);
    }

    /**
     * 收集数据
     */
    ArrayList<HashMap> orderItems = new ArrayList<>();

    /**
     * Appends one map per row with a nonzero entry to orderItems. The map keeps the raw field
     * text, so an empty field is sent as "" even though the skip test treats it as "0"; rows
     * without a goods_id are dropped.
     */
    public void collectOrderItems(FactoryGoodsView goodsView) {
        if (goodsView != null) {
            int childCount = goodsView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ChiefGoodsView chiefGoodsView = (ChiefGoodsView) goodsView.getChildAt(i);
                String goods_id = chiefGoodsView.getGoods_id();
                String xiang = chiefGoodsView.getEditNum().getText().toString();
                String he = chiefGoodsView.getEditNumTo().getText().toString();
                String heNum = !TextUtils.isEmpty(he) ? he : "0";
                String xiangNum = !TextUtils.isEmpty(xiang) ? xiang : "0";
                if (heNum.equals("0") && xiangNum.equals("0")) {
                    continue;
                }

                // 提交的是输入框里的原始内容
                HashMap map = new HashMap();
                map.put("goods_id", goods_id);
                map.put("xiang_num", xiang);
                map.put("he_num", he);
                if (goods_id != null) {
                    orderItems.add(map);
                }
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns a new list holding the same AddCartGoods objects, so the dialog can change the list
     * without touching cartGoods.
     */
    public List<AddCartGoods> getCartGoods() {
        List<AddCartGoods> data = new ArrayList<>();
        data.addAll(cartGoods);
        return data;
    }

    /**
     * Clears the inputs in every category; the totals and badge only change on a later refresh.
     */
    public void clearAllGoods() {
        if (cloudGoods != null) {
            int childCount = cloudGoods.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FactoryGoodsData factoryGoodsData = (FactoryGoodsData) cloudGoods.getChildAt(i);
                FactoryGoodsView factoryGoodsView = factoryGoodsData.getFactoryGoodsView();
                clearGoodsNum(factoryGoodsView);
            }
        }

    }

    /**
     * Rebuilds orderItems from scratch over all categories, so rows from an earlier submission
     * never carry over.
     */
    public void submitOrder() {
        if (orderItems.size() > 0) {
            orderItems.clear();
        }
        if (cloudGoods != null) {
            int childCount = cloudGoods.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FactoryGoodsData factoryGoodsData = (FactoryGoodsData) cloudGoods.getChildAt(i);
                collectOrderItems(factoryGoodsData.getFactoryGoodsView());
            }

            // If rows were found, Gson serializes them as a JSON array with one object per row and
            // sends it to createOrder. If none were found, the progress dialog opened by the
            // button is dismissed and a prompt is shown.
            if (orderItems.size() > 0) {

                String order_items = new Gson().toJson(orderItems);
                ((EleOrderGoodsPresenter) presenter).createOrder(order_items);
            } else {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), getString(R.string.enter_details_goods));
                orderItems.clear();
            }
        }
    }

    @Override
    public void initListeners() {
        // The cart area opens the dialog only when something is counted, passing the current
        // totals and a copy of cartGoods; send_goods is moneyNum, or 0 when that is not positive.
        framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moneyNum + coinNum > 0) {
                    int send_goods;
                    send_goods = moneyNum > 0 ? moneyNum : 0;
                    List<AddCartGoods> data = getCartGoods();
                    showCartDialog(coinPrice, moneyPrice, coinNum, send_goods, data);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.factory_gifthiht));
                }

            }
        });
        buttonStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing is counted, no request is made and no lock is taken.
                if (coinNum == 0 && moneyNum == 0) {
                    ToastUtils.show(getContext(), "请选择商品再下单");
                    return;
                }
                // The progress dialog opens after the canSubmit check, so a repeated tap during
                // the lock does not show it.
                if (!canSubmit) {
                    ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                    return;
                }
                DialogUtils.showProgress(getContext(), getString(R.string.factory_request));
                // Each accepted tap gets a fresh Timer that releases the lock after 3000 ms and
                // then cancels itself.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        canSubmit = true;
                        timer.cancel();
                    }
                }, 3000);
                // The lock is set before submitOrder, so taps during the request hit the canSubmit
                // check above.
                canSubmit = false;
                submitOrder();
            }
        });
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right text opens CloudRecordActivity with type "1".
                ActivityNavigator.startActivityWithBundle(getContext(),
                        CloudRecordActivity.class,
                        new BundleBuilder()
                                .put("type", "1")
                                .getBundle());
            }
        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory_one;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs the base status bar setup first, then applies the translucent setting to ll.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The title bar gets a top margin equal to the status bar height, so it sits below the
        // status bar instead of under it.
        int height = ScreenUtils2.getStatusBarHeight(this);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams(); //取标题栏当前的布局参数
        linearParams.setMargins(0, height, 0, 0);// 设置margin
        titleBar.setLayoutParams(linearParams); //使Margin生效
        setupViews();
        // Subscribes to EventMessage on the default RxBus and hands the subscription to addRxBus;
        // errors are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // 2090：购物车操作；2088：清空商品数量
            if (eventMessage.code == 2090) {
                // Flag "1" zeroes every total and the cart list, then rebuilds them from the
                // current inputs through refreshTotals; this is the only place the counters are
                // reset.
                String cartFlag = eventMessage.content;
                if (cartFlag.equals("1")) {
                    coinPrice = 0d;
                    coinNum = 0;
                    moneyNum = 0;
                    moneyPrice = 0d;
                    cartGoods.clear();
                    refreshTotals();
                }
                // Copies a quantity changed in the cart dialog back into the matching input field.
                // The sender passes ("2", cat_id, text, flag, goods_id).
                if (cartFlag.equals("2")) {
                    if (cartDialog != null) {
                        cartDialog.setAgainTotal();
                    }
                    updateGoodsNum(eventMessage.second, eventMessage.third, eventMessage.position, eventMessage.tag);
                }

                // Flag "3" and code 2088 both clear the input fields without touching the totals.
                if (cartFlag.equals("3")) {
                    clearAllGoods();
                }

            } else if (eventMessage.code == 2088) {
                clearAllGoods();
            }
        }, throwable -> {
            throwable.printStackTrace();
        }));
    }
}
