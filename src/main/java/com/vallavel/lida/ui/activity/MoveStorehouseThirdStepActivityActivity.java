/*
 * Third step of a move to another store: it shows the chosen store and the goods passed from step
 * two, then sends the move through AccountPresenter.moveHome2. The goods arrive as a serialized
 * list under "goods". showGoods turns them into goodsDetails, which is posted as a Gson JSON array
 * together with storeId and storeName. Because submitMode is "1", a submit first goes through
 * whatever verification showUserPwd enabled after loadPassword. An RxBus event of type 2069 with
 * value "1" then sends the move, and showPasswordResult either opens MoveSuccessActivity or shows
 * the error. Event 2088 closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AccountPresenter;
import com.vallavel.lida.ui.mvp.view.PasswordView;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.MoveStorehouseGoodsEnsureView;
import com.vallavel.lida.ui.widget.dialog.FingerprintDialog;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MoveStorehouseThirdStepActivityActivity extends BaseActivity implements PasswordView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_avator)
    ImageView imgAvator;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    @BindView(R.id.rb_ensure)
    RectButton rbEnsure;
    @BindView(R.id.message)
    MessageAlertView message;
    /**
     * goodsList holds the deserialized step-two payload. goodsDetails is what gets sent: one
     * goods_id/xiang_num/he_num map per goods, added by showGoods.
     */
    private List<Map<String, String>> goodsList;
    List<Map> goodsDetails = new ArrayList<>();
    Map<String, String> goodsDetail = new HashMap<>();
    ArrayList<Map<String, String>> pendingGoods = new ArrayList<>();
    private FingerprintIdentify fingerprintIdentify;
    /**
     * canSubmit blocks repeated taps. The ensure button clears it, and a Timer sets it back after
     * 4 seconds.
     */
    boolean canSubmit = true;

    /**
     * After showGoods these hold the counts of the last goods in the list. They are used only to
     * build the success title.
     */
    String xiangNum;
    String heNum;
    private String storeName, storeId;


    /**
     * "1" routes submit through submitWithVerification. Any other value shows a progress dialog
     * and sends at once.
     */
    String submitMode = "1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_storehouse_third_step;
    }
    /**
     * Grades 1 to 7 select the matching leve drawable. Any other number leaves the icon unchanged,
     * an empty grade does nothing, and non-numeric text throws NumberFormatException.
     */
    private void setGradeIcon(String grade) {

        if (!TextUtils.isEmpty(grade)) {
            int g = Integer.parseInt(grade);
            switch (g) {
                case 1:
                    ivGrade.setImageResource(R.drawable.leve1);
                    break;
                case 2:
                    ivGrade.setImageResource(R.drawable.leve2);
                    break;
                case 3:
                    ivGrade.setImageResource(R.drawable.leve3);
                    break;
                case 4:
                    ivGrade.setImageResource(R.drawable.leve4);
                    break;
                case 5:
                    ivGrade.setImageResource(R.drawable.leve5);
                    break;
                case 6:
                    ivGrade.setImageResource(R.drawable.leve6);
                    break;
                case 7:
                    ivGrade.setImageResource(R.drawable.leve7);
                    break;
            }
        }

    }

    /**
     * Rebuilds layGoods with one MoveStorehouseGoodsEnsureView per goods and appends the matching
     * map to goodsDetails. goodsDetails is only appended to, never reset, and initThings runs this
     * once. A null or empty goodsList draws nothing.
     */
    private void showGoods() {
        if (goodsList != null && goodsList.size() > 0) {
            layGoods.removeAllViews();
            for (int i = 0; i < goodsList.size(); i++) {
                Map<String, String> map = goodsList.get(i);
                String goodId = map.get("goods_id");
                String xang = map.get("xiang_num");
                String he = map.get("he_num");
                // Overwritten on every pass. Example: two goods with xiang "2" and then "5" leave
                // xiangNum at "5".
                xiangNum = xang;
                heNum = he;
                // one entry per goods, so each is sent with its own counts
                goodsDetail = new HashMap<>();
                goodsDetail.put("goods_id", goodId);
                goodsDetail.put("xiang_num", xang);
                goodsDetail.put("he_num", he);
                goodsDetails.add(goodsDetail);
                MoveStorehouseGoodsEnsureView view = new MoveStorehouseGoodsEnsureView(getContext());
                layGoods.addView(view);
                view.setData(map);
            }
        }
    }


    /**
     * Both flags start false. showUserPwd sets them, and updateFingerprintState can turn
     * fingerprintEnabled off again.
     */
    private boolean pictureLockEnabled = false;
    private boolean fingerprintEnabled = false;

    public void submit() {
        if (submitMode.equals("1")) { //进入安全验证流程
            submitWithVerification();
        } else {
            DialogUtils.showProgress(getContext(), getString(R.string.Requesting_please_wait));
            Gson gson = new Gson();
            String json = gson.toJson(goodsDetails);
            ((AccountPresenter) presenter).moveHome2(storeId, json, storeName);
        }
    }


    private String verifyToken = null;

    /**
     * Fingerprint takes precedence. Its dialog gets mode "1", or "4" when picture lock is also on,
     * plus the verifyToken from showPwdError, which may still be null. With only picture lock on,
     * PictureLockActivity is started with type "2" and nothing is sent here. With neither on, the
     * move is sent directly, without the progress dialog that submit shows.
     */
    private void submitWithVerification() {
        if (fingerprintEnabled) {
            String string = "";
            if (fingerprintEnabled) {
                string = "1";
            }
            if (pictureLockEnabled) {
                string = "4";
            }
            FingerprintDialog fingerprintDialog = new FingerprintDialog(MoveStorehouseThirdStepActivityActivity.this, string, verifyToken);
            fingerprintDialog.show();
        } else if (pictureLockEnabled) {
            ActivityNavigator.startActivityWithBundle(this, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(goodsDetails);
            ((AccountPresenter) presenter).moveHome2(storeId, json, storeName);
        }
    }


    /**
     * Fingerprint counts as enabled only if the hardware works and a fingerprint is registered. On
     * that early return, the visibility of the message view is left as it was. Otherwise op 0
     * turns it off and any other value turns it on. The message view is shown only when both
     * methods are off.
     */
    public void updateFingerprintState(int op) {
        if (!fingerprintIdentify.isHardwareEnable() || !fingerprintIdentify.isRegisteredFingerprint()) {
            fingerprintEnabled = false;
            return;
        }

        if (op == 0) {
            fingerprintEnabled = false;
        } else {
            fingerprintEnabled = true;
        }

        if (!fingerprintEnabled && !pictureLockEnabled) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPasswordResult(int isOK, String msg, String verifyToken) {
        DialogUtils.dismiss();
        if (1 == isOK) {
            String str = "";
            if (!TextUtils.isEmpty(xiangNum) && !xiangNum.equals("0")) {
                if (!TextUtils.isEmpty(heNum) && !heNum.equals("0")) {
                    str = "移仓至  " + storeName + "  青汁" + xiangNum + getString(R.string.boxs) + heNum + getString(R.string.box);
                } else {
                    str = "移仓至  " + storeName + "  青汁" + xiangNum + getString(R.string.boxs);
                }
            } else {
                str = "移仓至  " + storeName + "  青汁" + heNum + getString(R.string.box);
            }
            ActivityNavigator.startActivityWithBundle(getContext(), MoveSuccessActivity.class, new BundleBuilder().put("title", str).getBundle());
        } else {
            if (msg.equals(getString(R.string.bind_the_cell_phone_number))) {
                InfoHintsDialog dialog = new InfoHintsDialog(getContext(), "goPhone");
                dialog.show();
            } else {
                ToastUtils.show(getContext(), msg);
            }
        }
    }

    @Override
    public void showUserPwd(UserPwdEntity info) {
        // Even when passwordCodeTwo is 1, updateFingerprintState(1) can turn fingerprint back off
        // if the device has no usable hardware or no registered fingerprint.
        if (info.passwordCodeTwo == 1) {
            fingerprintEnabled = true;
            updateFingerprintState(1);
        } else {
            fingerprintEnabled = false;
        }
        if (info.passwordCodeThree == 1) {
            pictureLockEnabled = true;
            ((AccountPresenter) presenter).loadInfoData("3");
        } else {
            pictureLockEnabled = false;
        }
        // This only shows the message view. Hiding it is left to updateFingerprintState and to
        // onActivityResult.
        if (!fingerprintEnabled && !pictureLockEnabled) {
            message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPwdError(String mKeyResult3) {
        // Base64-decodes the value, reads it as UTF-8, and keeps everything after the first
        // "vendor".length() (6) characters as verifyToken for the fingerprint dialog. Decoded text
        // shorter than 6 characters throws StringIndexOutOfBoundsException.
        if (mKeyResult3 != null && mKeyResult3 != null) {
            try {
                byte[] base64 = Base64.decode(mKeyResult3.getBytes(), Base64.DEFAULT);
                String content = new String(base64, "utf-8");
                verifyToken = content.substring("vendor".length(), content.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 101 hides the message view and reloads the password settings, so
        // the two flags are set again through showUserPwd.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (message != null) {
                        message.setVisibility(View.GONE);
                        ((AccountPresenter) presenter).loadPassword();
                    }
                    break;

            }
        }

    }

    public AccountPresenter newPresenter() {
        return new AccountPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {

        // Each accepted tap blocks submits for 4 seconds, whatever the outcome. The TimerTask runs
        // on the Timer's own thread and then cancels the timer to end that thread.
        rbEnsure.setOnClickListener(view -> {
            if (canSubmit) {
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        canSubmit = true;
                        t.cancel();
                    }
                }, 4000);
                canSubmit = false;
                submit();
            } else {
                ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
            }

        });


    }

    @Override
    protected void initThings(Bundle bundle) {

        titleBar.setView(this);
        ((AccountPresenter) presenter).loadPassword();
        // Exceptions reported by the fingerprint library are dropped by the empty listener.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {

            @Override
            public void onCatchException(Throwable throwable) {

            }
        });
        // Without extras nothing is shown, storeId and storeName stay null, and goodsDetails stays
        // empty.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            storeName = b.getString("name");
            storeId = b.getString("id");
            String phone = b.getString("phone");
            String level = b.getString("level");
            String code = b.getString("code");
            String goods = b.getString("goods");
            tvName.setText(storeName);
            tvPhone.setText(phone);
            tvCode.setText("(" + code + ")");
            setGradeIcon(level);
            // If deserialization throws, goodsList stays null, showGoods draws nothing, and a
            // later submit sends an empty JSON array.
            try {
                goodsList = OrmliteSaveUntil.String2SceneList(goods);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            showGoods();
        }

        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Value "1" sends the move with the same arguments as a direct submit. "0"
                    // shows the cannot_position toast, and any other value is ignored.
                    if (eventMessage.type == 2069) {
                        String code = eventMessage.value;
                        if (code.equals("1")) {
                            Gson gson = new Gson();
                            String json = gson.toJson(goodsDetails);
                            ((AccountPresenter) presenter).moveHome2(storeId, json, storeName);
                        } else if (code.equals("0")) {
                            ToastUtils.show(MoveStorehouseThirdStepActivityActivity.this, getString(R.string.cannot_position));
                        }
                    } else if (eventMessage.type == 2088) {
                        finish();
                        App.getInstance().removeActivity(this);
                    }
                }, Throwable::printStackTrace));
    }

}
