/*
 * Collects the receiver, sender, area, courier and authorization code for the second step of a
 * shipment order, and hands them to PlantSecondStepPresenter as one string map. Receiver and area
 * data reach the shared fields from three places: a customer picked in MineClientActivity (request
 * 10001), an area from AreaSelectActivity (request 10002), and showAddress after pasted text is
 * recognized. The courier arrives on an RxBus event. After each of these, and after every edit of
 * a required text box, updateNextStepButton recomputes nextStepEnabled from isFormComplete. A
 * next-step click submits only when that flag and submitReady are both set; a two-second timer or
 * onResume sets submitReady back to true.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.PlantSecondStepPresenter;
import com.vallavel.lida.ui.mvp.view.PlantSecondStepView;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.model.Plantkuaidi;
import com.vallavel.lida.ui.widget.PlantStepView;
import com.vallavel.lida.ui.widget.dialog.PlantChoseExpress;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PlantSecondStepActivity extends BaseActivity implements PlantSecondStepView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.psv_sender)
    PlantStepView psvSender;
    @BindView(R.id.psv_contactnumber)
    PlantStepView psvContactnumber;
    @BindView(R.id.et_receiver)
    EditText etRceiver;
    @BindView(R.id.iv_receiver)
    ImageView ivReceiver;
    @BindView(R.id.psv_phonenumber)
    PlantStepView psvPhonenumber;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_expressdelivery)
    TextView tvExpressdelivery;
    @BindView(R.id.ll_expressdelivery)
    LinearLayout llExpressdelivery;
    @BindView(R.id.ed_remarks)
    EditText edRemarks;
    @BindView(R.id.next_step)
    RectButton nextStep;
    @BindView(R.id.psv_code)
    PlantStepView psvCode;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.ed_intelligent)
    EditText edIntelligent;
    @BindView(R.id.ll_intelligent)
    LinearLayout llIntelligent;
    @BindView(R.id.lv_intelligent)
    LineView lvIntelligent;
    /**
     * Phone from a picked customer or a recognized address. refreshAddressViews writes it into the
     * phone row only when it is non-empty, so an empty value keeps what the user typed.
     */
    private String receiverMobile;
    /**
     * Courier id from the 2087 event. isFormComplete and the courier dialog both read it, and it
     * is sent as ship_id.
     */
    private String shipId;
    /**
     * The area fields start as "" so TextUtils.isEmpty treats "no area yet" the same as a cleared
     * area. provinceId must be non-empty for the form to be complete and for the courier dialog to
     * open.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";
    private String receiverName = "";
    /**
     * Sent as kehu_id: "0" until a customer is picked, the picked customer's id after request
     * 10001, and "" after showAddress.
     */
    private String customerId = "0";
    /**
     * Authorization code to put in the code row; null or "" makes refreshAddressViews clear the
     * row and restore its hint.
     */
    private String agentCode;
    private String receiverAddress = "";
    /**
     * Throttle for submitOrder: set to false on each submit, and set back to true by a two-second
     * timer or by onResume.
     */
    boolean submitReady = true;
    /**
     * Cached result of isFormComplete from the last updateNextStepButton call; the next-step click
     * returns silently while it is false.
     */
    boolean nextStepEnabled = false;

    /**
     * Prefills the sender and contact-phone rows with resource text and a fixed placeholder
     * number, drawn in light grey; their text watchers switch them to dark grey on the first
     * change.
     */
    private void fillSenderDefaults() {
        psvSender.setData(getContext().getString(R.string.a_consignor), getContext().getString(R.string.ant_farm), getContext().getString(R.string.ant_farm));
        psvSender.getEdittext().setTextColor(Color.parseColor("#BEBEBE"));
        psvContactnumber.setData(getContext().getString(R.string.contact_phone), "0000-0000000", "0000-0000000");
        psvContactnumber.getEdittext().setTextColor(Color.parseColor("#BEBEBE"));
        // Unlike the sender rows, the phone and code rows get null where those rows get preset
        // text.
        psvPhonenumber.setData(getContext().getString(R.string.cell_phone_number), null, getString(R.string.blank));
        psvCode.setData(getContext().getString(R.string.authorization_code), null, getString(R.string.proxy_code));
    }

    /**
     * Pushes the receiver fields into the views after a customer pick or an address recognition.
     */
    private void refreshAddressViews() {
        etRceiver.setText(receiverName);
        // A missing province or city name voids the whole area: all four area fields are reset to
        // "". That keeps provinceId empty, so isFormComplete stays false until the user picks an
        // area.
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            ToastUtils.show(getContext(), getString(R.string.please_select_the_area));
            provinceId = "";
            provinceName = "";
            cityId = "";
            cityName = "";
        } else {
            if (cityName == null) {
                tvCity.setText(provinceName);
            } else if (TextUtils.isEmpty(provinceName)) {
                tvCity.setText(cityName);
            } else {
                // Both names are joined with two spaces; for example, "A" and "B" show as "A  B",
                // matching the text set after request 10002.
                tvCity.setText(provinceName + "  " + cityName);
            }
            // Dark grey replaces the light placeholder colour once a real area is shown.
            tvCity.setTextColor(Color.parseColor("#575757"));
        }
        if (!TextUtils.isEmpty(receiverMobile)) {
            psvPhonenumber.getEdittext().setText(receiverMobile);
        }
        // An empty or null address clears the box and resets the field to "", so a null from a
        // result bundle does not stay in the field.
        if (!TextUtils.isEmpty(receiverAddress)) {
            etAddress.setText(receiverAddress);
        } else {
            etAddress.setText("");
            receiverAddress = "";
        }
        // An empty code clears the row and puts the proxy-code hint back; showAddress sets
        // agentCode to null to take this branch.
        if (!TextUtils.isEmpty(agentCode)) {
            psvCode.getEdittext().setText(agentCode);
        } else {
            psvCode.getEdittext().setText(null);
            psvCode.getEdittext().setHint(getString(R.string.proxy_code));
        }
    }

    /**
     * True only when every required value is present: the sender, contact, receiver, phone,
     * address and code boxes, the area and courier labels, and the provinceId and shipId behind
     * those labels. The courier label must also differ from the please-select prompt. Remarks are
     * optional and not checked.
     */
    private boolean isFormComplete() {
        return !TextUtils.isEmpty(psvSender.getEdittext().getText().toString())
                && !TextUtils.isEmpty(psvContactnumber.getEdittext().getText().toString())
                && !TextUtils.isEmpty(etRceiver.getText().toString())
                && !TextUtils.isEmpty(psvPhonenumber.getEdittext().getText().toString())
                && !TextUtils.isEmpty(tvCity.getText().toString())
                && !TextUtils.isEmpty(provinceId)
                && !TextUtils.isEmpty(etAddress.getText().toString())
                && !TextUtils.isEmpty(psvCode.getEdittext().getText().toString())
                && !TextUtils.isEmpty(tvExpressdelivery.getText().toString())
                && !TextUtils.isEmpty(shipId)
                && !tvExpressdelivery.getText().toString().equals(getString(R.string.please_select));
    }

    /**
     * Taken from the launching intent's "goods" extra, and null if that extra is absent. It is
     * passed to the courier dialog and sent as-is in the order map.
     */
    String goods;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // A stored "Depot" value of 2 hides the paste-and-recognize row and its divider line.
        if (SpUtils.getInt("Depot") == 2) {
            llIntelligent.setVisibility(View.GONE);
            lvIntelligent.setVisibility(View.GONE);
        }
        titleBar.getTvRight().setTextColor(Color.parseColor("#000000"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goods = bundle.getString("goods");
            Log.e("--shy--", "goods=:" + goods);
        }
        fillSenderDefaults();
        // Event 2087 with content "1" carries the chosen Plantkuaidi: its id becomes shipId and
        // its name fills the courier label, then the button state is recomputed. Event 2088 closes
        // this screen and removes it from the App activity list. Errors on the stream are only
        // printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2087) {
                if (!TextUtils.isEmpty(eventMessage.content) && eventMessage.content.equals("1")) {
                    Plantkuaidi plantkuaidi = (Plantkuaidi) eventMessage.data;
                    shipId = plantkuaidi.ship_id;
                    tvExpressdelivery.setText(plantkuaidi.ship_name);
                    tvExpressdelivery.setTextColor(Color.parseColor("#575757"));
                    updateNextStepButton();
                }
            } else if (eventMessage.code == 2088) {
                finish();
                App.getInstance().removeActivity(this);
            }
        }, throwable -> throwable.printStackTrace()));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_second_step;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen lifts the submit throttle at once, without waiting for the
        // timer.
        submitReady = true;
    }

    public PlantSecondStepPresenter newPresenter() {
        return new PlantSecondStepPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty pasted text is sent to the presenter for recognition; an empty
                // box shows a prompt instead.
                if (!TextUtils.isEmpty(edIntelligent.getText().toString())){
                    ((PlantSecondStepPresenter) presenter).recognizeAddress(edIntelligent.getText().toString());
                }else {
                    ToastUtils.show(getContext(),"请粘贴或输入内容再进行智能查询");
                }
            }
        });
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shipping records with type "1", which PlantShippingRecordsActivity
                // leaves on its first, pending tab.
                ActivityNavigator.startActivityWithBundle(getContext(), PlantShippingRecordsActivity.class,
                        new BundleBuilder().put("type", "1").getBundle());
            }
        });
        ivReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10001 pairs with the customer branch of onActivityResult.
                ActivityNavigator.startActivityForResultWithBundle(PlantSecondStepActivity.this, MineClientActivity.class, new BundleBuilder().put("type", "1").
                        getBundle(), 10001);
            }
        });
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10002 pairs with the area branch of onActivityResult.
                ActivityNavigator.startActivityForResult(PlantSecondStepActivity.this, AreaSelectActivity.class, 10002);
            }
        });
        llExpressdelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The courier dialog is built with the province and city ids, so it opens only
                // after an area is set; the wait indicator is shown before the dialog.
                if (TextUtils.isEmpty(provinceId)) {
                    ToastUtils.show(getContext(), getString(R.string.chose_city));
                } else {
                    Log.e("--shy--", "goods=:" + goods);
                    DialogUtils.showPleaseWait(PlantSecondStepActivity.this);
                    new PlantChoseExpress(PlantSecondStepActivity.this, goods, provinceId, cityId, shipId).show();
                }
            }
        });
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of the checks matters: an incomplete form returns silently, and a
                // submit still in progress shows the please-wait toast. Otherwise a new one-shot
                // Timer sets submitReady back to true after 2000 ms and cancels itself. Example:
                // taps at 0 s and 1 s give one submit and one toast; a tap after 2 s submits
                // again.
                if (!nextStepEnabled) {
                    return;
                }
                if (!submitReady) {
                    ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                    return;
                } else {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            submitReady = true;
                            timer.cancel();
                        }
                    }, 2000);
                }
                // Set to false before submitOrder, so a second tap during the request is caught by
                // the check above.
                submitReady = false;

                submitOrder();
            }
        });

        // 所有输入框监听实时刷新 nextStep 按钮样式
        etRceiver.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateNextStepButton(); }
        });
        psvSender.getEdittext().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Any edit of the sender or contact row drops the light placeholder colour set in
            // fillSenderDefaults.
            @Override public void afterTextChanged(Editable s) {
                psvSender.getEdittext().setTextColor(Color.parseColor("#575757"));
                updateNextStepButton();
            }
        });
        psvContactnumber.getEdittext().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                psvContactnumber.getEdittext().setTextColor(Color.parseColor("#575757"));
                updateNextStepButton();
            }
        });
        psvPhonenumber.getEdittext().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateNextStepButton(); }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateNextStepButton(); }
        });
        // The remarks box has no watcher because remarks are not required. The area and courier
        // labels are not edit boxes, so the code that sets them calls updateNextStepButton
        // directly.
        psvCode.getEdittext().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateNextStepButton(); }
        });
    }

    public String stripControlChars(String input) {
        return input.replaceAll("\\p{C}", "");
    }

    /**
     * Builds the request from the current text of the views rather than the cached receiver
     * fields, so edits made after a pick are what gets sent.
     */
    public void submitOrder() {
        Log.e("--999-", "model: " + psvPhonenumber.getEdittext().getText().toString());
        HashMap<String, String> orderInfo = new HashMap<>();
        orderInfo.put("kehu_id", customerId);
        orderInfo.put("address", etAddress.getText().toString());
        orderInfo.put("goods", goods);
        orderInfo.put("rmark", edRemarks.getText().toString());
        orderInfo.put("ship_id", shipId);
        orderInfo.put("name", etRceiver.getText().toString());
        orderInfo.put("mobile", stripControlChars(psvPhonenumber.getEdittext().getText().toString()));
        orderInfo.put("agent_code", psvCode.getEdittext().getText().toString());
        orderInfo.put("fa_name", psvSender.getEdittext().getText().toString());
        orderInfo.put("fa_mobile", psvContactnumber.getEdittext().getText().toString());
        orderInfo.put("province_id", provinceId);
        // A null cityId, which a result bundle can produce, is sent as "".
        orderInfo.put("city_id", TextUtils.isEmpty(cityId) ? "" : cityId);
        // get_order is always "1" for this request.
        orderInfo.put("get_order", "1");
        ((PlantSecondStepPresenter) presenter).submitOrder(orderInfo);
    }

    /**
     * Fills the receiver fields from a recognized address. customerId becomes "" and agentCode
     * becomes null, so a customer or code picked earlier is not carried over and the code row is
     * cleared. refreshAddressViews runs before updateNextStepButton so the check sees the new area
     * and label text.
     */
    @Override
    public void showAddress(AddressInfoEntity addressInfoEntity) {
        receiverName = addressInfoEntity.name;
        customerId = "";
        provinceId = addressInfoEntity.pro_id;
        provinceName = addressInfoEntity.pro_name;
        cityId = addressInfoEntity.city_id;
        cityName = addressInfoEntity.city_name;
        receiverMobile=addressInfoEntity.mobile;
        receiverAddress=addressInfoEntity.address;
        agentCode = null;
        refreshAddressViews();
        updateNextStepButton();
    }

    @Override
    public void showAddressError(String bean) {
        // Passes the string it receives under "data" to PlantThreeStepActivity.
        ActivityNavigator.startActivityWithBundle(this, PlantThreeStepActivity.class, new BundleBuilder().put("data",bean).getBundle());
    }

    @Override
    public void clearAddress() {

    }

    /**
     * Both branches act only on RESULT_OK with an extras bundle; any other result returns before
     * updateNextStepButton.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The customer result supplies every receiver field; a missing agent_code becomes ""
            // so refreshAddressViews clears the code row.
            receiverName = bundle.getString("username");
            customerId = bundle.getString("kehu_id");
            provinceId = bundle.getString("province_id");
            provinceName = bundle.getString("province_name");
            cityId = bundle.getString("city_id");
            cityName = bundle.getString("city_name");
            receiverMobile = bundle.getString("mobile");
            receiverAddress = bundle.getString("address");
            String agentCodeTemp = bundle.getString("agent_code");
            agentCode = TextUtils.isEmpty(agentCodeTemp) ? "" : agentCodeTemp;
            refreshAddressViews();
        } else if (resultCode == RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // The area result writes the label directly, skipping the empty-name check in
            // refreshAddressViews.
            provinceId = bundle.getString("province_id");
            provinceName = bundle.getString("province_name");
            cityId = bundle.getString("city_id");
            cityName = bundle.getString("city_name");
            tvCity.setText(provinceName + "  " + cityName);
            tvCity.setTextColor(Color.parseColor("#575757"));
        } else {
            return;
        }
        updateNextStepButton();
    }

    /**
     * Changes only the background colour and nextStepEnabled: the brighter colour when ready, the
     * paler one otherwise. The button stays clickable, and its click handler reads the flag.
     */
    public void updateNextStepButton() {
        if (isFormComplete()) {
            nextStepEnabled = true;
            nextStep.setBackgroundColor(Color.parseColor("#ff6876"));
        } else {
            nextStepEnabled = false;
            nextStep.setBackgroundColor(Color.parseColor("#EABCC3"));
        }
    }
}
