/*
 * Shows the user's other account fields. Construction inflates the layout and caches seven
 * MineUserInfoDetialsView rows, and setOtherData copies seven NeedUserInfo fields into their info
 * texts. The getters return the cached rows for callers to wire up. There is no branching, so each
 * call overwrites every row.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.widget.MineUserInfoDetialsView;
import com.tellelia.common.mvp.BaseActivity;

public class MineUserOtherInfoView extends LinearLayout {
    private BaseActivity callback;

    public MineUserOtherInfoView(Context context) {
        this(context, null);
    }

    public MineUserOtherInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserOtherInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        // The findViewById calls below only succeed after this inflate adds the layout to the view
        // tree.
        inflate(context, R.layout.widget_user_other_info, this);
        infoTaobao = findViewById(R.id.info_taobao);
        infoQq = findViewById(R.id.info_qq);
        infoShiti = findViewById(R.id.info_shiti);
        infoZfb = findViewById(R.id.info_zfb);
        infoBank = findViewById(R.id.info_bank);
        infoBankName = findViewById(R.id.info_bank_name);
        infoBankNameId = findViewById(R.id.info_bank_name_id);
    }

    private MineUserInfoDetialsView infoTaobao;
    private MineUserInfoDetialsView infoQq;
    private MineUserInfoDetialsView infoShiti;
    private MineUserInfoDetialsView infoZfb;
    private MineUserInfoDetialsView infoBank;
    private MineUserInfoDetialsView infoBankName;
    private MineUserInfoDetialsView infoBankNameId;

    public MineUserInfoDetialsView getInfoBank() {
        return infoBank;
    }

    public MineUserInfoDetialsView getInfoBankName() {
        return infoBankName;
    }

    public MineUserInfoDetialsView getInfoBankNameId() {
        return infoBankNameId;
    }

    public MineUserInfoDetialsView getInfoQq() {
        return infoQq;
    }

    public MineUserInfoDetialsView getInfoShiti() {
        return infoShiti;
    }

    public MineUserInfoDetialsView getInfoTaobao() {
        return infoTaobao;
    }

    public MineUserInfoDetialsView getInfoZfb() {
        return infoZfb;
    }

    /**
     * userInfo must be non-null. No field is checked for emptiness, so an empty value is written
     * straight into its row and replaces the earlier text.
     */
    public void setOtherData(NeedUserInfo userInfo) {
        infoTaobao.getTvInfo().setText(userInfo.taobao_id);
        infoQq.getTvInfo().setText(userInfo.qq_n);
        infoShiti.getTvInfo().setText(userInfo.shop_name);
        infoZfb.getTvInfo().setText(userInfo.alipay_name);
        infoBank.getTvInfo().setText(userInfo.bank_name);
        // kaihu_name feeds infoBankName and bank_no feeds infoBankNameId. Row names and field
        // names do not match word for word, so check this pairing when adding fields.
        infoBankName.getTvInfo().setText(userInfo.kaihu_name);
        infoBankNameId.getTvInfo().setText(userInfo.bank_no);
    }
}
