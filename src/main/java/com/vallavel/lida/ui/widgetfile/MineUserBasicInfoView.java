/*
 * Shows the user's basic profile. Construction inflates the layout and caches seven child views,
 * and setData maps a NeedUserInfo onto them, choosing labels for the gender, wx and phone rows.
 * The getters expose the cached views so callers can attach listeners or change them after
 * setData.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.widget.MineUserInfoDetialsView;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

public class MineUserBasicInfoView extends LinearLayout {
    private BaseActivity callback;

    public MineUserBasicInfoView(Context context) {
        this(context, null);
    }

    public MineUserBasicInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserBasicInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Any context that is not a BaseActivity leaves callback null.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_user_basic_info, this);
        imageAvater = findViewById(R.id.image_avater);
        infoNickName = findViewById(R.id.info_nick_name);
        infoSex = findViewById(R.id.info_sex);
        infoWx = findViewById(R.id.info_wx);
        infoPhone = findViewById(R.id.info_phone);
        infoMoney = findViewById(R.id.info_money);
        infoLiangpiao = findViewById(R.id.info_liangpiao);
    }

    private CircleImageView imageAvater;
    private MineUserInfoDetialsView infoNickName;
    private MineUserInfoDetialsView infoSex;
    private MineUserInfoDetialsView infoWx;
    private MineUserInfoDetialsView infoPhone;
    private MineUserInfoDetialsView infoMoney;
    private TextView infoLiangpiao;

    public CircleImageView getImageAvater() {
        return imageAvater;
    }

    public TextView getInfoLiangpiao() {
        return infoLiangpiao;
    }

    public MineUserInfoDetialsView getInfoMoney() {
        return infoMoney;
    }

    public MineUserInfoDetialsView getInfoNickName() {
        return infoNickName;
    }

    public MineUserInfoDetialsView getInfoPhone() {
        return infoPhone;
    }

    public MineUserInfoDetialsView getInfoSex() {
        return infoSex;
    }

    public MineUserInfoDetialsView getInfoWx() {
        return infoWx;
    }

    /**
     * userInfo must be non-null. The avatar is handed to ImageLoader together with the cached
     * CircleImageView.
     */
    public void setData(NeedUserInfo userInfo) {
        ImageLoader.loadImage(getContext(), userInfo.user_avatar, imageAvater, true);
        infoNickName.getTvInfo().setText(userInfo.name);
        // Gender is compared as a string. "0" and "2" both pick R.string.female, and "1" picks
        // R.string.boy. null or any other value leaves the sex row's earlier text unchanged.
        if (userInfo.gender != null) {
            if (userInfo.gender.equals("0")) {
                infoSex.getTvInfo().setText(getContext().getString(R.string.female));
            }
            if (userInfo.gender.equals("1")) {
                infoSex.getTvInfo().setText(getContext().getString(R.string.boy));
            }
            if (userInfo.gender.equals("2")) {
                infoSex.getTvInfo().setText(getContext().getString(R.string.female));
            }
        }
        // A non-empty wx_openid puts the unbundling string in the info text and wx_name in the
        // title. Otherwise only the info text changes, to the bundling string, and the title keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(userInfo.wx_openid)) {
            infoWx.getTvInfo().setText(R.string.unbundling);
            infoWx.getTvTitle().setText(userInfo.wx_name);
        } else {
            infoWx.getTvInfo().setText(getContext().getString(R.string.bundling));

        }
        // The phone row follows the same pattern. A non-empty number replaces the title and sets
        // the replace label; an empty one only sets the bundling label.
        if (!TextUtils.isEmpty(userInfo.user_mobile)) {
            infoPhone.getTvTitle().setText(userInfo.user_mobile);
            infoPhone.getTvInfo().setText(R.string.replace);
        } else {
            infoPhone.getTvInfo().setText(getContext().getString(R.string.bundling));
        }
        // Money and the infoLiangpiao text are written on every call with no checks.
        infoMoney.getTvInfo().setText(userInfo.amount);
        infoLiangpiao.setText(userInfo.points);
    }
}
