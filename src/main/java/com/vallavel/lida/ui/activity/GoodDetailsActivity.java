/*
 * Shows one product: it loads the product's details through the presenter, then lets the user pick
 * a SKU and a quantity in the bottom panel llHide before either adding to the cart or buying at
 * once. showGoodsDetail fills the banner, prices, HTML description, SKU grid and image list, and
 * seeds cartItem and stockNum; each SKU tap then overwrites skuId, skuCost and stockNum. The
 * add-to-cart and buy-now buttons open the same panel and set addingToCart, which tv_commit reads
 * to choose between presenter.addToCart and opening PayDetailsActivity with goods serialized as
 * JSON. Goods whose open_inter is not "0" are priced in points, and their add-to-cart button is
 * hidden.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.GoodsImgAdapter;
import com.vallavel.lida.ui.adapter.GoodsSkuAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.GoodPayInfoBean;
import com.vallavel.lida.ui.mvp.model.GooddetailsBean;
import com.vallavel.lida.ui.mvp.model.GoodsSkuBean;
import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.vallavel.lida.ui.mvp.presenter.GoodsDetailPresenter;
import com.vallavel.lida.ui.mvp.view.GoodsDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.glide.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailsActivity extends BaseActivity implements GoodsDetailView {


    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.ad_viewpager)
    BGABanner adViewpager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xian)
    TextView tvXian;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.iv_gui_img)
    ImageView ivGuiImg;
    @BindView(R.id.tv_gui_name)
    TextView tvGuiName;
    @BindView(R.id.tv_gui_xian)
    TextView tvGuiXian;
    @BindView(R.id.tv_gui_yuan)
    TextView tvGuiYuan;
    @BindView(R.id.tv_gui_xiao)
    TextView tvGuiXiao;
    @BindView(R.id.recycler_view_gui)
    RecyclerView recyclerViewGui;
    @BindView(R.id.recycler_view_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.tv_ku)
    TextView tvKu;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_intel)
    TextView tvIntel;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    /**
     * SKU grid adapter; it is only created when the detail response has at least one SKU, so
     * otherwise it stays null.
     */
    GoodsSkuAdapter skuAdapter;
    GoodsImgAdapter imgAdapter;
    /**
     * Cart-style rows handed to PayDetailsActivity as chooseGoods; the list is emptied on every
     * resume and receives cartItem just before the payment screen opens.
     */
    ArrayList<ShopCarListBean> cartList;
    /**
     * Built from the detail response in showGoodsDetail; a SKU tap sets its goods_price and
     * tv_commit sets its goods_num before it is added to cartList.
     */
    ShopCarListBean cartItem;
    ArrayList<GoodsSkuBean> skuList;
    /**
     * Set to true by tv_add_car and to false by tv_buy_now; it decides what tv_commit does with
     * the shared panel.
     */
    boolean addingToCart = false;
    String goodsId = "";
    /**
     * Requested quantity; the text watcher and the add button keep it at or below stockNum.
     */
    int quantity = 1;
    /**
     * Upper limit for quantity: goods_num from the response at load, replaced by sku_num once a
     * SKU is tapped.
     */
    int stockNum;
    /**
     * Stays empty until a SKU is tapped; tv_commit treats the empty string as no selection and
     * refuses both the cart and the purchase paths.
     */
    String skuId = "";
    /**
     * Unit cost of the selected SKU, used to compute zongPrice; it is set in the same tap that
     * sets skuId.
     */
    String skuCost;
    String currentCost;
    String needInter;
    /**
     * open_inter from the response; the value "1" makes tv_buy_now switch the panel to the points
     * display, and both values are passed unchanged to the payment screen.
     */
    String openInter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_good_details;
    }

    public GoodsDetailPresenter newPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * Makes the status bar see-through so the layout can draw beneath it: nothing happens below
     * API 19, API 19 to 20 get the translucent flag, and API 21 and up get a transparent
     * status-bar colour plus layout flags that extend the content under it.
     */
    public void setTransparentStatusBar(Activity activity) {
        int version = Build.VERSION.SDK_INT;
        if (version < 19) {
            return;
        } else {
            Window window = activity.getWindow();
            if (version >= 21) {//两句设置，表示状态栏透明
                // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both calls must come before it.
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // OR-ing keeps the existing visibility flags; LAYOUT_FULLSCREEN places content
                // under the status bar, and LAYOUT_STABLE keeps the insets fixed when the bars
                // change.
                int option = window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(option);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        setTransparentStatusBar(this);
        // goods_id is read from a bundle stored under the "data" extra; GoodSearchActivity puts
        // goods_id in the bundle it starts this screen with.
        goodsId = getIntent().getBundleExtra("data").getString("goods_id");
        ((GoodsDetailPresenter) presenter).loadGoodsDetails(goodsId);
        // cartList must exist before onResume runs, because onResume clears it.
        cartList = new ArrayList<>();
        // ADJUST_PAN pans the window so the focused quantity field stays visible above the
        // keyboard, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying the list on each resume means a buy-now commit sends only the one cartItem
        // added at that moment.
        cartList.clear();
        llHide.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed value within stock is kept as it is. Empty text, or a value above
                // stockNum (which also shows a toast), falls through and resets quantity to 1.
                if (!TextUtils.isEmpty(tvNum.getText().toString())) {
                    quantity = Integer.valueOf(tvNum.getText().toString());
                    if (quantity <= stockNum) {
                        return;
                    } else {
                        toast("不能大于商品库存");
                    }
                }
                quantity = 1;
                // The equality check ends the recursion: setText fires this watcher again, it now
                // sees "1" and returns, or when stockNum is 0 it toasts once and stops here. For
                // example, with stockNum 5, typing 8 gives a toast, the text becomes "1", and the
                // second pass returns because 1 ≤ 5.
                if (!"1".equals(tvNum.getText().toString())) {
                    tvNum.setText("1");
                }
            }
        });
    }

    @Override
    public void showGoodsDetail(GooddetailsBean goodsDetail) {
        List<String> banners = goodsDetail.goods_images;
        // cartItem is rebuilt for each response and carries the goods fields that
        // PayDetailsActivity later receives inside chooseGoods.
        cartItem = new ShopCarListBean();
        cartItem.goods_image = goodsDetail.goods_image;
        cartItem.goods_name = goodsDetail.goods_name;
        cartItem.is_inter = goodsDetail.open_inter;
        cartItem.need_inter = goodsDetail.need_inter;
        // The banner and the panel image are set only when there is at least one image; the first
        // image fills the panel until a SKU with its own image is tapped.
        if (banners != null && banners.size() > 0) {
            adViewpager.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    ImageLoader.loadImage(getContext(), model, itemView);
                }
            });
            adViewpager.setData(banners, null);
            // Slides advance every 6000 ms, that is 6 s.
            adViewpager.setAutoPlayInterval(6000);
            ImageLoader.loadImage(getContext(), banners.get(0), ivGuiImg);

        }
        tvName.setText(goodsDetail.goods_name);
        tvGuiName.setText(goodsDetail.goods_name);
        openInter = goodsDetail.open_inter;
        needInter = goodsDetail.need_inter;
        // "0" marks a cash product: the current price goes to tvXian and tvGuiXian, and the list
        // price is struck through. Any other value is treated as points: the price is shown in
        // points, the list price and the add-to-cart button are hidden, and buy-now gets a new
        // background.
        if ("0".equals(goodsDetail.open_inter)) {
            tvXian.setText("￥" + goodsDetail.goods_cost);
            tvGuiXian.setText(goodsDetail.goods_cost);
            currentCost = goodsDetail.goods_cost;
            tvYuan.setText("￥" + goodsDetail.goods_price);
            tvYuan.getPaint().setFlags(tvYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvGuiYuan.setText("￥" + goodsDetail.goods_price);
            tvGuiYuan.getPaint().setFlags(tvGuiYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            //积分商品
            tvXian.setText(goodsDetail.need_inter + "积分");
            currentCost = goodsDetail.need_inter;
            tvIntel.setText(goodsDetail.need_inter + "积分");
            tvYuan.setVisibility(View.GONE);
            tvAddCar.setVisibility(View.GONE);
            tvBuyNow.setBackgroundResource(R.drawable.corners_6dp_solid_themecolor);
        }
        tvXiao.setText(goodsDetail.remark);
        tvGuiXiao.setText(goodsDetail.remark);
        // goods_info is rendered as an HTML string with no base URL, so relative URLs inside it
        // have nothing to resolve against.
        webContent.loadDataWithBaseURL(null, goodsDetail.goods_info, "text/html", "utf-8", null);
        // The goods-level stock is the limit until a SKU is chosen; Integer.valueOf needs
        // goods_num to be a plain integer string.
        stockNum = Integer.valueOf(goodsDetail.goods_num);
        skuList = goodsDetail.goods_sku;
        if (skuList != null && skuList.size() > 0) {
            skuAdapter = new GoodsSkuAdapter(getContext());
            skuAdapter.setData(skuList);
            skuAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object t, View view) {
                    // Single selection: every SKU is unchecked before the tapped one is checked,
                    // then the grid is redrawn.
                    for (int i = 0; i < skuAdapter.data.size(); i++) {
                        ((GoodsSkuBean) skuAdapter.data.get(i)).is_checked = false;
                    }
                    GoodsSkuBean item = (GoodsSkuBean) t;
                    tvKu.setText(item.sku_num);
                    skuId = item.sku_id;
                    // Switching SKU replaces the limit but leaves quantity as it was, and
                    // tv_commit checks again against the new stockNum. For example, quantity 4
                    // followed by a SKU with sku_num 2 makes the commit toast instead of
                    // submitting.
                    stockNum = Integer.valueOf(item.sku_num);
                    skuCost = item.sku_cost;
                    item.is_checked = true;
                    // Cash goods show the SKU cost in the panel; points goods keep showing the
                    // goods-level need_inter.
                    if ("0".equals(goodsDetail.open_inter)) {
                        tvGuiXian.setText(item.sku_cost);
                    } else {
                        tvIntel.setText(goodsDetail.need_inter + "积分");
                    }
                    cartItem.goods_price = item.sku_cost;
                    ImageLoader.loadImage(getContext(), item.sku_image, ivGuiImg);
                    skuAdapter.notiDataSetChanged();

                }
            });
            // SKU choices are laid out three per row.
            recyclerViewGui.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewGui.setAdapter(skuAdapter);
        }
        ArrayList<String> imgs = goodsDetail.goods_info_list;
        // The description image list is set up only when the response contains images; they are
        // shown one per row vertically.
        if (imgs != null && imgs.size() > 0) {
            imgAdapter = new GoodsImgAdapter(getContext());
            recyclerViewImg.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewImg.setAdapter(imgAdapter);
            imgAdapter.setData(imgs);
        }
    }

    /**
     * Success path after addToCart: shows the confirmation toast, re-enables tv_commit (which the
     * commit click disabled) and closes the panel.
     */
    @Override
    public void showGoodsEmpty() {
        toast("加入购物车成功");
        tvCommit.setClickable(true);
        llHide.setVisibility(View.GONE);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Adapts the top layout ll to the status bar, then sets the bar colour to white.
        StatusBarHelper.adaptStatusBar(this, 1, ll);
        StatusBarCompat.setStatusBarColor(GoodDetailsActivity.this, Color.parseColor("#ffffff"));
    }

    /**
     * One click handler for every bound button; the switch tells the ids apart.
     */
    @OnClick({R.id.view_off, R.id.iv_back, R.id.ll_kefu, R.id.ll_share, R.id.iv_gui_close, R.id.iv_reduce, R.id.iv_add, R.id.tv_add_car, R.id.tv_buy_now, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.ll_kefu:
                break;
            case R.id.ll_share:
                break;
            case R.id.iv_gui_close:
            // The close icon and view_off both just hide the panel.
            case R.id.view_off:
                llHide.setVisibility(View.GONE);
                break;
            case R.id.iv_reduce:
                // Quantity is read back from the text field, so a typed value is honoured; the
                // count stops at 1.
                quantity = Integer.valueOf(tvNum.getText().toString());
                if (quantity > 1) {
                    quantity = quantity - 1;
                    tvNum.setText(quantity + "");
                } else {
                    toast("数量为1，不能再减少了");
                }
                break;
            case R.id.iv_add:
                // Increments up to stockNum; setText fires the watcher again, which parses the
                // same value.
                if (quantity < stockNum) {
                    quantity = quantity + 1;
                    tvNum.setText(quantity + "");
                } else {
                    toast("不能超过库存");
                }
                break;
            case R.id.tv_add_car:
                // Opens the panel in cart mode.
                llHide.setVisibility(View.VISIBLE);
                addingToCart = true;
                break;
            case R.id.tv_buy_now:
                // For points goods (openInter "1") the panel swaps the cash price, list price and
                // remark for the points line, then opens in purchase mode.
                if (!TextUtils.isEmpty(openInter) && openInter.equals("1")) {
                    tvIntel.setVisibility(View.VISIBLE);
                    tvGuiXian.setVisibility(View.GONE);
                    tvGuiYuan.setVisibility(View.GONE);
                    tvGuiXiao.setVisibility(View.GONE);
                }
                llHide.setVisibility(View.VISIBLE);
                addingToCart = false;
                break;
            case R.id.tv_commit:
                // Disabled first to block repeat submits; every branch that does not go ahead
                // re-enables it, and a successful cart addition re-enables it in showGoodsEmpty.
                tvCommit.setClickable(false);
                if (addingToCart) {
                    // Both paths need a chosen SKU and quantity ≤ stockNum; the cart call sends
                    // quantity as a string with an empty third argument.
                    if (!"".equals(skuId)) {
                        if (quantity <= stockNum) {
                            ((GoodsDetailPresenter) presenter).addToCart(goodsId, quantity + "", "", skuId);
                        } else {
                            toast("不能超过库存");
                            tvCommit.setClickable(true);
                        }
                    } else {
                        toast("请选择规格");
                        tvCommit.setClickable(true);
                    }
                } else {
                    if (!"".equals(skuId)) {
                        if (quantity <= stockNum) {
                            // Builds a one-item order list; cart_id is left empty since no cart
                            // row is involved.
                            ArrayList<GoodPayInfoBean> list = new ArrayList<>();
                            GoodPayInfoBean taken = new GoodPayInfoBean();
                            taken.sku_id = skuId;
                            taken.goods_id = goodsId;
                            taken.goods_num = quantity + "";
                            taken.cart_id = "";
                            taken.open_inter = openInter;
                            taken.need_inter = needInter;
                            list.add(taken);
                            // serializeNulls writes null fields as explicit JSON nulls instead of
                            // leaving them out, so every key is present in both strings.
                            Gson gson1 = new GsonBuilder().serializeNulls().create();
                            String goodsTaken = gson1.toJson(list);
                            // cartItem gets the chosen count and joins cartList, which onResume
                            // left empty, so chooseGoods is a one-element array.
                            cartItem.goods_num = quantity + "";
                            cartList.add(cartItem);
                            String goodsTaken2 = gson1.toJson(cartList);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "2");
                            bundle.putString("is_inter", openInter);
                            bundle.putString("need_inter", needInter);
                            bundle.putString("goods", goodsTaken);
                            // Total is skuCost × quantity computed with BigDecimal, then stored as
                            // the string form of a double: "10" × 2 gives 20.0, stored as "20.0";
                            // "12.50" × 3 gives 37.5, stored as "37.5".
                            bundle.putString("zongPrice", "" + new BigDecimal(skuCost).multiply(new BigDecimal(quantity + "")).doubleValue());
                            bundle.putString("zongNum", quantity + "");
                            bundle.putString("chooseGoods", goodsTaken2);
                            startActivity(PayDetailsActivity.class, bundle);
                            // Re-enabled before the screen finishes; the details screen closes
                            // once payment opens.
                            tvCommit.setClickable(true);
                            finishActivity();
                        } else {
                            toast("不能超过库存");
                            tvCommit.setClickable(true);
                        }
                    } else {
                        toast("请选择规格");
                        tvCommit.setClickable(true);
                    }
                }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
