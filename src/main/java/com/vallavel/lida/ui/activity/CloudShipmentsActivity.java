/*
 * Collects the details for a shipment, then opens a confirmation screen with them. These details
 * are a receiver, a region, a detailed address, a courier, an authorization code and per-item
 * xiang/he counts. Presenter callbacks (showGoods, showClients, showDeliveryDetails) fill the
 * views. Typing a name asks the presenter for matching clients, and a tapped client comes back
 * through messageHandler. Other screens answer through onActivityResult by request code, and a
 * courier chosen in the dialog arrives as RxBus event 2057. Receiver data lives twice, in string
 * fields and in the views, and the two are kept in step by fillClientFields, clearStaleClient and
 * the reset after request 1234. goodsMapList and goodsDetailList are only appended to by
 * buildGoodsJson, so they are cleared on resume, after each submit attempt and on failed
 * validation.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.presenter.ClientPresenter;
import com.vallavel.lida.ui.mvp.view.DeliveryView;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;
import com.vallavel.lida.ui.widget.MarketingView;
import com.vallavel.lida.ui.widget.cloudGoodsClassView;
import com.vallavel.lida.ui.widget.dialog.ExpressChoseDialog;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 云发货
 */
public class CloudShipmentsActivity extends BaseActivity implements DeliveryView {
    /**
     * Each BindView field is assigned by CloudShipmentsActivity_ViewBinding from the content view
     * and set back to null on unbind.
     */
    @BindView(R.id.title_bar)    TitleBar titleBar;
    @BindView(R.id.scroll)    NestedScrollView scroll;
    @BindView(R.id.scrollView)    ScrollView scrollView;
    @BindView(R.id.linear)    LinearLayout layout;
    @BindView(R.id.tv_dismiss)    TextView tvDismiss;
    @BindView(R.id.l_name)    LineView lName;
    @BindView(R.id.kehu)    MarketingView kehuView;
    @BindView(R.id.tv_bg)    TextView tvBg;
    @BindView(R.id.l_phone_number)    LineView lPhoneNumber;
    @BindView(R.id.l_address)    LineView lAddress;
    @BindView(R.id.edt_address)    EditText edtAddress;
    @BindView(R.id.l_courier)    LineTextView lCourier;

    /**
     * Goods list from the latest showGoods callback, the same list given to cloudGoods to build
     * its rows.
     */
    List<HasGoods.GoodsListBean> goodsList;

    @BindView(R.id.l_send_name)    LineView lSendName;
    @BindView(R.id.l_phone)    LineView lPhone;
    @BindView(R.id.l_code)    LineView lCode;
    @BindView(R.id.lay_data)    LinearLayout layData;
    @BindView(R.id.lay_load)    LinearLayout layLoad;
    @BindView(R.id.btn_submmit)    RectButton btnSubmmit;
    @BindView(R.id.cloud_goods_class)    cloudGoodsClassView cloudGoodsClass;
    @BindView(R.id.cloud_goods)    CloudGoodsView cloudGoods;

    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;


    /**
     * Set to 100dp converted to pixels, only for agents of type 1 or 3 in initThings.
     */
    private   int indentPx ;
    /**
     * The receiver fields below are filled from the client list, the client picker or the area
     * picker; an empty string means nothing chosen.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String username = "";
    /**
     * Starts at "0" but becomes "" in clearStaleClient or after a confirmed submit.
     */
    private String kehuId = "0";
    int pageState = 1;
    private boolean hasPendingSearch = false;
    HashMap<String, String> extraMap = new HashMap<>();

    /**
     * One map per filled goods row, with goods_id, xiang_num and he_num, serialized to JSON as the
     * goods extra.
     */
    ArrayList<HashMap> goodsMapList = new ArrayList<>();//传给后台的数据
    /**
     * Runs parallel to goodsMapList; its size tells the submit button whether any row was filled,
     * and it is serialized into the list extra.
     */
    ArrayList<GoodsItem> goodsDetailList = new ArrayList<>();
    private String address = "";
    private String deliveryType = "1";
    private String courierName = "";
    /**
     * Non-empty only after a courier is chosen through RxBus event 2057 or request 10004;
     * validateSubmit requires it.
     */
    private String shipId;//快递ID
    private String agentCode;
    private String mobile;

