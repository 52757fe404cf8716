/*
 * Screen for binding a phone number or a WeChat account, where extras in the launching Intent set
 * the title and whether the second input row shows. Two click listeners check the phone and code
 * fields before acting, using the view fields that the binding class fills. The presenter is an
 * EmptyPresenter3 built by newPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.EmptyPresenter3;
import com.vallavel.lida.ui.mvp.view.OrderListView;
import com.vallavel.lida.ui.widget.dialog.PicValidateDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class ModifyMineInfoActivity extends BaseActivity implements OrderListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_user_phone)
    TextField tvUserPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_user_code)
    TextField tvUserCode;
    @BindView(R.id.linear_type_two)
    LinearLayout linearTypeTwo;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    /**
     * Both values come from Intent extras in initThings, and either stays null when its extra is
     * missing. The phone extra is checked first, so WeChatPayInfo sets the title only when no
     * phone extra is present.
     */
    private String phone, WeChatPayInfo;

    public EmptyPresenter3 newPresenter() {
        return new EmptyPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        tvSend.setOnClickListener(v -> {
            // The null check covers the field after unbind has cleared it. An empty phone shows a
            // toast and stops before the picture-validation dialog is built.
            if (null != tvUserPhone) {
                if (TextUtils.isEmpty(tvUserPhone.getText().toString())) {
                    ToastUtils.show(getContext(), getString(R.string.phonenumber_cannot_empty));
                    return;
                }
                PicValidateDialog dialog = new PicValidateDialog(getContext()).init();
                dialog.show();
            }
        });
        titleBar.getTvRight().setOnClickListener(v -> {
            // The phone is validated before the code, so with both fields empty only the phone
            // toast shows.
            if (null != tvUserPhone && null != tvUserCode) {
                String mobilePhone = tvUserPhone.getText().toString();
                String VerificationCode = tvUserCode.getText().toString();
                if (TextUtils.isEmpty(mobilePhone)) {
                    ToastUtils.show(getContext(), getString(R.string.phone_cannot_empty));
                    return;
                }
                if (TextUtils.isEmpty(VerificationCode)) {
                    ToastUtils.show(getContext(), getString(R.string.verifyingcode_empty));
                    return;
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The right-hand title text gets a fixed colour parsed from a hex string.
        titleBar.getTvRight().setTextColor(Color.parseColor("#FFA1B8"));

        Bundle b = getIntent().getExtras();
        if (null != b) {
            phone = b.getString("phone");
            WeChatPayInfo = b.getString("WeChatPayInfo");
            if (null != phone) {
                titleBar.getTvTitle().setText(getString(R.string.binding_cellphone));
                // Row linearTypeTwo is shown only when the phone extra equals the
                // R.string.bundling text; any other phone value hides it.
                if (getString(R.string.bundling).equals(phone)) {
                    linearTypeTwo.setVisibility(View.VISIBLE);
                } else {
                    linearTypeTwo.setVisibility(View.GONE);
                }
            } else {
                if (null != WeChatPayInfo) {
                    titleBar.getTvTitle().setText(getString(R.string.bind_wx));
                }
            }

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_mine_info;
    }

}
