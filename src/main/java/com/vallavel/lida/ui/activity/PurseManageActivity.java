/*
 * Runs the screen that transfers an entered amount to a chosen agent and shows the reward it
 * earns. An agent comes from the intent extras or from the picker started with request 1234.
 * Choosing one loads the agent's rates through the presenter, and showInterest stores them. Typing
 * an amount, or goods rows summed by messageHandler, drives calculateReward. Confirming opens a
 * dialog whose callback runs submit, which needs fingerprint or picture-lock checks when enabled.
 * A successful transfer opens a result screen with request 1111, and its return passes the trimmed
 * user_amount back and finishes.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseLiLv;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseZhuanZhang;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.presenter.PurseManagePresenter;
import com.vallavel.lida.ui.mvp.view.ElectronicPurseView;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.PurseChiefGoodsView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.FingerprintDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.AppManager;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 钱袋 管理
 */

public class PurseManageActivity extends BaseActivity implements ElectronicPurseView, DialogButtonTwoBack {

    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.imgavator)
    CircleImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    @BindView(R.id.lay_no_choose)
    LinearLayout layNoChoose;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.message)
    MessageAlertView messageAlertView;
    @BindView(R.id.rela_has_info)
    RelativeLayout relaHasInfo;

    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    //输入金额
    @BindView(R.id.edit_count)
    EditText editCount;
    //换算成元宝
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.linear_money)
    LinearLayout linearMoney;

    /**
     * Reward shown for the current amount, as a two-decimal string; null means there is no valid
     * amount, and the confirm button does nothing while it is null.
     */
    private String rewardText = null;
    /**
     * Current transfer amount as text, set by the watcher or showRewardAmount; transfer sends this
     * value, not the field's live text.
     */
    String amount = "";

    String id = "";
    String avatar = "";
    String name = "";
    String license = "";
    String phone = "";
    String gradeName = "";
    private String grade;
    /**
     * Empty until showInterest runs; while empty the watcher asks for rates instead of
     * calculating.
     */
    String probability = "";
    /**
     * Set when a calculation waits for rates, so showInterest runs calculateReward once they
     * arrive.
     */
    boolean needCalc = false;
    private String coin = "";

    @BindView(R.id.rect_ensure)
    Button rectEnsure;

    /**
     * needPicture and fingerprintEnabled come from showPurseUserPwd and choose which check submit
     * runs before transferring.
     */
    private boolean needPicture = false;
    private boolean fingerprintEnabled = false;
    private FingerprintIdentify fingerprintIdentify;
    private String secretKey = null;
    /**
     * "1" opens the agent picker at start; any other value expects agent fields in the extras.
     */
    private String type = "1";

    /**
     * From the rates' is_input flag; when true the manual amount row stays hidden after an agent
     * is picked.
     */
    private boolean isInput = false;
    private boolean agentSelected = false;//代理是否已经选择

    boolean shouldFetchRate = true;

    private String userAmount;  //转账后返回的 user_amount，用于在setResult时传回

    /**
     * Base64-decodes the message, reads it as UTF-8 and keeps the text after the first
     * replaceStr.length() characters as secretKey, which submit hands to FingerprintDialog.
     */
    private void decodeSecret(String msg) {
        if (msg != null) {
            if (msg == null) {
                return;
            }
            try {
                byte[] asBytes = Base64.decode(msg.getBytes(), Base64.DEFAULT);
                String encodeStr = new String(asBytes, "utf-8");
                String replaceStr = "acmeco";
                secretKey = encodeStr.substring(replaceStr.length(), encodeStr.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the amount field with the integer part and dot at 20dp and the decimals at 15dp; for
     * "12.50" the spans are 0..3 and 3..5. Setting the text fires the watcher, which recalculates
     * the reward. Amounts without a dot or starting with one are ignored.
     */
    private void showRewardAmount(String amount) {
        if (!TextUtils.isEmpty(amount) && amount.length() > 0 && amount.contains(".")) {
            int indexDot = amount.indexOf(".");

            if (indexDot > 0) {
                Spannable WordtoSpan = new SpannableString(amount);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(20, true), 0, indexDot + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(15, true), indexDot + 1, amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                editCount.setText(WordtoSpan);
                editCount.setSelection(amount.length());
                this.amount = amount;
            }
        }

    }

    /**
     * Last raw reward from calculateReward, before rounding to the two-decimal rewardText.
     */
    private double reward;

    /**
     * 计算返利值
     */
    private void calculateReward() {
        if (TextUtils.isEmpty(probability)) {  //获取不到利率 退出计算
            return;
        }

        if (TextUtils.isEmpty(amount)) { //输入金额为空 退出计算
            return;
        }

        double probability = Double.parseDouble(this.probability); //返利率
        double amount = Double.parseDouble(this.amount);  //输入金额
        double priceDiff = Double.parseDouble(this.priceDiff);
        double highPrice = Double.parseDouble(this.highPrice);

        // Reward is amount * priceDiff / highPrice; for amount 100, priceDiff 2 and highPrice 30
        // it is 6.6667.
        reward = Double.parseDouble(amount + "") * priceDiff / highPrice;// 按价差换算成元宝
        // Taking 0.005 off before %.2f rounding drops the third decimal instead of rounding it, so
        // 6.6667 becomes 6.6617 and prints as "6.66".
        String rewardStr = String.format("%.2f", reward - 0.005);

        // The subtraction pushes a zero or sub-cent reward below zero, so these cases are shown as
        // 0.00.
        if (reward == 0 || Double.parseDouble(rewardStr) == 0) {
            rewardStr = "0.00";
        }

        tvGetMoney.setText("奖励" + rewardStr + "元宝");

        this.rewardText = rewardStr;
    }

    @Override
    public PurseManagePresenter createPresenter() {
        return new PurseManagePresenter();
    }

    @Override
    public void initListeners() {
        // Result comes back in onActivityResult under request 1234.
        layInfo.setOnClickListener(v -> ActivityNavigator.startActivityForResult((Activity) getContext(), NewMyTeamAgentActivity.class, 1234));

        // Only a hint: with an agent chosen the tap does nothing here.
        linearMoney.setOnClickListener(view -> {
            if (!agentSelected) {
                ToastUtils.show(getContext(),"请先选择代理");
                return;
            }
        });

        // Checks each edit, fixes the text, and either recalculates the reward or greys out the
        // confirm button.
        editCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String inputText = s.toString();

                // The length check comes first so a lone "." never reaches parseDouble.
                if (TextUtils.isEmpty(inputText) || inputText.equals("0") || (inputText.length() == 1 && inputText.equals(".")) || Double.parseDouble(inputText) <= 0) {
                    rewardText = null;
                    rectEnsure.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    return;
                } else {
                    //小数点后最多保留两位
                    if (s.toString().contains(".")) {
                        // Keeps at most two decimals: "1.234" has three digits after the dot at
                        // index 1, so it becomes "1.23". setText runs this watcher again on the
                        // shortened text.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                            editCount.setText(s);
                            editCount.setSelection(s.length());
                        }
                    }
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        editCount.setText(s);
                        editCount.setSelection(2);
                    }

                    // A leading zero not followed by a dot is cut back to "0", so "05" becomes "0"
                    // and the next pass greys the button.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            editCount.setText(s.subSequence(0, 1));
                            editCount.setSelection(1);
                            return;
                        }
                    }
                }

                // Read from the field rather than s so any correction above is used.
                amount = editCount.getText().toString();

                if (!TextUtils.isEmpty(amount)) {
                    // Without rates the reward can't be computed yet; needCalc makes showInterest
                    // compute it once getInterest returns.
                    if (TextUtils.isEmpty(probability)) {
                        needCalc = true;
                        ((PurseManagePresenter) presenter).getInterest(id, grade);   //获取相关利率 -> 再计算返利数值
                    } else {
                        calculateReward();                                 //计算数值积分
                    }
                    rectEnsure.setBackgroundResource(R.drawable.btn_common_commit);
                } else {
                    rewardText = null;
                    rectEnsure.setBackgroundColor(Color.parseColor("#e6e6e6"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Checks the amount, agent id and reward text before asking for confirmation; the transfer
        // itself starts from submit.
        rectEnsure.setOnClickListener(view -> {
            String input = editCount.getText().toString();
            if (TextUtils.isEmpty(input) || input.equals(".")) {
                return;
            }
            if (Double.parseDouble(input) <= 0) {
                return;
            }
            if (TextUtils.isEmpty(id)) {
                return;
            }
            if (rewardText == null) {
                return;
            }
            double rewardValue = Double.parseDouble(rewardText);
            DialogModelEntity dialogModelEntity = new DialogModelEntity(name, amount, rewardText);
            String content;
            // The reward part of the message is added only when the reward is above zero.
            if (rewardValue > 0) {
                content = getContext().getString(R.string.zhuan_yuanbao_sure_1) + name + amount
                        + getContext().getString(R.string.zhuan_yuanbao_sure_2) + rewardText
                        + getContext().getString(R.string.currency)
                        + getContext().getString(R.string.zhuan_yuanbao_sure_3);
            } else {
                content = getContext().getString(R.string.zhuan_yuanbao_sure_1) + name + amount
                        + getContext().getString(R.string.currency);
            }
            // The activity registers itself with CallBackData in initThings, and its
            // buttonTwoBalck runs submit.
            new UnifiedDialog(getContext(), "3", "2", "", content, dialogModelEntity, null,
                    getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null).show();
        });
    }

    /**
     * Sums the value of all goods rows whenever a row sends a message, then writes the total into
     * the amount field. Every child of layGoods is a PurseChiefGoodsView, since showPurseOrders
     * adds only those.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.getData() == null) {
                return;
            }
            int childCount = layGoods.getChildCount();
            double sum = 0;
            for (int i = 0; i < childCount; i++) {
                PurseChiefGoodsView chiefGoodsView = (PurseChiefGoodsView) layGoods.getChildAt(i);
                String xiang = chiefGoodsView.getEditNumXiang().getText().toString();
                String to = chiefGoodsView.getEditNumTo().getText().toString();

                Log.e("Asafa", xiang + "    " + to);

                if (!TextUtils.isEmpty(xiang)) {
                    int box_num = Integer.parseInt(xiang);
                    int xiang_num;
                    // Box count times the row's per-box quantity, or times 36 when that quantity
                    // is empty.
                    if (!TextUtils.isEmpty(chiefGoodsView.getXiang_num())) {
                        xiang_num = box_num * Integer.parseInt(chiefGoodsView.getXiang_num());
                    } else {
                        xiang_num = box_num * 36; //未设置每箱数量时按36计
                    }
                    // Example: 2 boxes of 12 at price 3.5 add 24 * 3.5 = 84, and 5 single units
                    // add 17.5, giving 101.5, which formats as "101.50".
                    sum += xiang_num * Double.parseDouble(chiefGoodsView.goods_price);
                }

                if (!TextUtils.isEmpty(to)) {
                    sum += Integer.parseInt(to) * Double.parseDouble(chiefGoodsView.goods_price);
                }
            }
            DecimalFormat df = new DecimalFormat("0.00");//保留2位小数

            String sum_format = df.format(sum);

            // "0.00" keeps one integer digit, so a zero total formats as "0.00". That case
            // clears the field and shows a zero reward.
            if (sum_format.equals("0.00")) {
                editCount.setText("");
                tvGetMoney.setText("奖励0元宝");
            } else {
                // showRewardAmount fires the watcher, so the reward updates from this total.
                showRewardAmount(sum_format);
            }
        }
    };


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        // With type "1" only coin is read; any other type loads the agent from extras and
        // refreshView fetches its rates.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            if (type.equals("1")) {
                coin = bundle.getString("coin");
            } else {

                avatar = bundle.getString("avator");
                id = bundle.getString("id");
                name = bundle.getString("name");
                license = bundle.getString("license");
                phone = bundle.getString("phone");
                grade = bundle.getString("grade");
                refreshView();
            }
        }
        ((PurseManagePresenter) presenter).getPurseOrders("","1");
        SpannableString s = new SpannableString(getContext().getString(R.string.please_input_transfer_amount_num));
        s.setSpan(new AbsoluteSizeSpan(13, true), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editCount.setHint(new SpannedString(s));
        // Makes buttonTwoBalck receive the confirmation dialog's second button.
        CallBackData.setDialogButtonTwoBack(this);
        // Used by setFingerprintState to check hardware and enrolled fingerprints; its exceptions
        // are ignored.
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
            }
        });

        ((PurseManagePresenter) presenter).getUserPwd();   //获取 我的钱袋 密码设置案例  （是否启用  指纹/图形）  等等

        // With no agent passed in, the picker opens straight away.
        if (type.equals("1")) {
            ActivityNavigator.startActivityForResult((Activity) getContext(), NewMyTeamAgentActivity.class, 1234);
        }

        addRxBus(
                RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                    // Event 2091 with data "1" reloads the password settings; event 2069 with
                    // action "1" starts the transfer, the only place besides submit that does.
                    if (eventMessage.code == 2091) {
                        if (!TextUtils.isEmpty((String) eventMessage.data) && eventMessage.data.equals("1")) {
                            ((PurseManagePresenter) presenter).getUserPwd();
                        }
                    } else if (eventMessage.code == 2069) {
                        String action = (String) eventMessage.data;
                        switch (action) {
                            case "1":
                                DialogUtils.showPleaseWait(getContext());
                                ((PurseManagePresenter) presenter).transfer(amount, id, name, license);//转账
                                break;
                            case "0":
                                ToastUtils.show(PurseManageActivity.this, getString(R.string.cannot_position));
                                break;
                        }
                    }
                }, i -> i.printStackTrace()));

    }

    /**
     * Shows s with the text before the first "(" at 16dp and the rest at 14dp; for "name(code)"
     * the spans are 0..4 and 4..10. "0.00" clears the view, and any failure falls back to plain
     * text.
     */
    public void setAmountText(String s, TextView e) {
        if (s.equals("0.00")) {
            e.setText("");
            return;
        }
        try {
            String str[] = s.split("\\(");
            int length = str[0].length();
            Spannable WordtoSpan = new SpannableString(s);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(16, true), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), length, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            e.setText(WordtoSpan);
        } catch (Exception exception) {
            e.setText(s);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {

            // The picker returns type "-1" when no agent was picked; that keeps the amount row
            // visible and leaves the old agent fields in place.
            Bundle bundle = data.getExtras();
            if (bundle != null) {

                String back_msg = bundle.getString("type");
                Log.e("ASafa", "" + back_msg);
                if (back_msg.equals("-1")) {
                    linearMoney.setVisibility(View.VISIBLE);
                    agentSelected = false;
                    return;
                } else {
                    agentSelected = true;
                }

                // isInput still holds the last rates' flag until showInterest runs for the new
                // agent.
                if (!isInput) {
                    linearMoney.setVisibility(View.VISIBLE);
                } else {
                    linearMoney.setVisibility(View.GONE);
                }

                avatar = bundle.getString("avator");
                id = bundle.getString("id");
                name = bundle.getString("name");
                license = bundle.getString("license");
                phone = bundle.getString("phone");
                grade = bundle.getString("grade");

                // Clearing the field fires the watcher, which greys the button; amount and
                // needCalc are reset so no stale value carries over to the new agent.
                if (!TextUtils.isEmpty(editCount.getText().toString())) {
                    editCount.setText(null);
                }

                amount = "";

                this.needCalc = false;

                refreshView();
            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {

            // Trims user_amount to at most two decimals: "12.3456" has its dot at index 2 and
            // length 7 > 5, so it becomes "12.34". userAmount was set in showTransfer before the
            // result screen opened.
            String newAmount = userAmount;
            if (userAmount.contains(".")) {
                int indexOf = userAmount.indexOf(".");
                if (userAmount.length() > indexOf + 3) {
                    newAmount = userAmount.substring(0, indexOf + 3);
                }
            }

            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("user_amount", newAmount).getBundle()));
            finishActivity();

        }
    }

    /**
     * Requests rates only when both id and grade are known, then renders the agent and swaps the
     * empty panel for the info panel.
     */
    private void refreshView() {

        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(grade)) {
            ((PurseManagePresenter) presenter).getInterest(id, grade);
        }
        if (!TextUtils.isEmpty(amount)) {
            rectEnsure.setBackgroundColor(Color.parseColor("#FE6A77"));
        } else {
            rectEnsure.setBackgroundColor(Color.parseColor("#e6e6e6"));
        }

        fillInfo(); //渲染 代理信息到页面

        relaHasInfo.setVisibility(View.VISIBLE);
        layNoChoose.setVisibility(View.GONE);
    }


    /**
     * Runs when the confirmation dialog's second button is pressed.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        submit();
    }


    @Override
    public void onPurseRefresh() {  //刷新整个页面，清除当前数据
        ((PurseManagePresenter) presenter).getPurseOrders(grade, "1");
        relaHasInfo.setVisibility(View.GONE);
        layNoChoose.setVisibility(View.VISIBLE);
        linearMoney.setVisibility(View.VISIBLE);
        editCount.setText("");
        tvGetMoney.setText("");

        this.rewardText = null;
        this.avatar = "";
        this.id = "";
        this.name = "";
        this.license = "";
        this.phone = "";
        this.grade = "";
    }

    /**
     * 选择代理成功渲染
     */

    private void fillInfo() {
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.load(getContext(), avatar, imgAvator, 100, 100);
        }

        if (TextUtils.isEmpty(license)) {
            // An empty license is replaced by a fixed code so the name line still has a "(...)"
            // part.
            license = "mync1234";
        }

        setAmountText(name + "(" + license + ")", tvUsername);
        tvPhone.setText(phone);
        showGrade();
    }

    private void showGrade() {
        String info = "";
        // Maps grade codes "1" to "7" to labels; any other value leaves tvGrade unchanged, and
        // only "1" also sets gradeName.
        switch (grade) {
            case "1":
                gradeName = "品牌";
                info = "品牌";
                tvGrade.setText(info);
                break;
            case "2":
                info = "董事";
                tvGrade.setText(info);
                break;
            case "3":
                info = "总监";
                tvGrade.setText(info);
                break;
            case "4":
                info = "一级";
                tvGrade.setText(info);
                break;
            case "5":
                info = "二级";
                tvGrade.setText(info);
                break;
            case "6":
                info = "三级";
                tvGrade.setText(info);
                break;
            case "7":
                info = "特约";
                tvGrade.setText(info);
                break;
        }
    }

    //------------------> 数据的监听回调部分  <--------------------------


    public void submit() {

        // Fingerprint takes priority; picture lock is used alone only when fingerprint is off, and
        // with neither the transfer starts at once.
        if (fingerprintEnabled) {
            String typeId;
            typeId = (fingerprintEnabled) ? "1" : null;
            // With both checks on, typeId is "4", otherwise "1".
            typeId = (needPicture) ? "4" : typeId;
            Log.e("Asfafkjas", "setSubmit:" + typeId);
            new FingerprintDialog(PurseManageActivity.this, typeId, secretKey).show();
            return;
        } else if (needPicture) {
            // Opens the picture lock with type "2"; the transfer does not start here.
            ActivityNavigator.startActivityWithBundle(this, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
            return;
        }
        // The wait dialog is closed in showTransfer.
        DialogUtils.showPleaseWait(getContext());
        ((PurseManagePresenter) presenter).transfer(amount, id, name, license);//转账

    }

    /**
     * Turns fingerprint off when the device has no usable hardware or enrolled fingerprint, in
     * which case the alert is left as it is; otherwise state 0 turns it off and any other value
     * turns it on.
     */
    public void setFingerprintState(int state) {
        if (fingerprintIdentify == null) {
            return;
        }
        if (!fingerprintIdentify.isHardwareEnable() || !fingerprintIdentify.isRegisteredFingerprint()) {
            fingerprintEnabled = false;
            return;
        } else if (state == 0) {
            fingerprintEnabled = false;
        } else {
            fingerprintEnabled = true;
        }
        // The alert prompting to set up an extra check shows only when neither check is active.
        if (!fingerprintEnabled && !needPicture) {
            messageAlertView.getTv().setText(getContext().getString(R.string.setting_auxiliary_verification));
            messageAlertView.setVisibility(View.VISIBLE);
        } else {
            messageAlertView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showTransfer(int status, String msg, ElectronicPurseZhuanZhang zhuanzhang) {

        DialogUtils.dismiss();

        // On success the returned user_amount is kept for request 1111's result; otherwise the
        // server message is shown.
        if (status == 1) {

            userAmount = zhuanzhang.user_amount;

            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), TransferSuccessActivity.class
                    , new BundleBuilder().put("amount_coin", zhuanzhang.amount_coin).put("user_amount", userAmount).put("fanli_coin", zhuanzhang.fanli_coin).put("user_name", zhuanzhang.user_name).put("user_avator", "").put("agent_code", license).getBundle()
                    , 1111);
        } else {
            ToastUtils.show(getContext(), msg);
        }
    }


    @Override
    public void showPurseMessage(String message) {
        decodeSecret(message);
    }

    private String priceDiff;
    private String highPrice;

    /**
     * Stores the rate fields for calculateReward, reloads the goods rows as list type "2" for the
     * grade, and sets whether manual input is allowed. A calculation waiting on needCalc runs at
     * the end.
     */
    @Override
    public void showInterest(ElectronicPurseLiLv bean) {

        //选择某个必选品牌或产品 的抽拉数量列表 item
        ((PurseManagePresenter) presenter).getPurseOrders(grade,"2");

        probability = bean.probability;

        priceDiff = bean.cha_price;
        highPrice = bean.h_price;

        // is_input "0" shows the manual amount row; any other value hides it.
        if (bean.is_input.equals("0")) {
            linearMoney.setVisibility(View.VISIBLE);
            isInput = false;
        } else {
            linearMoney.setVisibility(View.GONE);
            isInput = true;
        }
        editCount.setHint("0.00");
        layGoods.setVisibility(View.VISIBLE);

        if (!needCalc) return;
        calculateReward();
    }


    @Override
    public void showPurseOrders(ArrayList<EleOrderGoods.DataBean> data, String type) {
        // An empty or null list leaves the current rows in place; otherwise they are rebuilt and
        // each row reports edits through messageHandler.
        if (data != null && data.size() > 0) {
            layGoods.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                PurseChiefGoodsView chiefGoodsView = new PurseChiefGoodsView(getContext());
                layGoods.addView(chiefGoodsView);
                // List type "1" fills rows through setNoData, any other type through setData.
                if (type.equals("1")) {
                    chiefGoodsView.setNoData(data.get(i), messageHandler);
                } else {
                    chiefGoodsView.setData(data.get(i), messageHandler);
                }
            }
        }
    }

    @Override
    public void showPurseUserPwd(UserPwdEntity bean) {
        // setFingerprintState(1) can switch fingerprint back off when the device can't use it.
        if (bean.passwordCodeTwo == 1) {
            fingerprintEnabled = true;
            setFingerprintState(1);
        } else {
            fingerprintEnabled = false;
        }
        // Picture lock also requests the purse message, whose decoded key is stored by
        // showPurseMessage.
        if (bean.passwordCodeThree == 1) {
            needPicture = true;
            ((PurseManagePresenter) presenter).getPurseMessage("3");
        } else {
            needPicture = false;
        }
        if (!fingerprintEnabled && !needPicture) {
            messageAlertView.getTv().setText(getContext().getString(R.string.setting_auxiliary_verification));
            messageAlertView.setVisibility(View.VISIBLE);
        } else {
            messageAlertView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_purse_manage;
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over ll, then sets its color to white.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes this activity from AppManager before finishing; returning false leaves
        // other keys to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }

}
