/*
 * A registration form section that inflates widget_registed_daili, finds its child views and fills
 * in a single hint line. It sets no listeners and keeps no state of its own. The host reads the
 * two TextField inputs and wires taps and selection images through the getters, so any behavior
 * lives in the caller. The fields are private and assigned only in init, so each getter returns
 * the same view for the life of this object.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.TextField;

public class RegisteredNeedDailiView extends LinearLayout {
    private BaseActivity view;

    public RegisteredNeedDailiView(Context context) {
        this(context, null);
    }

    public RegisteredNeedDailiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisteredNeedDailiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_registed_daili, this);
        linearType = findViewById(R.id.linear_type);
        linearMayi = findViewById(R.id.linear_mayi);
        imgMayi = findViewById(R.id.img_mayi);
        linearMajiduo = findViewById(R.id.linear_majiduo);
        imgMaijiduo = findViewById(R.id.img_maijiduo);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPsw = findViewById(R.id.tv_user_psw);
        imgClick = findViewById(R.id.img_click);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        layType = findViewById(R.id.lay_type);
        imageType = findViewById(R.id.image_type);
        tvType = findViewById(R.id.tv_type);
        // The hint is a spanned string: the kindly_reminder text in its own color, followed by the
        // plain account-and-password prompt. tv_hite is not kept in a field, so this text is set
        // only here.
        TextView tv_hite = findViewById(R.id.tv_hite);
        SpecialTextUnit spree = new SpecialTextUnit(getContext().getString(R.string.kindly_reminder)).setTextColor(Color.parseColor("#ff6876"));//spree样式
        tv_hite.setText(new SimplifySpanBuild().append(spree).append(getContext().getString(R.string.please_enter_agent_security_system_account_and_password)).build());
    }

    /**
     * findViewById returns null for an id missing from the layout, so each getter returns whatever
     * init found for its id.
     */
    public ImageView getImageType() {
        return imageType;
    }

    public ImageView getImgClick() {
        return imgClick;
    }

    public ImageView getImgMaijiduo() {
        return imgMaijiduo;
    }

    public ImageView getImgMayi() {
        return imgMayi;
    }

    public LinearLayout getLayType() {
        return layType;
    }

    public LinearLayout getLinearMajiduo() {
        return linearMajiduo;
    }

    public LinearLayout getLinearMayi() {
        return linearMayi;
    }

    public LinearLayout getLinearType() {
        return linearType;
    }

    public TextView getTv1() {
        return tv1;
    }

    public TextView getTv2() {
        return tv2;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextField getTvUserName() {
        return tvUserName;
    }

    public TextField getTvUserPsw() {
        return tvUserPsw;
    }

    //    卖家类型
    //    支持平台
    //    支持平台图片
    //    用户帐号
    //    用户密码
    private LinearLayout linearType, linearMayi, linearMajiduo, layType;
    private ImageView imgMayi, imgMaijiduo, imgClick, imageType;
    private TextField tvUserName, tvUserPsw;
    private TextView tv1, tv2, tvType;
}
