/*
 * Confirms a cloud-warehouse order and sends it through DepotOrderPresenter, in one of two modes
 * chosen by the "type" extra. initThings copies the intent extras into fields and deserialises the
 * goods list. For type "0" it requests the fee breakdown, which returns through showPayMoneys. For
 * type "1" it shows the receiver's team info and requests the user's lock settings, which return
 * through showUserPwd and set fingerprintAvailable and signLockCode. Commit with type "1" runs
 * commitOrder, which puts editDepot behind a fingerprint dialog or pattern-lock screen; other
 * types call submitAddressOrder at once. Results arrive through PayView callbacks, activity
 * results and RxBus events.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.presenter.DepotOrderPresenter;
import com.vallavel.lida.ui.mvp.view.PayView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.PayMoneys;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.vallavel.lida.ui.widget.SingleRadioView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.vallavel.lida.ui.widget.dialog.FingerprintDialog;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//云仓提交订单
public class CloudCommitSendGoodsActivity extends BaseActivity implements PayView, DialogButtonTwoBack {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.linear_money)
    LinearLayout linearMoney;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.singleradioview)
    SingleRadioView singleradioview;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.team_info)
    MyTeamView teamInfo;
    @BindView(R.id.lay_per_info)
    LinearLayout layPerInfo;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lin_gift)
    LinearLayout linGift;
    @BindView(R.id.lin_count)
    LinearLayout linCount;
    @BindView(R.id.message)
    MessageAlertView message;
    /**
     * Filled from the intent extras in initThings; customerId, goodsInfo and receiverName are also
     * the three arguments of every editDepot call.
     */
    private String customerId;
    private String receiverName;
    private String mobile;
    /**
     * Region ids are passed straight to the presenter. They start as "", but extras.getString can
     * overwrite them with null, so initThings resets them to "" before the calls that send them.
     */
    private String province_id = "";
    private String city_id = "";
    private String dir_id = "";
    private String address;
    private String goodsInfo;
    private List<GoodsItem> goodsList;
    ArrayList<HashMap> mapList = new ArrayList<>();
    /**
     * Mode switch: "1" is the flow with lock checks, and "0" also fetches fees and reads the
     * shipper fields. It keeps this default only when the intent has no extras, since initThings
     * otherwise overwrites it with the "type" extra.
     */
    private String type = "0";
    private String to_phone;
    /**
     * Shipper id, name and mobile are read only for type "0"; otherwise they stay "" when handed
     * to submitAddressOrder.
     */
    private String shipId = "";
    private String faName = "";
    private String faMobile = "";
    //接收方的等级
    private int toBrandLevel;

    //支持指纹解锁
    private boolean fingerprintAvailable = false;
    /**
     * Created only in the type "1" branch of initThings. updateFingerprintStatus dereferences it,
     * and in this code that method runs only through showUserPwd after loadUserPwd, which is also
     * issued only on that branch.
     */
    private FingerprintIdentify fingerprintIdentify;
    //手势解锁
    private boolean signLockCode = false;
    /**
     * Set by decodeToken from the showPayError message and handed to FingerprintDialog; it stays
     * null until that callback has run.
     */
    private String password = null;

    /**
     * Chooses how a type "1" commit is authorised. lockType becomes "1" for fingerprint and "4"
     * for pattern lock. With both on it ends as "4", yet the fingerprint dialog still opens,
     * because fingerprintAvailable is checked first. With only the pattern lock,
     * PictureLockActivity opens with type "2"; with neither, editDepot runs straight away.
     */
    public void commitOrder() {
        String lockType = null;
        if (fingerprintAvailable) {
            lockType = "1";
        }
        if (signLockCode) {
            lockType = "4";
        }
        if (fingerprintAvailable) {
            new FingerprintDialog(CloudCommitSendGoodsActivity.this, lockType, password).show();
        } else {
            if (signLockCode) {
                ActivityNavigator.startActivityWithBundle(this, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
            } else {
                ((DepotOrderPresenter) presenter).editDepot(customerId, goodsInfo, receiverName);
            }
        }
    }

    /**
     * Applies the server's fingerprint setting only when the device has fingerprint hardware and
     * an enrolled finger; otherwise fingerprint stays off whatever status says.
     */
    public void updateFingerprintStatus(int status) {
        if (fingerprintIdentify.isHardwareEnable() && fingerprintIdentify.isRegisteredFingerprint()) {
            // Status 0 turns fingerprint off; any other value, such as the 1 passed by
            // showUserPwd, turns it on.
            if (status == 0) {
                fingerprintAvailable = false;
            } else {
                //开启指纹功能
                fingerprintAvailable = true;
            }
            // The message view appears when no lock method is on; on the outer else branch its
            // visibility is left as it was.
            if (fingerprintAvailable == false && signLockCode == false) {
                message.setVisibility(View.VISIBLE);
            } else {
                message.setVisibility(View.GONE);
            }
        } else {
            fingerprintAvailable = false;
        }

    }


    /**
     * With no gift price (empty or "0"), the gift and count rows are hidden and ship_fee is shown
     * with its courier and packing parts. When the "Depot" preference is 2, amounts carry an "RM"
     * suffix; otherwise they use the R.string.element unit.
     */
    @Override
    public void showPayMoneys(PayMoneys entity) {
        if (TextUtils.isEmpty(entity.liwu_price) || entity.liwu_price.equals("0")) {
            if (SpUtils.getInt("Depot") == 2) {
                linGift.setVisibility(View.GONE);
                linCount.setVisibility(View.GONE);
                tvPay.setText(entity.ship_fee + "RM" + getContext().getString(R.string.left_parenthesis) + getContext().getString(R.string.courier_fees) + entity.kuaidi_fee + "RM" + "+" + getContext().getString(R.string.packing) + entity.baozhuang_fee + "RM" + getContext().getString(R.string.right_parenthesis));
            } else {
                linGift.setVisibility(View.GONE);
                linCount.setVisibility(View.GONE);
                tvPay.setText(entity.ship_fee + getContext().getString(R.string.element) + getContext().getString(R.string.left_parenthesis) + getContext().getString(R.string.courier_fees) + entity.kuaidi_fee + getContext().getString(R.string.element) + "+" + getContext().getString(R.string.packing) + entity.baozhuang_fee + getContext().getString(R.string.element) + getContext().getString(R.string.right_parenthesis));
            }
        } else {
            // With a gift price, both rows show, and the headline becomes courier plus packing
            // rather than ship_fee; ship_fee moves into the count row.
            linGift.setVisibility(View.VISIBLE);
            linCount.setVisibility(View.VISIBLE);
            // A fee that is not a number makes parseDouble throw, and the empty catch swallows it,
            // leaving the texts unchanged while the rows are already visible.
            try {
                double kuaidi = Double.parseDouble(entity.kuaidi_fee);
                double baozhuang = Double.parseDouble(entity.baozhuang_fee);
                double total = 0;
                total = total + baozhuang + kuaidi;
                // Rounds to two decimals by formatting and parsing back: courier 12.5 plus packing
                // 3.333 gives 15.833, formatted "15.83", parsed to 15.83.
                double totalPrice = Double.parseDouble(String.format("%.2f", total));
                // The "RM" branch prints no total before its breakdown, so totalPrice is used only
                // in the other branch.
                if (SpUtils.getInt("Depot") == 2) {
                    tvPay.setText("RM" + getContext().getString(R.string.left_parenthesis) + getContext().getString(R.string.courier_fees) + entity.kuaidi_fee + "RM" + "+" + getContext().getString(R.string.packing) + entity.baozhuang_fee + "RM" + getContext().getString(R.string.right_parenthesis));

                    tvGift.setText("\uffe5" + entity.liwu_price);
                    tvCount.setText("\uffe5" + entity.ship_fee);
                } else {
                    tvPay.setText(totalPrice + getContext().getString(R.string.element) + getContext().getString(R.string.left_parenthesis) + getContext().getString(R.string.courier_fees) + entity.kuaidi_fee + getContext().getString(R.string.element) + "+" + getContext().getString(R.string.packing) + entity.baozhuang_fee + getContext().getString(R.string.element) + getContext().getString(R.string.right_parenthesis));
                    tvGift.setText("\uffe5" + entity.liwu_price);
                    tvCount.setText("\uffe5" + entity.ship_fee);
                }


            } catch (Exception e) {

            }

        }
    }

    /**
     * Reads the lock settings that follow loadUserPwd. passwordCodeTwo 1 asks for fingerprint, but
     * updateFingerprintStatus turns it back off on a device without usable fingerprint.
     * passwordCodeThree 1 enables the pattern lock and asks the presenter for info "3".
     */
    @Override
    public void showUserPwd(UserPwdEntity entity) {
        if (entity.passwordCodeTwo == 1) {
            fingerprintAvailable = true;
            updateFingerprintStatus(1);
        } else {
            fingerprintAvailable = false;
        }
        if (entity.passwordCodeThree == 1) {
            signLockCode = true;
            ((DepotOrderPresenter) presenter).loadInfoData("3");
        } else {
            signLockCode = false;
        }
        // Only ever shows the message view; hiding it happens in updateFingerprintStatus or
        // onActivityResult.
        if (fingerprintAvailable == false && signLockCode == false) {
            message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayStatus(String msg) {
        new UnifiedDialog(getContext(), "0", "1", getString(R.string.prompt), msg, null, null, getString(R.string.confirm), null, null).show();
    }

    /**
     * The text is not displayed; decodeToken treats it as the Base64 payload that carries the
     * password.
     */
    @Override
    public void showPayError(String msg) {
        decodeToken(msg);
    }

    /**
     * Status "1" opens the hint dialog "4" with type as a number; for example, type "1" gives 1,
     * and an empty or null type gives 0. Any other status matches msg against localised strings:
     * low balance opens hint dialog "3", the phone-binding text opens the "goPhone" dialog, and
     * anything else is toasted.
     */
    @Override
    public void showPayDetail(String status, String msg) {
        if ("1".equals(status)) {
            int types = 0;
            if (!TextUtils.isEmpty(type)) {
                types = Integer.parseInt(type);
            }
            DeleteHintsDialog hintsDialog = new DeleteHintsDialog(getContext(), "4", types);
            hintsDialog.show();
        } else {
            if (getContext().getString(R.string.lack_of_balance).equals(msg)) {
                DeleteHintsDialog hintsDialog = new DeleteHintsDialog(getContext(), "3", 3);
                hintsDialog.show();
            } else if (msg.equals(getString(R.string.bind_the_cell_phone_number))) {
                InfoHintsDialog hintsDialog = new InfoHintsDialog(getContext(), "goPhone");
                hintsDialog.show();
            } else {
                ToastUtils.show(getContext(), msg);
            }
        }
    }

    /**
     * Status "1" shows the "moveSuccess" hint with the message; otherwise it applies the same
     * phone-binding dialog or toast as showPayDetail.
     */
    @Override
    public void showPayFailure(String status, String msg) {
        if ("1".equals(status)) {
            InfoHintsDialog hintsDialog = new InfoHintsDialog(getContext(), "moveSuccess", msg);
            hintsDialog.show();
        } else {
            if (msg.equals(getString(R.string.bind_the_cell_phone_number))) {
                InfoHintsDialog hintsDialog = new InfoHintsDialog(getContext(), "goPhone");
                hintsDialog.show();
            } else {
                ToastUtils.show(getContext(), msg);
            }
        }

    }

    @Override
    public void clearPayInput() {

    }

    /**
     * Reached for any two-button dialog reporting to CallBackData, since initThings registers this
     * activity there; it closes the screen.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_commit_send_goods;
    }

    /**
     * Every presenter call in this activity casts to DepotOrderPresenter, so createPresenter must
     * keep returning this type.
     */
    public DepotOrderPresenter newPresenter() {
        return new DepotOrderPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleBar.setView(this);
        CallBackData.setDialogButtonTwoBack(this);
        // Without extras, every field keeps its default and type stays "0", so the fee request
        // below still runs with empty values.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            customerId = extras.getString("kehu_id");
            receiverName = extras.getString("name");
            mobile = extras.getString("mobile");
            province_id = extras.getString("province_id");
            city_id = extras.getString("city_id");
            dir_id = extras.getString("dir_id");
            address = extras.getString("address");
            goodsInfo = extras.getString("goods");
            type = extras.getString("type");
            agentCode = extras.getString("agent_code");
            if ("1".equals(type)) {
                // The listener body is empty, so exceptions from the fingerprint library are
                // dropped.
                fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {
                    @Override
                    public void onCatchException(Throwable exception) {

                    }
                });
                toBrandLevel = extras.getInt("to_brandLevel");
                to_phone = extras.getString("to_phone");
                layType.setVisibility(View.GONE);
                layPerInfo.setVisibility(View.VISIBLE);
                teamInfo.setCloud(receiverName, toBrandLevel, to_phone);
                titleBar.setTitle(getString(R.string.confirm_transfer));
                rectCommit.setText(getString(R.string.confirm_transfer));
                //判断手势密码或者指纹
                ((DepotOrderPresenter) presenter).loadUserPwd();
            } else {
                if (type.equals("0")) {
                    shipId = extras.getString("ship_id");
                    faName = extras.getString("fa_name");
                    faMobile = extras.getString("fa_mobile");
                }
            }
            // Empty or null ids become "" so the presenter never receives null here.
            if (TextUtils.isEmpty(shipId)) {
                shipId = "";
            }
            if (TextUtils.isEmpty(city_id)) {
                city_id = "";
            }
            // The goods arrive as one serialised string. If deserialising fails, the exception is
            // only printed and goodsList stays null, leaving the goods view unfilled.
            String string = extras.getString("list");
            try {
                goodsList = OrmliteSaveUntil.String2SceneList(string);
                cloudGoods.setDataPay(goodsList);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Only type "0" requests fees here, with a fixed "1" argument; the reply comes back to
        // showPayMoneys.
        if ("0".equals(type)) {
            if (TextUtils.isEmpty(province_id)) {
                province_id = "";
            }
            if (TextUtils.isEmpty(goodsInfo)) {
                goodsInfo = "";
            }
            if (TextUtils.isEmpty(shipId)) {
                shipId = "";
            }
            Log.e("--ss-", "-province_id=--" + province_id + "/city_id=" + city_id);
            ((DepotOrderPresenter) presenter).submitOrder(province_id, goodsInfo, "1", shipId, agentCode, city_id);
        }


        // Codes 65 and 72 return RESULT_OK and finish, 2052 just finishes, and 2069 carries a
        // status in content. For 2069, "1" sends the transfer via editDepot, "0" shows the
        // out-of-range toast, and any other value does nothing.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 65 || eventMessage.code == 72) {
                setResult(RESULT_OK);
                finishActivity();
            }
            if (eventMessage.code == 2052) {
                finish();
            }
            if (eventMessage.code == 2069) {
                String refer_status = eventMessage.content;
                if (refer_status.equals("1")) {
                    ((DepotOrderPresenter) presenter).editDepot(customerId, goodsInfo, receiverName);
                } else {
                    if (refer_status.equals("0")) {
                        //你的位置不在配送范围内
                        ToastUtils.show(this, getString(R.string.cannot_position));
                    }
                }
            }
        }, throwable -> {
            throwable.printStackTrace();
        }));

    }

    /**
     * Base64-decodes the text as UTF-8, drops the fixed prefix by its length and stores the rest
     * in password. A null string leaves password untouched. Only UnsupportedEncodingException is
     * caught, so invalid Base64, or a decoded text shorter than the prefix, throws out of this
     * method.
     */
    public void decodeToken(String str) {
        if (str != null && str != null) {

            String encryptionJwt = str;

            try {
                byte[] bt = Base64.decode(encryptionJwt.getBytes(), Base64.DEFAULT);
                String base = new String(bt, "utf-8");
                //解码后的内容以固定前缀开头，去掉前缀后即为密码
                String start = "acmeco";
                String sys = base.substring(start.length(), base.length());
                password = sys;
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Comes from the "agent_code" extra and is sent with both submitOrder and submitAddressOrder.
     */
    private String agentCode;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Request 1234 with RESULT_OK only shows the submit toast. Request 101 with RESULT_OK sends
     * the transfer via editDepot when the returned "EditDataSuccess" extra is "1".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ToastUtils.show(getContext(), getString(R.string.submit_order));
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            Bundle extras = data.getExtras();
            if (null != extras) {
                String getIsSuccess = extras.getString("EditDataSuccess");
                if (getIsSuccess.equals("1")) {
                    ((DepotOrderPresenter) presenter).editDepot(customerId, goodsInfo, receiverName);
                }
            }
        } else {
            if (resultCode == RESULT_OK && requestCode == 101) {
                if (message != null)
                    message.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListeners() {
        // Type "1" goes through the lock check in commitOrder; every other type submits the
        // address order directly, with "" as the eighth argument.
        rectCommit.setOnClickListener(v -> {
            if ("1".equals(type)) {
                commitOrder();
            } else {
                ((DepotOrderPresenter) presenter).submitAddressOrder(customerId, receiverName, mobile, province_id, city_id, address, goodsInfo, "", shipId, faName, faMobile, agentCode);
            }

        });
    }


}
