/*
 * Screen where the user picks a recipient and enters xiang and he counts per goods row, then hands
 * the entries to CloudCommitSendGoodsActivity. initThings reads the stored is_daili and daili_type
 * flags. For permitted types it asks the presenter for password settings and the goods list, and
 * the results come back through the DailiDetailView callbacks. showDaili starts a presenter login,
 * and showLogin opens ChoseMyncTeamActivity for request 10001, whose result fills the recipient.
 * submitGoods reads the rows into goodsMaps and goodsItems. collectGoodsJson only appends to those
 * lists, so they must be empty before each read.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.presenter.UserCenterPresenter;
import com.vallavel.lida.ui.mvp.view.DailiDetailView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.DaiLiNameView;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;
import com.vallavel.lida.ui.widget.MyTeamView;
import com.vallavel.lida.ui.widget.cloudGoodsClassView;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class DailiGetGoodsActivity extends BaseActivity implements DailiDetailView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.daili_name)
    DaiLiNameView dailiName;
    @BindView(R.id.rect_next)
    RectButton rectNext;
    @BindView(R.id.l_name)
    LineView lName;
    private String toPhone;
    @BindView(R.id.team_info)
    MyTeamView teamInfo;
    @BindView(R.id.lay_hite)
    LinearLayout layHite;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.cloud_goods_class)
    cloudGoodsClassView cloudGoodsClass;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    /**
     * JSON array from the last collectGoodsJson call, sent as the goods extra on submit.
     */
    String goodsJson;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        SpUtils.getInstance();
        // Both stored values decide the mode. Rows can be submitted only when is_daili is 1 and
        // daili_type is "1" or "3". Any other combination shows hidelinear, hides the submit
        // button and blanks the right title text.
        String daili_type = SpUtils.getValue("daili_type");
        SpUtils.getInstance();
        int daili = SpUtils.getInt("is_daili");
        if (daili == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {
            titleBar.getTvRight().setTextColor(Color.parseColor("#ABBEC8"));
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                dealType = extras.getString("type");
            }

            // A type extra of "2" only swaps the title and button wording; the rest of the flow is
            // unchanged.
            if ("2".equals(dealType)) {
                titleBar.setTitle(getString(R.string.configuration_shifting));
                rectNext.setText(getString(R.string.submission_of_transfer_information));
            }
            ((UserCenterPresenter) presenter).loadUserPwd();
            cloudGoodsClass.setType("2");
            ((UserCenterPresenter) presenter).loadCloudGoods();
        } else {
            hidelinear.setVisibility(View.VISIBLE);
            rectNext.setVisibility(View.GONE);
            titleBar.getTvRight().setText("");
        }

        //初始化
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {
            @Override
            public void onCatchException(Throwable throwable) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daili_get_goods;
    }

    @Override
    public void initListeners() {
        // The right title text opens MoveRecordingsActivity with type "1".
        titleBar.getTvRight().setOnClickListener((v) -> ActivityNavigator.startActivityWithBundle(getContext(), MoveRecordingsActivity.class, new BundleBuilder().put("type", "1").getBundle()));
//      点击选择收件人
        lName.getImgRight().setOnClickListener((v) -> chooseRecipient());
        // The arrow icon, the empty placeholder and the filled recipient card all start the same
        // lookup, so a chosen recipient can be replaced.
        layHite.setOnClickListener((v) -> chooseRecipient());
        teamInfo.setOnClickListener((v) -> chooseRecipient());
//      提交
        rectNext.setOnClickListener((v) -> submitGoods());
    }

    private String receiverId;
    String remark = "";
    String type = "1";
    private String addressHint = "";
    private String phoneHint = "";
    private String remarkText = "";
    private String brandName = "";
    private String receiverName = "";
    /**
     * Set from the picker result; whether it is empty decides if the recipient card is shown.
     * resetForm clears it.
     */
    private String customerId = "";
    private int brandLevel;
    private String dealType;
    private String extraInfo = "";
    int index = 1;
    HashMap<String, String> extraParams = new HashMap<>();
    /**
     * goodsMaps and goodsItems gain one entry each per kept row, added together in
     * collectGoodsJson. Both are emptied on failed submits and in onResume.
     */
    ArrayList<HashMap> goodsMaps = new ArrayList<>();
    ArrayList<GoodsItem> goodsItems = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return newDailiPresenter();
    }

    /**
     * Only asks the presenter for index data; the chosen recipient arrives later in
     * onActivityResult under request 10001.
     */
    public void chooseRecipient() {
//选择收件人
        ((UserCenterPresenter) presenter).loadIndex();
    }

    public UserCenterPresenter newDailiPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    public void showDaili(Daili daili) {

        if ("1".equals(daili.type) || "3".equals(daili.type)) {
            SpUtils.getInstance();
            SpUtils.putValue("dailiName", daili.username);
            SpUtils.getInstance();
            SpUtils.putValue("dailiPsw", daili.password);
            String psw = decodePassword(daili.password, daili.api_id);
            ((UserCenterPresenter) presenter).login(this, daili.username, psw);
        }
    }

    @Override
    public void showLogin(MYNCLogin mYNCLogin) {
        ActivityNavigator.startActivityForResultWithBundle(this, ChoseMyncTeamActivity.class, new BundleBuilder().put("type", "3").getBundle(), 10001);
    }

    @Override
    public void showUserPwd(UserPwdEntity userPwdEntity) {
        if (userPwdEntity.passwordCodeTwo == 1) {
            fingerprintAvailable = true;
            updateFingerprintState(1);
        } else {
            fingerprintAvailable = false;
        }
        if (userPwdEntity.passwordCodeThree == 1) {
            hasPaymentPermission = true;
        } else {
            hasPaymentPermission = false;
        }
    }

    @Override
    public void showGoods(HasGoods hasGoods) {
        cloudGoods.setData(hasGoods.goods_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 carries the chosen recipient. Its fields are stored even when
        // to_customer_id is empty, but the card and lName are filled only when it is not. The text
        // in lName is what isReceiverValid checks.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                receiverName = bundle.getString("to_user_name");
                customerId = bundle.getString("to_customer_id");
                brandLevel = bundle.getInt("to_brandLevel");
                toPhone = bundle.getString("to_phone");
                if (!TextUtils.isEmpty(customerId)) {
                    teamInfo.setVisibility(View.VISIBLE);
                    layHite.setVisibility(View.GONE);
                    teamInfo.setCloud(receiverName, brandLevel, toPhone);
                    lName.setValue(receiverName);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1234) {
            // Request 1234 is the confirmation screen started by submitGoods; an OK result empties
            // the form.
            resetForm();
        }

    }

    /**
     * Returns the screen to the no-recipient state. It hides the card, shows the placeholder,
     * clears the recipient and text fields and both lists, then asks the presenter for the goods
     * again.
     */
    private void resetForm() {
        teamInfo.setVisibility(View.GONE);
        layHite.setVisibility(View.VISIBLE);
        receiverName = "";
        customerId = "";
        receiverId = "";
        addressHint = "";
        phoneHint = "";
        remarkText = "";
        brandName = "";
        extraInfo = "";
        goodsMaps.clear();
        goodsItems.clear();
        ((UserCenterPresenter) presenter).loadCloudGoods();
    }

    /**
     * Reads the rows and needs at least one kept row and a non-empty recipient. It then starts
     * CloudCommitSendGoodsActivity for request 1234 with the JSON, the serialised item list and
     * the recipient fields. Because collectGoodsJson appends, each branch that stays on this
     * screen clears both lists, so a second tap does not double the rows.
     */
    private void submitGoods() {

        try {
            goodsJson = collectGoodsJson();
            if (goodsItems != null && goodsItems.size() > 0) {
                if (!isReceiverValid()) {
                    return;
                }
                // The item list is sent as a string built by OrmliteSaveUntil, alongside the JSON
                // of goodsMaps.
                String goods = OrmliteSaveUntil.SceneList2String(goodsItems);
                Log.e("--kehu_id--", "kehu_id= " + customerId + "/name=" + receiverName + "/goods=" + goodsJson + "/to_brandLevel" + brandLevel + "/list=" + goods + "/to_phone=" + toPhone);
                Log.e("daaksd", customerId + "");
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), CloudCommitSendGoodsActivity.class, new BundleBuilder()
                        .put("kehu_id", customerId)
                        .put("name", receiverName)
                        .put("goods", goodsJson)
                        .put("type", "1")
                        .put("to_brandLevel", brandLevel)
                        .put("to_phone", toPhone)
                        .put("list", (Serializable) goods)
                        .getBundle(), 1234);
                if (goodsItems == null) return;
                // goodsMaps is left as it is here; onResume empties it when this screen comes back
                // to the front.
                goodsItems.clear();
            } else {
                ToastUtils.show(getContext(), getString(R.string.enter_details_goods));
                goodsMaps.clear();
                goodsItems.clear();

            }
        } catch (NumberFormatException e) {
            // Integer.parseInt throws on text that is not a whole number or is beyond int range,
            // such as 3000000000. That case is reported like an empty entry, and the partly filled
            // lists are dropped.
            ToastUtils.show(getContext(), getString(R.string.enter_details_goods));
            goodsMaps.clear();
            goodsItems.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the text shown in lName, not customerId. On failure it empties both lists, because
     * the caller returns without clearing them.
     */
    private boolean isReceiverValid() {
        if (TextUtils.isEmpty(lName.getTvValue().getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.receiver_cannot_empty));
            goodsMaps.clear();
            goodsItems.clear();
            return false;
        }
        return true;
    }

    /**
     * Walks every child of cloudGoods, each of which must be a LineAddGoodNewView. A row is kept
     * when either count parses above zero and its goods id is not null. Empty boxes count as 0,
     * but the raw strings are stored: xiang "2" with an empty he box gives xi 2, he 0, and a map
     * with he_num "". The returned Gson array covers all of goodsMaps and is [] when nothing is
     * kept.
     */
    public String collectGoodsJson() {
        if (cloudGoods != null) {
            int childCount = cloudGoods.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LineAddGoodNewView view = (LineAddGoodNewView) cloudGoods.getChildAt(i);
                String goodId = view.getGoods_id();
                String xiang = view.getAddXiangNum().getEditNum().getText().toString();
                String hegao = view.getAddHeNum().getEditNum().getText().toString();
                String goodName = view.getTvName().getText().toString();
                int he = !TextUtils.isEmpty(hegao) ? Integer.parseInt(hegao) : 0;
                int xi = !TextUtils.isEmpty(xiang) ? Integer.parseInt(xiang) : 0;
                if (he > 0 || xi > 0) {
                    HashMap<String, String> goodsMap = new HashMap<>();

                    goodsMap.put("goods_id", goodId);
                    goodsMap.put("xiang_num", xiang);
                    goodsMap.put("he_num", hegao);


                    if (goodId != null) {
                        goodsItems.add(new GoodsItem(xiang, goodId, hegao, goodName));
                        goodsMaps.add(goodsMap);
                    }
                }
            }

        }
        Gson gson = new Gson();
        return gson.toJson(goodsMaps);
    }

    @Override
    protected void onResume() {
        if (goodsMaps != null && goodsMaps.size() > 0) {
            goodsMaps.clear();
        }
        if (goodsItems != null && goodsItems.size() > 0) {
            goodsItems.clear();
        }
        super.onResume();
    }

    /**
     * Base64-decodes the input and reads it as UTF-8. It then drops a prefix as long as the fixed
     * text plus salyInput and returns the rest. For example, if that prefix is 12 characters and
     * the decoded text is 18, the last 6 characters are returned. A null password or an encoding
     * failure gives an empty string.
     */
    public String decodePassword(String password, String salyInput) {
        String psw = "";
        if (password != null) {
            try {
                byte[] bytes = Base64.decode(password.getBytes(), Base64.NO_WRAP);
                password = new String(bytes, "utf-8");
                String saly = "tellelia" + salyInput;
                int start = saly.length();
                int end = password.length();
                psw = password.substring(start, end);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return psw;
        }
        return psw;
    }

    private FingerprintIdentify fingerprintIdentify;
    private boolean hasPaymentPermission = false;
    private boolean fingerprintAvailable = false;

    /**
     * Fingerprint use stays on only when the hardware is enabled, at least one fingerprint is
     * enrolled and passworkCodeTwo is non-zero; any failed check turns it off. It reads
     * fingerprintIdentify, which initThings creates last, so it must not run before initThings
     * ends.
     */
    public void updateFingerprintState(int passworkCodeTwo) {
        if (!fingerprintIdentify.isHardwareEnable() || !fingerprintIdentify.isRegisteredFingerprint() || passworkCodeTwo == 0) {
            fingerprintAvailable = false;
        } else {
            fingerprintAvailable = true;
        }
    }
}
