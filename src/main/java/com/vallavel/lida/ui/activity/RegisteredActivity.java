/*
 * Screen with a title bar and a set of TextView and LinearLayout rows bound from
 * activity_registered. Apart from handing itself to the title bar, it sets no text, attaches no
 * listener and loads nothing, and its presenter is BlankPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.BlankPresenter;
import com.vallavel.lida.ui.mvp.view.PlainView2;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredActivity extends BaseActivity<BlankPresenter> implements PlainView2 {

    /**
     * RegisteredActivity_ViewBinding fills these fields during binding and sets them to null on
     * unbind, so they are usable only between those two points.
     */
    @BindView(R.id.title_bar) TitleBar          titleBar;
    @BindView(R.id.et_name) TextView   etName;
    @BindView(R.id.et_grade) TextView  etGrade;
    @BindView(R.id.image_avater) CircleImageView  imageAvater;
    @BindView(R.id.linear_info) LinearLayout linearInfo;
    @BindView(R.id.et_wx) TextView   etWx;
    @BindView(R.id.linear_wx) LinearLayout linearWx;
    @BindView(R.id.edit_phone) TextView  editPhone;
    @BindView(R.id.linear_phone) LinearLayout linearPhone;
    @BindView(R.id.edit_grader) TextView   editGrader;
    @BindView(R.id.edit_shangji) TextView   editShangji;
    @BindView(R.id.edit_pinpai) TextView   editPinpai;
    @BindView(R.id.edit_city) TextView   editCity;
    @BindView(R.id.linear_city) LinearLayout  linearCity;
    @BindView(R.id.edit_address) TextView editAddress;
    @BindView(R.id.linear_address) LinearLayout  linearAddress;
    @BindView(R.id.edit_taobao) TextView editTaobao;
    @BindView(R.id.linear_taobao) LinearLayout  linearTaobao;
    @BindView(R.id.edit_qq) TextView   editQq;
    @BindView(R.id.linear_qq) LinearLayout  linearQq;
    @BindView(R.id.edit_shitiname) TextView  editShitiname;
    @BindView(R.id.linear_shiti) LinearLayout  linearShiti;
    @BindView(R.id.edit_zfb) TextView  editZfb;
    @BindView(R.id.linear_zfb) LinearLayout linearZfb;
    @BindView(R.id.edit_bank) TextView   editBank;
    @BindView(R.id.linear_bank) LinearLayout  linearBank;
    @BindView(R.id.edit_bank_name) TextView   editBankName;
    @BindView(R.id.linear_bank_name) LinearLayout  linearBankName;
    @BindView(R.id.edit_bank_id) TextView  editBankId;
    @BindView(R.id.linear_bank_name_id) LinearLayout  linearBankNameId;
    @BindView(R.id.edit_beizhu) TextView editBeizhu;
    @BindView(R.id.rect_commit) RectButton   rectCommit;
    @BindView(R.id.linear_child_click) BaseLinearLayout linearChildClick;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_registered;
    }

    /**
     * No listeners are registered here, and the binding class attaches none either, so rectCommit
     * and linearChildClick get no click handling in this code.
     */
    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The activity is passed to the title bar, which is the only view this screen acts on.
        titleBar.setView(this);
    }

    @Override
    public BlankPresenter createPresenter() {
        return new BlankPresenter();
    }
}
