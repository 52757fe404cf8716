/*
 * A registration form section that inflates widget_registered_member, looks up its phone, code,
 * password, service and region views, and hands them out through getters. It sets no text,
 * listeners or state of its own, so any text, tap handling or input checking comes from the
 * caller.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.TextField;

public class RegisteredNeedMemberView extends LinearLayout {
    private BaseActivity view;

    public RegisteredNeedMemberView(Context context) {
        this(context, null);
    }

    public RegisteredNeedMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisteredNeedMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The layout must be inflated into this view before the lookups, because findViewById
        // searches only this view's children and returns null for an id it does not find.
        inflate(context, R.layout.widget_registered_member, this);
        linearTypeTwo = findViewById(R.id.linear_type_two);
        tvNumber = findViewById(R.id.tv_number);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvSend = findViewById(R.id.tv_send);
        tvUserCode = findViewById(R.id.tv_user_code);
        tvUserPswed = findViewById(R.id.tv_user_pswed);
        tvUserPswedAgain = findViewById(R.id.tv_user_pswed_again);
        imgClickTwo = findViewById(R.id.img_click_two);
        layServiceTwo = findViewById(R.id.lay_service_two);
        layRegion = findViewById(R.id.lay_region);
        imgNationalFlag = findViewById(R.id.img_national_flag);
        tvRegion = findViewById(R.id.tv_region);
        imgDirection = findViewById(R.id.img_direction);
    }


    /**
     * Each getter returns the same view instance found in init; the fields are private and
     * assigned nowhere else.
     */
    public ImageView getImgClickTwo() {
        return imgClickTwo;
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

    public LinearLayout getLayServiceTwo() {
        return layServiceTwo;
    }

    public LinearLayout getLinearTypeTwo() {
        return linearTypeTwo;
    }

    public TextView getTvNumber() {
        return tvNumber;
    }

    public TextView getTvRegion() {
        return tvRegion;
    }

    public TextView getTvSend() {
        return tvSend;
    }

    public TextField getTvUserCode() {
        return tvUserCode;
    }

    public TextField getTvUserPhone() {
        return tvUserPhone;
    }

    public TextField getTvUserPswed() {
        return tvUserPswed;
    }

    public TextField getTvUserPswedAgain() {
        return tvUserPswedAgain;
    }

    //    类型
    //    手机号
    //    验证码
    //    设置密码
    //    再次密码
    //    客服服务
    //    所在地区
    private LinearLayout linearTypeTwo, layServiceTwo, layRegion;
    private ImageView imgClickTwo, imgNationalFlag, imgDirection;
    private TextView tvNumber, tvSend, tvRegion;
    /**
     * These are the four text inputs, which the caller reads through their getters.
     */
    private TextField tvUserPhone, tvUserCode, tvUserPswed, tvUserPswedAgain;
}