    /**
     * Last text seen in the name field; emptied whenever the search panel is reset.
     */
    String searchText = "";
    List<Client> clientList = new ArrayList<>();
    boolean clientsLoaded = true;
    /**
     * Receives the client tapped in kehuView's result list, since showClients hands this handler
     * to kehuView. It copies the Bundle into the receiver fields, closes the panel and fills the
     * form.
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A null kehuView means the bindings were cleared, and the message is then only passed
            // on.
            if(kehuView!=null){
                Bundle b = msg.getData();
                if(b!=null){
                    username = b.getString("name");
                    kehuId = b.getString("kehu_id");
                    mobile = b.getString("mobile");
                    provinceId = b.getString("province_id");
                    cityId = b.getString("city_id");
                    provinceName = b.getString("province_name");
                    cityName = b.getString("city_name");
                    address = b.getString("address");
                    agentCode = b.getString("agent_code");
                }
                // The panel is reset before the form is filled. fillClientFields then writes the
                // name, and the name watcher sees it equal to username, so it only closes the
                // panel and does not search again.
                resetSearchPanel("2");
                fillClientFields();
                // Puts the cursor after the filled-in name.
                int length = lName.getTvValue().getText().toString().length();
                if(lName!=null&&length>0)
                    lName.getTvValue().setSelection(length);
            }
            super.handleMessage(msg);
        }
    };

    /*
     * 重置查询面板
     * 2 切换软键盘
     * 3 隐藏软键盘
     */
    private void resetSearchPanel(String tag) {
        searchText = "";
        tvBg.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        clientList.clear();
        if (tag.equals("2")) {
            InputMethodManager m1 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            m1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (tag.equals("3")) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hiding needs a window token, so nothing is done when no view has focus.
            if (imm.isActive() && getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else if ("s".equals("1")) {
            lName.getTvValue().setText("");
        }
    }

    private List<ExpressDelivery.KuaidiBean> expressList = new ArrayList<>();//快递列表
    String keyword = "";

    /**
     * createPresenter returns this, and the code casts presenter to ClientPresenter throughout, so
     * the type must stay ClientPresenter.
     */
    public ClientPresenter newPresenter() {
        return new ClientPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs when the result list is dismissed. If the typed name still equals the selected username
     * nothing changes. Otherwise the id, phone, region and address of the earlier client are wiped
     * from the fields and views, so they are not sent with a different typed name.
     */
    private void clearStaleClient() {
        if (lName.getTvValue().getText().toString().equals(username))
            return;
        kehuId = "";
        mobile = "";
        provinceId = "";
        cityId = "";
        provinceName = "";
        cityName = "";
        address = "";
        edtAddress.setText("");
        lAddress.getTvValue().setText("");
        lPhoneNumber.getTvValue().setText("");
    }

    /**
     * Checks the fields in order and stops at the first failure: name, phone, region, address,
     * address length, courier, then the authorization code. On failure it shows that message,
     * empties both goods lists and returns false.
     */
    private boolean validateSubmit() {
        String message;
        // When the address field is blank, for example after clearStaleClient, the edit box text
        // is used instead.
        if (TextUtils.isEmpty(address) && edtAddress != null) {
            address = edtAddress.getText().toString();
        }
        if (TextUtils.isEmpty(lName.getTvValue().getText().toString())) {
            message = getContext().getString(R.string.receiver_cannot_empty);
        } else if (TextUtils.isEmpty(lPhoneNumber.getTvValue().getText().toString())) {
            message = getContext().getString(R.string.phone_cannot_empty);
        }else if (TextUtils.isEmpty(provinceId)|| lAddress.getTvValue().toString().equals(getContext().getString(R.string.please_select_the_area))) {
            message = getContext().getString(R.string.region_cannot_empty);
        } else if (TextUtils.isEmpty(address)) {
            message = getContext().getString(R.string.fill_detailed_address);
        } else if (address.length() < 5) {
            message = getContext().getString(R.string.less_than_fivewords);
        } else if (TextUtils.isEmpty(shipId)) {
            message = getContext().getString(R.string.please_choose_express);
        }else  if(TextUtils.isEmpty(lCode.getTvValue().getText().toString())){
            message = getContext().getString(R.string.authorization_code_cannot_be_empty);
        }else if (TextUtils.isEmpty(lCode.getTvValue().getText().toString())){
            return true;
        }else if (SpUtils.getInt("Depot")==2){
            if (lCode.getTvValue().getText().toString().contains("AF")) {

                return true;
            }else message = getContext().getString(R.string.code_hite_to);
        }  else  if (lCode.getTvValue().getText().toString().contains("MYNC")) {

            return true;
        }else  if (lCode.getTvValue().getText().toString().contains("mync")) {

            return true;
        }   else message = getContext().getString(R.string.code_hite);
        // Clearing the lists here makes the next submit rebuild them from the rows.
        ToastUtils.show(getContext(), message);
        goodsMapList.clear();
        goodsDetailList.clear();

        return false;
    }

    /*
     * 回填客户信息
     * */
    private void fillClientFields() {
        lName.setValue(username);
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            ToastUtils.show(getContext(), getString(R.string.please_select_the_area));
            lAddress.getTvValue().setText("");
            provinceId = "";
            provinceName = "";
            cityId = "";
            cityName = "";
        } else {
            // Province and city are shown separated by two spaces, as in the area result handler.
            lAddress.setValue(cityName == null ? provinceName :
                    TextUtils.isEmpty(provinceName) ? cityName : provinceName + "  " + cityName);
        }
        if (!TextUtils.isEmpty(mobile))
            lPhoneNumber.setValue(mobile);
        else
            lPhoneNumber.getTvValue().setText("");
        if (!TextUtils.isEmpty(address))
            edtAddress.setText(address);
        else {
            edtAddress.setText("");
            address = "";
        }
        if (!TextUtils.isEmpty(agentCode)) {
            lCode.getTvValue().setText(agentCode);
        } else
            lCode.getTvValue().setText("");
    }

    /**
     * Walks every LineAddGoodNewView row of cloudGoods, and every child must be one or the cast
     * throws. Blank counts read as 0, and rows with both counts ≤ 0 are skipped. Rows with a goods
     * id are appended to both lists, and the JSON covers everything in goodsMapList, so callers
     * must clear it first. Example: rows (xiang "2", he "") and ("0", "0") give one entry with
     * xiang_num "2" and he_num "".
     */
    public String buildGoodsJson() {
        if (cloudGoods == null)
            return new Gson().toJson(goodsMapList);
        int count = cloudGoods.getChildCount();
        for (int i = 0; i < count; i++) {
            LineAddGoodNewView item = (LineAddGoodNewView) cloudGoods.getChildAt(i);
            String goodsId = item.getGoods_id();
            String xiangNum = item.getAddXiangNum().getEditNum().getText().toString();
            String heNum = item.getAddHeNum().getEditNum().getText().toString();
            String name = item.getTvName().getText().toString();
            int heCount = 0, xiangCount = 0;
            if (!TextUtils.isEmpty(heNum))
                heCount = Integer.parseInt(heNum);
            if (!TextUtils.isEmpty(xiangNum))
                xiangCount = Integer.parseInt(xiangNum);
            if (heCount <= 0 &&  xiangCount <= 0) continue;
            HashMap<String, String> map = new HashMap<>();
            map.put("goods_id", goodsId);
            map.put("xiang_num", xiangNum);
            map.put("he_num", heNum);
            if (goodsId != null) {
                goodsDetailList.add(new GoodsItem(xiangNum, goodsId, heNum, name));
                goodsMapList.add(map);
            }
        }
        return new Gson().toJson(goodsMapList);
    }

    /*
     * 快递信息
     * */
    private List<DeliveryDetails.ShipListBean> shipList;
    private List<String> shipNames;
    List<String> shipDesc;


    @Override
    public void showDeliveryDetails(DeliveryDetails table) {
        // shipNames holds ship_name of each entry in shipList order, so a name and its bean share
        // an index.
        shipList = table.ship_list;
        shipNames = new ArrayList<>();
        shipDesc= new ArrayList<>();
        //快递描述内容
        shipDesc= table.ship_desc;
        for (DeliveryDetails.ShipListBean obj : shipList) {
            shipNames.add(obj.ship_name);
        }
    }


    //获取数据
    @Override
    public void showGoods(HasGoods hasGoods) {
        // Hides the loading layout; cloudGoods builds the rows that buildGoodsJson later reads.
        Log.e("Adsal","setHasGoods");
        layLoad.setVisibility(View.GONE);
        goodsList = hasGoods.goods_list;
        cloudGoods.setFactory(hasGoods.goods_list);
    }

    @Override
    public void showClients(List<Client> clients, int refreashState ) {
        clientsLoaded = true;
        if(refreashState>0){
            layout.setVisibility(View.VISIBLE);
            clientList = clients;
            searchText = "";
            scrollView.setVisibility(View.VISIBLE);
            tvBg.setVisibility(View.VISIBLE);
            kehuView.setKeHudata(clients,messageHandler);
        }else{
            searchText = "";
            scrollView.setVisibility(View.GONE);
            tvBg.setVisibility(View.GONE);
        }

    }




    @Override
    public void initListeners() {

        // The right title text opens CloudRecordActivity with type "1".
        titleBar.getTvRight().setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(),CloudRecordActivity.class,
                new BundleBuilder().put("type","1").getBundle()));

        // The icon closes the panel, then opens MineClientActivity for request 10001.
        lName.getImgRight().setOnClickListener(view -> {
            resetSearchPanel("1");
            ActivityNavigator.startActivityForResultWithBundle(CloudShipmentsActivity.this, MineClientActivity.class,
                    new BundleBuilder().put("type","1").getBundle(), 10001);
        });

        lName.getTvValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchText = charSequence.toString();
                if (!TextUtils.isEmpty(searchText)) {
                    if(username.equals(searchText)){
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                resetSearchPanel("1");
                            }
                        }, 300);
                    }else{
                        ((ClientPresenter) presenter).loadClients(searchText, "1");
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            layout.setVisibility(View.GONE);
                            resetSearchPanel("1");
                        }
                    }, 300);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Area picker result arrives as request 10002.
        lAddress.setOnClickListener(view -> ActivityNavigator.startActivityForResult(CloudShipmentsActivity.this, AreaSelectActivity.class, 10002));

        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps address in step with every edit, so typing overrides a selected client's
                // address.
                address = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The dismiss text, the dim background and the result scroll view all drop a stale client,
        // close the panel and toggle the keyboard.
        tvDismiss.setOnClickListener(view -> {
            clearStaleClient();
            resetSearchPanel("2");
        });
        tvBg.setOnClickListener(view -> {
            clearStaleClient();
            resetSearchPanel("2");
        });
        scrollView.setOnClickListener(view -> {
            clearStaleClient();
            resetSearchPanel("2");
        });
        lCourier.setOnClickListener(view -> {
            // The choice is picked up by the RxBus subscription in initThings, which accepts event
            // 2057 with tag "1".
            if (shipList != null) {
                new ExpressChoseDialog(CloudShipmentsActivity.this, shipList, shipNames, "1", null, null,shipDesc).show();
            }
        });
        /*
         * 提交
         * */
        btnSubmmit.setOnClickListener(view -> {
            try {
                // Built first so goodsDetailList reflects the rows; with no filled row, a toast
                // asks for goods details.
                String gson = buildGoodsJson();
                if (goodsDetailList != null && goodsDetailList.size() > 0) {
                    String faName = lSendName.getTvValue().getText().toString();
                    // A blank sender name or phone falls back to a string resource and a fixed
                    // number.
                    if(TextUtils.isEmpty(faName)) faName = getString(R.string.ant_farm_to);
                    String faMobile = lPhone.getTvValue().getText().toString();
                    if(TextUtils.isEmpty(faMobile)) faMobile = "01234567890";
                    // On failure validateSubmit has already cleared the lists.
                    if (!validateSubmit()) return;
                    // Can throw IOException; it is caught below, and the lists are then left as
                    // they are.
                    String list = OrmliteSaveUntil.SceneList2String(goodsDetailList);
                    // Name, phone and code come from the views; ids, address and courier come from
                    // the fields. The result comes back as request 1234.
                    ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), CloudCommitSendGoodsActivity.class,
                            new BundleBuilder().put("kehu_id",kehuId)
                                    .put("name",lName.getTvValue().getText().toString())
                                    .put("mobile",lPhoneNumber.getTvValue().getText().toString())
                                    .put("agent_code",lCode.getTvValue().getText().toString())
                                    .put("province_id",provinceId)
                                    .put("city_id",cityId)
                                    .put("dir_id","")
                                    .put("address",address)
                                    .put("goods",gson)
                                    .put("type","0")
                                    .put("ship_id",shipId)
                                    .put("fa_name",faName)
                                    .put("fa_mobile",faMobile)
                                    .putSerializable("list", list).getBundle(),1234);
                    if (goodsDetailList == null) return;
                    goodsMapList.clear();
                    goodsDetailList.clear();
                } else
                    ToastUtils.show(getContext(), getString(R.string.enter_details_goods));
                // Clearing here too means the next tap rebuilds from the rows, whichever branch
                // ran.
                goodsMapList.clear();
                goodsDetailList.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }

        });

        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int ox, int oy) {
                // Difference between the new and old vertical offsets. Below 10, which includes
                // every upward scroll, the panel closes and the keyboard hides. Example: 300 and
                // 295 give 5 and close it; 320 and 300 give 20 and leave it.
                int hv = y - oy;
                if (hv < 10) {
                    if(kehuView!=null)
                        resetSearchPanel("3");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, chosen by request code: 10002 area, 10001 client, 1234
        // submitted, 10004 courier.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            Bundle bun = data.getExtras();
            if(bun!=null){
                provinceId = bun.getString("province_id");
                provinceName = bun.getString("province_name");
                cityId = bun.getString("city_id");
                cityName = bun.getString("city_name");
                // The region text is set here without the empty-name check that fillClientFields
                // makes.
                lAddress.setValue(provinceName + "  " + cityName);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            Log.e("DASdlk", "10001");
            Bundle bun = data.getExtras();
            if (bun != null) {
                // The picker returns the name under "username", while the list handler reads
                // "name".
                username = bun.getString("username");
                kehuId = bun.getString("kehu_id");
                provinceId = bun.getString("province_id");
                provinceName = bun.getString("province_name");
                cityId = bun.getString("city_id");
                cityName = bun.getString("city_name");
                mobile = bun.getString("mobile");
                address = bun.getString("address");
                String code = bun.getString("agent_code");
                // A null agent_code becomes "", so fillClientFields clears the code view.
                agentCode = code==null?"":code;
                fillClientFields();
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
          // After the confirm screen reports success, every form view and field is reset and the
          // goods are loaded again for a new order.
          lName.getTvValue().setText("");
            lCode.getTvValue().setText("");
            lPhoneNumber.getTvValue().setText("");
            lAddress.getTvValue().setText("");
            edtAddress.setText("");
            lCourier.getTvValue().setText("");
            lCode.getTvValue().setText("");
            username = "";
            kehuId= "";
            mobile="";
            provinceId="";
            provinceName="";
            cityId="";
            cityName="";
            address="";
            shipId="";
            courierName="";
            goodsMapList.clear();
            goodsDetailList.clear();
            ((ClientPresenter) presenter).loadHasGoods();
        }else if (resultCode == Activity.RESULT_OK && requestCode == 10004) {
            Bundle bun = data.getExtras();
            if(bun!=null) {
                courierName = bun.getString("name");
                // The "code" extra becomes shipId; the label changes only for a non-empty name.
                shipId = bun.getString("code");
                if(!TextUtils.isEmpty(courierName))
                    lCourier.getTvValue().setText(courierName);
            }
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The keyboard starts hidden and the window pans rather than resizes.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleBar.setView(this);
        if(SpUtils.getInt("Depot")==2)
            titleBar.setTitle(getString(R.string.straight_hair));
        else  titleBar.setTitle(getString(R.string.factory_undertakes));
        titleBar.getTvRight().setTextColor(Color.parseColor("#000000"));

        SpUtils sp = SpUtils.getInstance();
        String dailiType = sp.getString("daili_type");
        sp = SpUtils.getInstance();
        int isDaili = sp.getInt("is_daili");
        // Only an agent (is_daili 1) of daili_type "1" or "3" loads goods and keeps the submit
        // button. Everyone else sees hidelinear, no button and no right title text. The courier
        // list is loaded in every case.
        if ( isDaili == 1) {
            if("1".equals(dailiType)||"3".equals(dailiType)){
                indentPx = ScreenUtils2.dp2px(getContext(), 100.0F);
                ((ClientPresenter) presenter).loadHasGoods();
                lCourier.setEditAble(false);
                cloudGoodsClass.setType("2");
                lSendName.getTvValue().setTextColor(Color.parseColor("#7AC0E0"));
                lPhone.getTvValue().setTextColor(Color.parseColor("#7AC0E0"));
            }else{
                layLoad.setVisibility(View.GONE);
                hidelinear.setVisibility(View.VISIBLE);
                btnSubmmit.setVisibility(View.GONE);
                titleBar.getTvRight().setText("");
            }

        } else {
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            btnSubmmit.setVisibility(View.GONE);
            titleBar.getTvRight().setText("");
        }
        // Registered through addRxBus. Event 2057 with tag "1" carries a ShipListBean whose name
        // and id become the chosen courier.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            if (message.code == 2057) {
                if (message.tag.equals("1")) {
                    DeliveryDetails.ShipListBean table = (DeliveryDetails.ShipListBean) message.data;
                    courierName = table.ship_name;
                    shipId = table.ship_id;
                    if(!TextUtils.isEmpty(courierName))
                        lCourier.getTvValue().setText(courierName);
                }
            }
        }, Throwable::printStackTrace));
        ((ClientPresenter) presenter).loadCourier();

    }

    @Override
    protected void onResume() {
        // onActivityResult runs before onResume, so the lists are also empty after returning from
        // the confirm screen. buildGoodsJson then starts fresh.
        if (goodsMapList != null && goodsMapList.size() > 0) {
            goodsMapList.clear();
        }
        if (goodsDetailList != null && goodsDetailList.size() > 0) {
            goodsDetailList.clear();
        }
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_shipments;
    }


}
