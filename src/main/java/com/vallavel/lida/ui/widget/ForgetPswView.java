/*
 * Password-reset form: phone, verification code and new password fields, plus region selector
 * views and a send button, all inflated from one layout and exposed through getters. The phone
 * value is stored only through setPhone. setData copies the code and password from their fields,
 * then checks them in order and shows a toast for the first one that is empty. Callers read the
 * values back through getCode and getPsw after calling setData.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ForgetPswView extends BaseLinearLayout {
    private BaseActivity view;

    private TextField tvForgetUserPhone;
    private TextView tvForgetSend;
    private TextField tvForgetUserCode;
    private TextField tvForgetUserPswed;
    private TextView tvRegion;
    private ImageView imgNationalFlag;
    private ImageView imgDirection;
    private LinearLayout layRegion;

    private TextView tvNumber;

    private LinearLayout linearTypeThree;


    public ForgetPswView(Context context) {
        this(context, null);
    }

    public ForgetPswView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForgetPswView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_forget_psw, this);


        linearTypeThree = findViewById(R.id.linear_type_three);
        tvForgetUserPhone = findViewById(R.id.tv_forget_user_phone);
        tvForgetSend = findViewById(R.id.tv_forget_send);
        tvForgetUserCode = findViewById(R.id.tv_forget_user_code);
        tvForgetUserPswed = findViewById(R.id.tv_forget_user_pswed);
        layRegion = findViewById(R.id.lay_region);
        imgNationalFlag = findViewById(R.id.img_national_flag);
        tvRegion = findViewById(R.id.tv_region);
        imgDirection = findViewById(R.id.img_direction);
        tvNumber = findViewById(R.id.tv_number);
    }

    /**
     * Plain holders kept apart from the input fields: they change only through the setters or
     * setData, not while the user types.
     */
    private String phone;
    private String code;
    private String psw;

    public String getCode() {
        return code;
    }

    public ImageView getImgDirection() {
        return imgDirection;
    }

    public ImageView getImgNationalFlag() {
        return imgNationalFlag;
    }

    public LinearLayout getLayRegion() {
        return layRegion;
    }

    public String getPhone() {
        return phone;
    }

    public String getPsw() {
        return psw;
    }

    public TextView getTvForgetSend() {
        return tvForgetSend;
    }

    public TextField getTvForgetUserPhone() {
        return tvForgetUserPhone;
    }

    public TextView getTvNumber() {
        return tvNumber;
    }

    public TextView getTvRegion() {
        return tvRegion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Both values are copied before either check, so an empty code still leaves the typed password
     * in psw. For example, code "" and password "abc" show the verification-code prompt and
     * return, with psw already "abc". Nothing is returned, so the caller has to test getCode and
     * getPsw itself.
     */
    public void setData() {
        code = tvForgetUserCode.getText().toString();
        psw = tvForgetUserPswed.getText().toString();
        if (TextUtils.isEmpty(code)) {
            // The prompt text is looked up through view, which is set only when the Context is a
            // BaseActivity.
            ToastUtils.show(getContext(), view.getContext().getString(R.string.please_enter_verification_code));
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.show(getContext(), view.getContext().getString(R.string.enter_a_new_password));
            return;
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
