/*
 * Confirmation step for a shipment order. It parses the order from the JSON "data" extra, shows
 * sender, receiver, goods and fees, and verifies payment before sending the order on submit. The
 * presenter reports whether fingerprint and payment password are set (showUserPwd), which sets the
 * flags verifyPayment uses to choose a fingerprint dialog, PictureLockActivity or a direct submit.
 * A bus event with code 2069 and message "1" also calls submitOrder, which flattens the goods into
 * JSON and passes a form map to presenter.commitCreate. showUserPwdResult acts on the state and
 * message it receives, opening PlantSuccessActivity when state is 1.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.PlantChoseGoodsAdapter;
import com.vallavel.lida.ui.mvp.presenter.PlantThreeStepPresenter;
import com.vallavel.lida.ui.mvp.view.UserPwdView;
import com.vallavel.lida.ui.mvp.model.PlantCreate;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.view.SodukuGridView;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.vallavel.lida.ui.widget.dialog.FingerprintDialog;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.dialog.InfoHintsPlantToDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe 代发货
 */

public class PlantThreeStepActivity extends BaseActivity<PlantThreeStepPresenter> implements UserPwdView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.gridview)
    SodukuGridView gridview;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_commoditycost)
    TextView tvCommoditycost;
    @BindView(R.id.tv_packagingfee)
    TextView tvPackagingfee;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_zongcost)
    TextView tvZongcost;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.submit)
    RectButton submit;
    private PlantChoseGoodsAdapter goodsAdapter;
    boolean submitEnabled = true;
    /**
     * Order parsed from the "data" extra in initThings; bindData, submitOrder and the low-balance
     * dialog all read it.
     */
    PlantCreate plantCreate;
    private FingerprintIdentify fingerprintIdentify;
    /**
     * Verification flags set by showUserPwd and updateFingerprintState. verifyPayment reads them,
     * and the hint banner shows only when both are false.
     */
    private boolean hasPayPassword = false;
    private boolean fingerprintEnabled = false;
    /**
     * Token from showUserPwdMessage after Base64 decoding and prefix removal; it is passed to
     * FingerprintDialog.
     */
    private String decodedToken=null;
    @BindView(R.id.order_one)
    OrderGoodsView orderOne;
    @BindView(R.id.message)
    MessageAlertView message;

    private void bindData(PlantCreate plantCreate) {
        // Exactly one goods item uses the single-item view. A null, empty or longer list goes to
        // the grid adapter, cast to ArrayList, which is the List type Gson produces when parsing.
        if (plantCreate.goods != null && plantCreate.goods.size() == 1) {
            orderOne.setPlantStepData(plantCreate.goods);
        } else {
            goodsAdapter = new PlantChoseGoodsAdapter(getContext());
            gridview.setAdapter(goodsAdapter);
            goodsAdapter.setGoodsList((ArrayList<PlantCreate.GoodsBean>) plantCreate.goods);
        }
        tvSender.setText(plantCreate.fa_name + " " + plantCreate.fa_mobile);
        tvReceiver.setText(plantCreate.name + " " + plantCreate.mobile);
        tvCity.setText(plantCreate.pro_name + " " + plantCreate.city_name + " " + plantCreate.address);
        tvCode.setText(plantCreate.agent_code);
        tvExpress.setText(plantCreate.ship_kuaidi.ship_name);
        // A stored "Depot" value of 2 formats amounts with an RM suffix and any other value with a
        // ￥ prefix. An empty packaging fee shows as 0 either way; for example kuaidi_fee 12 shows
        // as "12RM" or "￥12".
        if (SpUtils.getInt("Depot") == 2) {
            tvCommoditycost.setText(plantCreate.fee_array.liwu_price+"RM");
            tvPackagingfee.setText(TextUtils.isEmpty(plantCreate.fee_array.baozhuang_fee) ? "0RM" :  plantCreate.fee_array.baozhuang_fee+"RM");
            tvFee.setText(plantCreate.fee_array.kuaidi_fee+"RM");
            tvZongcost.setText("" + plantCreate.fee_array.ship_fee+"RM");
        } else {
            tvCommoditycost.setText("￥" + plantCreate.fee_array.liwu_price);
            tvPackagingfee.setText(TextUtils.isEmpty(plantCreate.fee_array.baozhuang_fee) ? "￥0" : "￥" + plantCreate.fee_array.baozhuang_fee);
            tvFee.setText("￥" + plantCreate.fee_array.kuaidi_fee);
            tvZongcost.setText("￥" + plantCreate.fee_array.ship_fee);
        }
        if (TextUtils.isEmpty(plantCreate.rmark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(plantCreate.rmark);
        }

    }

    public void verifyPayment() {
        // With fingerprint on, op is "1", or "4" when a payment password also exists. With only a
        // password, PictureLockActivity opens with type "2". With neither, the order is submitted
        // at once behind a progress dialog.
        if (fingerprintEnabled) {
            String op ;
            op = fingerprintEnabled ? "1" : null;
            if (hasPayPassword) {
                op = "4";
            }
            new FingerprintDialog(PlantThreeStepActivity.this,op,decodedToken).show();
        } else if (hasPayPassword) {
            ActivityNavigator.startActivityWithBundle(this, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
        } else {
            DialogUtils.showProgress(getContext(), getString(R.string.Requesting_please_wait));
            submitOrder();
        }

    }

    /**
     * 更新支付指纹状态
     * @param fingerPrintState 指纹识别状态(0-无 1-有)
     */
    public void updateFingerprintState(int fingerPrintState) {
        // Missing hardware or no enrolled fingerprint forces the flag off and returns early,
        // leaving the banner as it was. Otherwise the flag follows fingerPrintState: 0 means off,
        // any other value means on.
        if (!fingerprintIdentify.isHardwareEnable() || !fingerprintIdentify.isRegisteredFingerprint()) {
            fingerprintEnabled = false;
            return;
        } else {
            if (fingerPrintState == 0) {
                fingerprintEnabled = false;
            }else{
                fingerprintEnabled = true;
            }
        }
        if (!fingerprintEnabled && !hasPayPassword) {
            message.getTv().setText("设置辅助验证，操作更安全");
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(PlantThreeStepActivity.this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#000000"));
        // Exceptions reported by the fingerprint library go to this empty listener and are
        // dropped.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {
            @Override
            public void onCatchException(Throwable throwable) {
            }
        });
        Bundle b = getIntent().getExtras();
        String json;
        if (b != null) {
            json = b.getString("data");//获取发货资料
            Gson son = new Gson();
            plantCreate = son.fromJson(json, PlantCreate.class);
        }
        if (null != plantCreate) {
            bindData(plantCreate);//展示数据
        }
        // Until showUserPwd answers, both flags stay false, so a submit made before then goes
        // straight to submitOrder.
        presenter.loadUserPwd();//查询用户指纹支付密码是否关联
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(res -> {
                    // Code 2069 with "1" submits the order and with "0" shows a toast. 2088, which
                    // PlantSuccessActivity posts when it starts, closes this screen. 2091 with "1"
                    // reloads the verification state.
                    if (res.code == 2069) {
                        final String state = res.msg;
                        if (state.equals("1")) {
                            DialogUtils.showProgress(this, "请等待");
                            submitOrder();
                        } else if (state.equals("0")) {
                            ToastUtils.show(this, getString(R.string.cannot_position));
                        }
                    } else if (res.code == 2088) {
                        finish();
                        App.getInstance().removeActivity(PlantThreeStepActivity.this);
                    }else if (res.code == 2091 && !TextUtils.isEmpty(res.msg)&&res.msg.equals("1")) {
                        presenter.loadUserPwd();
                    }
                }
                , Throwable::printStackTrace)
        );
    }

    @Override
    public void showUserPwdResult(int state, String msg, String urlcode) {
        DialogUtils.dismiss();
        // State 1 is success: msg is the image URL and urlcode the QR text passed to
        // PlantSuccessActivity. Failures are matched by message text: the phone-binding prompt
        // opens a hint dialog, the low-balance text opens a top-up dialog showing ship_fee, and
        // anything else becomes a toast.
        if (state==1){
            ToastUtils.show(getContext(), getString(R.string.order_completed));
            ActivityNavigator.startActivityWithBundle(this, PlantSuccessActivity.class, new BundleBuilder().put("url", msg).put("urlcode", urlcode).put("EN","en").getBundle());
        }else if (msg.equals(getString(R.string.bind_the_cell_phone_number))) {
            new InfoHintsDialog(getContext(), "goPhone").show();//绑定手机号码提示
        } else if (msg.equals("余额不足")){
            new InfoHintsPlantToDialog(getContext(), plantCreate.fee_array.ship_fee).show();
        } else {
            ToastUtils.show(getContext(), msg);//下单失败提示
        }
    }

    @Override
    public void showUserPwd(UserPwdEntity data) {
        // passwordCodeTwo == 1 asks for fingerprint, but updateFingerprintState can turn it back off
        // when the device checks fail.
        if (data.passwordCodeTwo == 1) {
            fingerprintEnabled = true;
            updateFingerprintState(1);
        } else {
            fingerprintEnabled = false;
        }
        // A payment password also triggers presenter.loadInfoData with "3".
        if (data.passwordCodeThree == 1) {
            hasPayPassword = true;
            presenter.loadInfoData("3");
        } else {
            hasPayPassword = false;
        }
        // The hint is shown or hidden here from both settings.
        if (!fingerprintEnabled && !hasPayPassword) {
            message.getTv().setText(R.string.setting_auxiliary_verification);
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserPwdMessage(String msg) {
        this.decodeToken(msg);
    }

    @Override
    public PlantThreeStepPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), MyRechargeActivity.class, new BundleBuilder().put("type","1").getBundle());
            }
        });
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), PlantShippingRecordsActivity.class,new BundleBuilder().put("type","1").getBundle());
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit is throttled for 5000 ms, and the timer cancels itself after re-enabling,
                // which ends its thread.
                if (!submitEnabled) {
                    ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                    return;
                }
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        submitEnabled = true;
                        timer.cancel();
                    }
                }, 5000);
                submitEnabled = false;
                verifyPayment();
            }
        });

    }

    public void decodeToken(String token){
        if (token!=null&&token!=null) {
            try {
                // Flag 0 is Base64.DEFAULT. The UTF-8 text then loses as many leading characters
                // as the literal has (six), so a decoded text shorter than that makes substring
                // throw, and malformed Base64 makes decode throw.
                byte[] decodedBytes = Base64.decode(token.getBytes(),0);
                String decodedToken = new String(decodedBytes, "utf-8");
                this.decodedToken = decodedToken.substring("acmeco".length(),decodedToken.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void submitOrder() {
        ArrayList<Map<String, Object>> templist = new ArrayList<Map<String, Object>>();
        // Each goods item becomes a map with goods_id, xiang_num and he_num, and the whole list is
        // sent as one JSON array string under "goods".
        for (PlantCreate.GoodsBean bean : plantCreate.goods) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goods_id", bean.goods_id);
            map.put("xiang_num", bean.xiang_num);
            map.put("he_num", bean.he_num);
            templist.add(map);
        }
        Gson gson = new Gson();
        String goods = gson.toJson(templist);
        HashMap<String, String> map = new HashMap<String, String>();
        // Form keys are the request parameter names. province_id takes its value from pro_id, and
        // rmark is sent as an empty string when the remark is empty.
        map.put("kehu_id", plantCreate.kehu_id);
        map.put("address", plantCreate.address);
        map.put("goods", goods);
        map.put("rmark", TextUtils.isEmpty(plantCreate.rmark) ? "" : plantCreate.rmark);
        map.put("ship_id", plantCreate.ship_id);//方式
        map.put("name", plantCreate.name);//收件人姓名
        map.put("mobile", plantCreate.mobile);//收件人电话
        map.put("agent_code", plantCreate.agent_code);
        map.put("fa_name", plantCreate.fa_name);
        map.put("fa_mobile", plantCreate.fa_mobile);
        map.put("province_id", plantCreate.pro_id);
        map.put("city_id", plantCreate.city_id);
        presenter.commitCreate(map);
    }

    public PlantThreeStepPresenter buildPresenter() {
        return new PlantThreeStepPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_three_step;
    }

}
