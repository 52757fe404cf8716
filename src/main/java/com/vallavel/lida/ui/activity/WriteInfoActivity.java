/*
 * Collects a sign-up form, checks it, and drives a two-step flow through InvitePayPresenter. A
 * valid form goes out with applyInvite. The presenter answers through showMessage with an invite
 * id, which is passed on to requestInvitePay. The pay info that comes back through showPayInfo is
 * handed to WeChatShare.pay. The payment outcome arrives later as an RxBus EventMessage, and codes
 * 2072 and 69 each show a message and close the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.InvitePayPresenter;
import com.vallavel.lida.ui.mvp.view.PayMessageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;

public class WriteInfoActivity extends BaseActivity implements PayMessageView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_tui_name)
    EditText etTuiName;
    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * Read from the "id" key of the intent's "data" bundle in initThings, and sent with every
     * applyInvite call.
     */
    String activityId;
    /**
     * Snapshots of the form fields, refreshed on every tap of the sign-up button before validation
     * runs.
     */
    String name;
    String phone;
    String idCard;
    String tuiName;
    String num;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_write_info;
    }

    @Override
    protected void initThings(Bundle state) {
        activityId = getIntent().getBundleExtra("data").getString("id");
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Codes 14 and 61 are matched but do nothing, and any other code is ignored as well.
            switch (eventMessage.code) {
                case 2072:
                    toast("支付失败");
                    finishActivity();
                    break;
                case 69:
                    toast("支付成功");
                    finishActivity();
                    break;
                case 14:
                    break;
                case 61:
                    break;
            }
        }));
    }

    public InvitePayPresenter buildPresenter() {
        return new InvitePayPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    @Override
    public void showPayInfo(WeChatPayInfo info) {
        WeChatShare.pay(getContext(), info);
    }

    @Override
    public void showMessage(String invite_id) {
        toast("报名成功");
        ((InvitePayPresenter) presenter).requestInvitePay(invite_id);
    }

    @OnClick(R.id.tv_baoming)
    public void onViewClicked() {
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        idCard = etIdCard.getText().toString();
        tuiName = etTuiName.getText().toString();
        num = etNum.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
        } else if (phone.length() != 11) {
            toast("手机号格式不正确");
        } else if (TextUtils.isEmpty(idCard)) {
            toast("请输入身份证号");
        } else if (idCard.length() != 18) {
            toast("身份证号格式不正确");
        } else if (TextUtils.isEmpty(num)) {
            toast("请输入报名人数");
        } else {
            ((InvitePayPresenter) presenter).applyInvite(name, phone, idCard, tuiName, num, activityId);

        }
    }
}
