/*
 * Drives a shipment-order form. The user picks or types a customer, an area, an address, goods
 * rows and a delivery mode, and submitOrder gathers these into a string map for
 * CourierPresenter.placeOrder. Customer data comes from the suggestion list through
 * customerHandler, from MineClientActivity (request 10001) and from the area picker (10002), and
 * lands in shared fields that fillCustomerInfo writes into the views. Courier lists from the
 * presenter are stored by showDeliveryDetails or showDeliveryExpress and offered by
 * showExpressChoice. A choice returns as an RxBus event with code 2057 or a 10003 result, and
 * deliveryType decides which courier checks apply on submit.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.google.gson.Gson;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.presenter.CourierPresenter;
import com.vallavel.lida.ui.mvp.view.DeliveryView2;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.LineAddGoodView;
import com.vallavel.lida.ui.widget.MarketingView;
import com.vallavel.lida.ui.widget.SingleRadioView;
import com.vallavel.lida.ui.widget.callback.CancelBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonBack;
import com.vallavel.lida.ui.widget.dialog.ExpressChoseDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShipmentsActivity extends BaseActivity implements DeliveryView2, DialogButtonBack {

    @BindView(R.id.layAddGood)
    LinearLayout layAddGood;
    @BindView(R.id.kehu_view)
    MarketingView kehuView;
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id._LName)
    LineView _LName;
    @BindView(R.id._LPhoneNumber)
    LineView _LPhoneNumber;
    @BindView(R.id._LAddress)
    LineView _LAddress;
    @BindView(R.id._EdtAddress)
    EditText _EdtAddress;
    @BindView(R.id.lTrackingCount)
    LineView lTrackingCount;
    @BindView(R.id.lGoodsInfo)
    LineView lGoodsInfo;
    @BindView(R.id.l_tracking_name)
    LineView lTrackingName;
    @BindView(R.id._LGoodsNumber)
    LineView _LGoodsNumber;
    @BindView(R.id._LTrackingCompare)
    LineView _LTrackingCompare;
    @BindView(R.id._LTrackingNumber)
    LineView _LTrackingNumber;
    @BindView(R.id._BtnSubmmit)
    CommonCommitView _BtnSubmmit;
    @BindView(R.id.layBody)
    LinearLayout layBody;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.status_bar_view)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvDismiss)
    TextView tvDismiss;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.singleradioview)
    SingleRadioView singleradioview;

    /**
     * Compared with the typed name in onTextChanged and clearCustomer. Equal text means the picked
     * customer is still in place, so no search runs and the customer fields are kept.
     */
    private String customerName = "";
    private String customerId = "";
    private String mobile;
    /**
     * Set by the area picker, the customer picker or a suggestion. submitOrder sends "" for null
     * but refuses to submit while it is empty.
     */
    private String provinceId = "";
    private String cityId = "";
    private String provinceName = "";
    private String cityName = "";
    /**
     * Read from the launching intent's "type" extra. When it is empty or missing, the radio view
     * offers logistics and local; otherwise it offers only the cloud option.
     */
    private String type;
    /**
     * The first goods row, created in initViews. initListeners dereferences it, so initViews must
     * run first.
     */
    private LineAddGoodView goodsAddView;
    /**
     * Fixed row height in pixels for the cards built by addGoodsCard, taken from 100dp.
     */
    private int goodsRowHeight;
    private String shipName;
    private String shipCode;
    private String scanResult;

    private List<String> shipNames;
    private List<String> expressNames ;
    List<ExpressDelivery.KuaidiBean> expressList ;
    private List<DeliveryDetails.ShipListBean> shipList;
    List<String> shipDesc;

    /**
     * Counts the initial row as 1. addGoodRow increments it before use, so the first added row
     * gets view id 2 and the next gets 3.
     */
    int goodsRowCount = 1;
    int lastRowId = 1;

    HashMap<String, String> extraParams = new HashMap<>();

    /**
     * Appended to by collectGoods and serialized into the "goods" parameter. Every exit of
     * submitOrder clears it, so a later submit does not resend earlier rows.
     */
    ArrayList<HashMap> goodsMaps = new ArrayList<>();
    ArrayList<GoodsItem> goodsItems = new ArrayList<>();
    private String address = "";
    /**
     * "1" is logistics (the default), "0" is local delivery and "2" is cloud. The SingleRadioView
     * callbacks in initListeners set it.
     */
    private String deliveryType = "1";
    private String receiverName;

    /**
     * Receives a suggestion picked in kehuView and copies its bundle keys into the customer
     * fields. It then hides the list and fills the views. Writing the name fires onTextChanged,
     * but the text now equals customerName, so no new search starts. The cursor is then moved to
     * the end of the name.
     */
    Handler customerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (kehuView != null) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    customerName = bundle.getString("name");
                    customerId = bundle.getString("kehu_id");
                    mobile = bundle.getString("mobile");
                    provinceId = bundle.getString("province_id");
                    cityId = bundle.getString("city_id");
                    provinceName = bundle.getString("province_name");
                    cityName = bundle.getString("city_name");
                    address = bundle.getString("address");
                }
                // Drops the suggestion list and flips the soft keyboard before the picked values
                // are written into the views.
                toggleKeyboard("2");
                fillCustomerInfo();
                int l = _LName.getTvValue().getText().toString().length();
                if (_LName != null) {
                    if (l > 0) {
                        _LName.getTvValue().setSelection(l);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Last text seen in the name field, used as the search term for loadClients.
     */
    String searchKeyword = "";
    List<Client> clients = new ArrayList<>();


    /**
     * Every call first empties clients and hides tvBg and scrollView, which removes any open
     * suggestions. "2" toggles the soft keyboard, "3" hides it only while a view holds focus, and
     * any other value such as "1" only hides the list.
     */
    private void toggleKeyboard(String type) {
        tvBg.setVisibility(View.GONE);
        clients.clear();
        kehuView.setKeHudata(clients, customerHandler);
        scrollView.setVisibility(View.GONE);
        if (type.equals("2")) {
            //显示
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state: it shows the keyboard when hidden and
            // hides it when shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (type.equals("3")) {
            //隐藏
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean isOpen = imm.isActive();
            View view = getCurrentFocus();
            if (isOpen) {
                if (view != null) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * createPresenter returns this. The casts to CourierPresenter elsewhere depend on this
     * concrete type.
     */
    public CourierPresenter buildPresenter() {
        return new CourierPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shipments;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar area translucent over the ll layout. The colour "#00ffffff" has
        // zero alpha, so the bar is fully transparent.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        int color = Color.parseColor("#00ffffff");
        StatusBarCompat.setStatusBarColor(this, color);
    }

    /**
     * Builds the views, registers this activity for dialog button callbacks, and listens on RxBus
     * for the courier picked in ExpressChoseDialog.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        initViews();
        CancelBackData.setDialogCancelBack(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(event -> {
                    // Code 2057 carries the chosen courier. Content "2" holds a KuaidiBean from
                    // the express list and "1" holds a ShipListBean from the depot list; these
                    // match the mode strings that showExpressChoice passes to the dialog. Any
                    // other content is ignored. The ship fields are stored even when the view is
                    // already gone.
                    if (event.code == 2057) {
                        if (event.content.equals("2")) {
                            ExpressDelivery.KuaidiBean data = (ExpressDelivery.KuaidiBean) event.data;
                            shipName = data.name;
                            shipCode = data.code;
                            if (_LTrackingCompare == null) return;
                        } else if (event.content.equals("1")) {
                            DeliveryDetails.ShipListBean data = (DeliveryDetails.ShipListBean) event.data;
                            shipName = data.ship_name;
                            shipCode = data.ship_code;
                            if (_LTrackingCompare == null) return;
                        } else {
                            return;
                        }
                        _LTrackingCompare.setValue(shipName);
                    }
                }, Throwable::printStackTrace));

    }

    /**
     * Starts loadCourier at once so the courier lists are likely present before the user opens the
     * choice dialog; the results arrive later through the showDelivery callbacks.
     */
    private void initViews() {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));
        ((CourierPresenter) presenter).loadCourier();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        goodsRowHeight = ScreenUtils2.dp2px(getContext(), 100.0F);
        if (TextUtils.isEmpty(type)) {
            singleradioview.setdata(getString(R.string.hair_logistics), getString(R.string.local));
        } else {
            singleradioview.setdata(getString(R.string.cloud_chamber));
        }
        goodsAddView = new LineAddGoodView(getContext());
        layAddGood.addView(goodsAddView);
    }

    /**
     * Keeps everything when the name field still equals customerName. Otherwise it wipes the ids,
     * the area and the address fields plus the phone, area and address views, while customerName
     * and the typed name remain. For example, with customer "A" picked, typing "Ab" and tapping
     * outside clears the fields.
     */
    private void clearCustomer() {
        if (_LName.getTvValue().getText().toString().equals(customerName)) {
            return;
        }
        customerId = "";
        mobile = "";
        provinceId = "";
        cityId = "";
        provinceName = "";
        cityName = "";
        address = "";
        _EdtAddress.setText("");
        _LAddress.getTvValue().setText("");
        _LPhoneNumber.getTvValue().setText("");
    }

    /**
     * Shows a two-button reminder dialog. It re-registers this activity so the buttons reach
     * buttonCancelBalck, which closes the screen, or buttonSureBalck, which restarts it.
     */
    @Override
    public void onDeliveryEmpty() {
        UnifiedDialog dialog = new UnifiedDialog(getContext(),"0","2",getContext().getString(R.string.kindly_reminder),
                getContext().getString(R.string.continue_delivery),null,null,getContext().getString(R.string.cancel)
                ,getContext().getString(R.string.determine));
        CancelBackData.setDialogCancelBack(this);
        dialog.show();
    }

    /**
     * Builds the request map from the views and fields, then validates it, showing a toast and
     * stopping at the first failure. placeOrder is called only when every check passes.
     */
    private void submitOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("kehu_id", customerId);
        SpUtils.getInstance();
        params.put("user_id", SpUtils.getString("user_id"));
        receiverName = _LName.getTvValue().getText().toString();
        params.put("name", receiverName);
        // A local that shadows the mobile field: the phone sent is whatever the view shows, not
        // the stored customer value.
        String mobile = _LPhoneNumber.getTvValue().getText().toString();
        // Strips invisible characters that can come with pasted numbers. For example, "138", a
        // zero-width space and "0000" become "1380000".
        mobile = removeControlChars(mobile);
        params.put("mobile", mobile);
        params.put("province_id", provinceId==null?"":provinceId);
        params.put("city_id", cityId==null?"":cityId);
        // Sends the area text as displayed, such as "A  B", not a numeric id.
        params.put("dir_id", _LAddress.getTvValue().getText().toString());
        params.put("address", _EdtAddress.getText().toString());
        String trackingNumber = _LTrackingNumber.getTvValue().getText().toString();
        params.put("number", trackingNumber);

        // null means some row has an empty goods name. With no goods rows, Gson gives "[]", which
        // passes this check and then fails the goodsMaps.isEmpty test below.
        String goods = collectGoods();
        if (TextUtils.isEmpty(goods)){
            ToastUtils.show(this, getString(R.string.information_wrong_please_check));
            goodsMaps.clear();
            return;
        }
        params.put("goods", goods);

        String shipCodeS;
        // Logistics sends the chosen company name and code. Both "0" and "2" send a fixed
        // local-delivery name with code "TCPS", so no courier is needed for them.
        if (deliveryType.equals("1")) {
            params.put("shipp_name", shipName);
            shipCodeS = shipCode;
        } else {
            params.put("shipp_name", "同城配送");
            shipCodeS = "TCPS";
        }
        params.put("shipp_code", shipCodeS);
        // Check order is: company, then tracking number (logistics only), then receiver, phone,
        // region and street address. Only the first problem found is reported.
        if (goods != null && !goodsMaps.isEmpty()) {
            if (deliveryType.equals("1")) {
                if (TextUtils.isEmpty(shipName)) {
                    ToastUtils.show(getContext(), getString(R.string.chose_logistics_company));
                    goodsMaps.clear();
                    goodsItems.clear();
                    return;
                } else if (TextUtils.isEmpty(trackingNumber)) {
                    ToastUtils.show(getContext(), getString(R.string.express_single_number));
                    goodsMaps.clear();
                    goodsItems.clear();
                    return;
                }
            } else if (deliveryType.equals("0")) {

            }
            if (TextUtils.isEmpty(receiverName)) {
                ToastUtils.show(getContext(), getString(R.string.receiver_cannot_empty));
            } else if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show(getContext(), getString(R.string.phone_cannot_empty));
            } else if (TextUtils.isEmpty(provinceId)) {
                ToastUtils.show(getContext(), getString(R.string.region_cannot_empty));
            } else if (TextUtils.isEmpty(_EdtAddress.getText().toString())) {
                ToastUtils.show(getContext(), getString(R.string.fillintheaddress));
                goodsItems.clear();
            } else {
                ((CourierPresenter) presenter).placeOrder(params);
            }
        } else {
            ToastUtils.show(getContext(), getString(R.string.commodity_empty));
        }
        // Clears the rows because collectGoods appends without clearing first.
        goodsMaps.clear();
    }

    /**
     * Every LineAddGoodView child of layAddGood is read; other children are skipped. Rows are appended to goodsMaps and
     * goodsItems without clearing them. An empty name returns null and leaves the rows read so far
     * in the lists. One row with id 5, 2 boxes and 10 pieces gives
     * [{"goods_id":"5","xiang_num":"2","goods_num":"10"}], with key order up to HashMap.
     */
    public String collectGoods() {
        int goodsRowCount = layAddGood.getChildCount();
        for (int i = 0; i < goodsRowCount; i++) {
            // Skips the LineView cards from addGoodsCard as well, so their values never reach the
            // goods parameter.
            if (!(layAddGood.getChildAt(i) instanceof LineAddGoodView)) continue;
            LineAddGoodView goodsView = (LineAddGoodView) layAddGood.getChildAt(i);
            String goodsName = goodsView.getTvGoodsName().getText().toString();
            if (TextUtils.isEmpty(goodsName)) return null;
            String goodsId = goodsView.getGoodId(goodsName);
            String goodsBox = goodsView.getTvBoxsValue().getText().toString();
            String goodsPc = goodsView.getTvBoxValue().getText().toString();
            HashMap<String, String> goodsParams = new HashMap<>();
            goodsParams.put("goods_id", goodsId);
            goodsParams.put("xiang_num", goodsBox);
            goodsParams.put("goods_num", goodsPc);
            goodsMaps.add(goodsParams);
            goodsItems.add(new GoodsItem(goodsBox, goodsId, goodsPc));

        }
        Gson gson = new Gson();
        return gson.toJson(goodsMaps);
    }

    /**
     * Adds a numeric-input card of fixed height goodsRowHeight. It flips in from rotationX 180 to
     * 0 while fading in over 500 ms. Its delete icon plays the reverse animation and removes the
     * view only in withEndAction, so the row stays in layAddGood until the animation ends.
     */
    private void addGoodsCard() {
        LineView lineView = new LineView(getContext());
        lineView.setInputType(InputType.TYPE_CLASS_NUMBER);
        lineView.setValueHint(getString(R.string.please_enter));
        lineView.setTitle(getString(R.string.goods));
        lineView.setLeftImg(getResources().getDrawable(R.drawable.icon_new_camera));
        lineView.setRightImg(getResources().getDrawable(R.drawable.icon_new_delete));
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, goodsRowHeight);
        lineView.setLayoutParams(params);
        lineView.getImgRight().setOnClickListener(v -> {
            lineView.animate().alpha(0).rotationX(-180).withEndAction(() -> {
                layAddGood.removeView(lineView);
            }).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
        });
        // Sets the start state before adding the card, so the animation runs from hidden and
        // flipped rather than flashing the final state first.
        lineView.setAlpha(0);
        lineView.setRotationX(180);
        layAddGood.addView(lineView);
        lineView.animate().alpha(1).rotationX(0).setInterpolator(new AnticipateOvershootInterpolator()).setDuration(500).start();
    }

    @Override
    public void initListeners() {
        // Three callbacks for the radio choices. Left sets "1" and shows the company and tracking
        // rows, while right ("0") and cloud ("2") hide them. Hidden rows are still read on submit,
        // but they are validated only for "1".
        singleradioview.clickleft(new SingleRadioView.OnDownloadListener() {
            @Override
            public void oncloud() {

            }

            @Override
            public void onlift() {
                deliveryType = "1";
                _LTrackingCompare.setVisibility(View.VISIBLE);
                _LTrackingNumber.setVisibility(View.VISIBLE);
            }

            @Override
            public void onright() {

            }
        });
        singleradioview.clickright(new SingleRadioView.OnDownloadListener() {
            @Override
            public void oncloud() {

            }

            @Override
            public void onlift() {

            }

            @Override
            public void onright() {
                deliveryType = "0";
                _LTrackingCompare.setVisibility(View.GONE);
                _LTrackingNumber.setVisibility(View.GONE);
            }
        });
        singleradioview.clickcloud(new SingleRadioView.OnDownloadListener() {
            @Override
            public void oncloud() {
                deliveryType = "2";
                _LTrackingCompare.setVisibility(View.GONE);
                _LTrackingNumber.setVisibility(View.GONE);
            }

            @Override
            public void onlift() {

            }

            @Override
            public void onright() {

            }
        });
        // Non-empty text that differs from customerName starts a server search; the results arrive
        // in showClients. Empty text, or text equal to the chosen customer, hides the suggestions
        // after a 300 ms delay.
        _LName.getTvValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchKeyword = charSequence.toString();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (!customerName.equals(searchKeyword)) {
                        ((CourierPresenter) presenter).loadClients(searchKeyword,"1");
                    } else {
                        // Runs right after a pick, because fillCustomerInfo writes the same text
                        // that customerName holds.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                toggleKeyboard("1");
                            }
                        }, 300);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toggleKeyboard("1");
                        }
                    }, 300);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            if ((i1 - i3) > 50 && kehuView != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                kehuView.setVisibility(View.GONE);
                tvBg.setVisibility(View.GONE);
                clients.clear();
                kehuView.setKeHudata(clients, customerHandler);
            }
        });
        // The title's right text opens MineOrderActivity.
        titleBar.getTvRight().setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), MineOrderActivity.class));
        // Opens the client list with type "1" for a result. onActivityResult handles request 10001
        // and copies the chosen client into the form.
        _LName.getImgRight().setOnClickListener(v -> {
            toggleKeyboard("1");
            BundleBuilder builder = new BundleBuilder()
                    .put("type", "1");
            ActivityNavigator.startActivityForResultWithBundle(this, MineClientActivity.class, builder.getBundle(), 10001);
        });
        // The row and its value view both open AreaSelectActivity with request 10002, so a tap on
        // either reaches the picker.
        _LAddress.setOnClickListener((v) -> {
            ActivityNavigator.startActivityForResult(ShipmentsActivity.this, AreaSelectActivity.class, 10002);
        });
        _LAddress.getTvValue().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityForResult(ShipmentsActivity.this, AreaSelectActivity.class, 10002);
            }
        });
        _LGoodsNumber.getImgRight().setOnClickListener((v) -> {
            addGoodsCard();
        });
        _LTrackingCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpressChoice();
            }
        });
        _LTrackingCompare.getTvValue().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpressChoice();
            }
        });
        // Checks the camera permission and then, on the UI thread, opens CaptureActivity with
        // request 3000. onActivityResult reads the scanned text into the tracking number.
        _LTrackingNumber.getImgRight().setOnClickListener((v) -> {
            checkPer(ShipmentsActivity.this, () -> new Thread(() -> {
                runOnUiThread(() -> {
                    requestCameraPermission();
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 3000);
                });
            }).start(), new String[]{Manifest.permission.CAMERA});
        });
        // The initial row is removed at once, without the animation that added rows use.
        goodsAddView.getImgDelete().setOnClickListener(v -> {
            layAddGood.removeView(goodsAddView);
        });
        lGoodsInfo.setOnClickListener((v) -> {
            addGoodRow();
        });
        _BtnSubmmit.setOnClickListener((v) -> {
            submitOrder();
        });

        // Tapping dismiss or the dim background keeps the customer only if the name is unchanged,
        // then closes the list and flips the keyboard.
        tvDismiss.setOnClickListener((v) -> {
            clearCustomer();
            toggleKeyboard("2");
        });
        tvBg.setOnClickListener((v) -> {
            clearCustomer();
            toggleKeyboard("2");
        });

        // i1 is the new scroll Y and i3 the old one, so scrolling down by more than 10 px in one
        // step closes the suggestions and hides the keyboard.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            if ((i1 - i3) > 10 && kehuView != null) {
                toggleKeyboard("3");
            }
        });
    }

    public void requestCameraPermission() {
        checkPer(ShipmentsActivity.this, new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * \p{C} matches Unicode control, format, private-use, surrogate and unassigned code points.
     * The input must be non-null; the text from a TextView is never null.
     */
    public String removeControlChars(String input) {
        return input.replaceAll("\\p{C}", "");
    }

    /**
     * A stored "Depot" value of 2 opens the dialog in mode "1" with the depot ship list and its
     * descriptions; any other value uses mode "2" with the express list. The method returns
     * silently if the needed list has not arrived from the presenter yet.
     */
    public void showExpressChoice() {
        if (SpUtils.getInt("Depot") == 2) {
            if (null == shipList) return;
            ExpressChoseDialog expressChoseDialog = new ExpressChoseDialog(this, shipList, shipNames,"1",null,null,shipDesc);
            expressChoseDialog.show();
        } else {
            if (null == expressList) return;
            ExpressChoseDialog expressChoseDialog = new ExpressChoseDialog(ShipmentsActivity.this, null, expressNames,"2",expressList,null,null);
            expressChoseDialog.show();
        }
    }

    /**
     * Adds a full LineAddGoodView row that collectGoods will read. Both its right and delete icons
     * remove it with a flip-out animation, and the scroll view then jumps to the bottom so the new
     * row is visible.
     */
    public void addGoodRow() {
        goodsRowCount++;
        lastRowId = goodsRowCount;
        LineAddGoodView goodsView = new LineAddGoodView(getContext());

        goodsView.setImgDelete(getResources().getDrawable(R.drawable.ic_shipments_del));
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsView.setLayoutParams(params);
        // Gives the row a small sequential id from lastRowId, starting at 2 for the first added
        // row.
        goodsView.setId(lastRowId);
        goodsView.getImgRight().setOnClickListener(v -> {
            goodsView.animate().alpha(0).rotationX(-180).withEndAction(() -> {
                layAddGood.removeView(goodsView);
            }).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
        });
        goodsView.getImgDelete().setOnClickListener(v -> {
            goodsView.animate().alpha(0).rotationX(-180).withEndAction(() -> {
                layAddGood.removeView(goodsView);
            }).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
        });
        goodsView.setAlpha(0);
        goodsView.setRotationX(180);
        layAddGood.addView(goodsView);
        goodsView.animate().alpha(1).rotationX(0).setInterpolator(new AnticipateOvershootInterpolator()).setDuration(500).start();
        // Posted so fullScroll runs after the new row has been laid out and the scroll range
        // includes it.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Routes results by request code: 10002 sets the area, 10001 sets the customer, 3000 handles
     * the scan, 10003 sets the courier name and code, and 1234 closes the screen. All except 3000
     * require RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            provinceId = bundle.getString("province_id");
            provinceName = bundle.getString("province_name");
            cityId = bundle.getString("city_id");
            cityName = bundle.getString("city_name");
            // Joins with two spaces, the same format that fillCustomerInfo uses; for example, "A"
            // and "B" give "A  B".
            String areaStr = provinceName + "  " + cityName;
            _LAddress.setValue(areaStr);
        } else if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            customerName = bundle.getString("username");
            customerId = bundle.getString("kehu_id");
            provinceId = bundle.getString("province_id");
            provinceName = bundle.getString("province_name");
            cityId = bundle.getString("city_id");
            cityName = bundle.getString("city_name");
            mobile = bundle.getString("mobile");
            address = bundle.getString("address");
            fillCustomerInfo();
        } else if (requestCode == 3000) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                if (bundle.getInt("result_type") == 1) {
                    scanResult = bundle.getString("result_string");
                    _LTrackingNumber.setValue(scanResult);

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
            }
        }else if (resultCode == RESULT_OK && requestCode == 10003) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            shipName = bundle.getString("name");
            shipCode = bundle.getString("code");
            _LTrackingCompare.setValue(shipName);
        }else if (resultCode == RESULT_OK && requestCode == 1234) {
            finishActivity();
        }
    }

    /**
     * Writes the customer fields into the views. If the province or city is empty, it asks for an
     * area and blanks the area text. The phone is written only when non-empty, so an earlier phone
     * value stays in the view.
     */
    private void fillCustomerInfo() {
        _LName.setValue(customerName);
        if (TextUtils.isEmpty(provinceName)||TextUtils.isEmpty(cityName)){
            ToastUtils.show(getContext(),getString(R.string.please_select_the_area));
            _LAddress.getTvValue().setText("");
        }else {
            String areaStr = "";
            if (cityName == null) areaStr = provinceName;
            else areaStr = provinceName == null ? cityName : provinceName + "  " + cityName;
            _LAddress.setValue(areaStr);
        }
        if (!TextUtils.isEmpty(mobile))
            _LPhoneNumber.setValue(mobile);
        _EdtAddress.setText(address);
    }

    /**
     * Builds shipNames in the same order as shipList, so an index in the dialog's name list
     * matches a ShipListBean.
     */
    @Override
    public void showDeliveryDetails(DeliveryDetails deliveryDetails) {
        shipList = deliveryDetails.ship_list;
        shipNames = new ArrayList<>();
        shipDesc = new ArrayList<>();
        shipDesc = deliveryDetails.ship_desc;
        for (DeliveryDetails.ShipListBean shipListBean : shipList) {
            shipNames.add(shipListBean.ship_name);
        }
    }

    /**
     * Stores the express list and its names in the same order for dialog mode "2".
     */
    @Override
    public void showDeliveryExpress(ExpressDelivery tmpData) {
        expressList = tmpData.kuaidi;
        expressNames = new ArrayList<>();
        for (ExpressDelivery.KuaidiBean expressBean : expressList) {
            expressNames.add(expressBean.name);
        }
    }

    /**
     * Replaces clients with the received list and shows it with the background overlay. The next
     * toggleKeyboard call empties this same list.
     */
    @Override
    public void showClients(List<Client> clientss) {
        clients = clientss;
        tvBg.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        kehuView.setKeHudata(clients, customerHandler);
    }

    /**
     * Dialog callbacks, registered through CancelBackData in initThings and again in onDeliveryEmpty.
     */
    @Override
    public void buttonCancelBalck() {
        finishActivity();
    }

    @Override
    public void buttonSureBalck() {
        reloadActivity();
    }

    /**
     * Finishes this screen and starts a new instance, so the form starts again from its default
     * values.
     */
    private void reloadActivity(){
        finishActivity();
        startActivity(new Intent (this,ShipmentsActivity.class));
    }
}
