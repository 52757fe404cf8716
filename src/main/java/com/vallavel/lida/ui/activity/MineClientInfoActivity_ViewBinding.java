/*
 * Binds the client info screen's views to its fields and clears them again. The constructor looks
 * each view up by ID in the given root view and assigns it, with its expected type, to the
 * matching field of the target activity. unbind then sets each of those fields to null and drops
 * the target, so the binding can be cleared once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * T is bounded by MineClientInfoActivity so the constructor can write its package-visible view
 * fields directly.
 */
public class MineClientInfoActivity_ViewBinding<T extends MineClientInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    protected T target;

    @UiThread
    public MineClientInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
        target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
        target.childClickableLinearlayout = Utils.findRequiredViewAsType(source, R.id.linear_child_click, "field 'childClickableLinearlayout'", LinearLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
        target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", TextView.class);
        target.editPay = Utils.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", TextView.class);
        target.editJob = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'editJob'", EditText.class);
        target.editXingge = Utils.findRequiredViewAsType(source, R.id.edit_xingge, "field 'editXingge'", EditText.class);
        target.editHobbies = Utils.findRequiredViewAsType(source, R.id.edit_hobbies, "field 'editHobbies'", EditText.class);
        target.editShuxiang = Utils.findRequiredViewAsType(source, R.id.edit_shuxiang, "field 'editShuxiang'", EditText.class);
        target.editXingzuo = Utils.findRequiredViewAsType(source, R.id.edit_xingzuo, "field 'editXingzuo'", EditText.class);
        target.editXuexing = Utils.findRequiredViewAsType(source, R.id.edit_xuexing, "field 'editXuexing'", EditText.class);
        target.llMaritalstatus = Utils.findRequiredViewAsType(source, R.id.ll_maritalstatus, "field 'llMaritalstatus'", LinearLayout.class);
        target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
        target.editChild = Utils.findRequiredViewAsType(source, R.id.edit_child, "field 'editChild'", EditText.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.editTravel = Utils.findRequiredViewAsType(source, R.id.edit_travel, "field 'editTravel'", EditText.class);
        target.editLife = Utils.findRequiredViewAsType(source, R.id.edit_life, "field 'editLife'", EditText.class);
        target.editZongjiao = Utils.findRequiredViewAsType(source, R.id.edit_zongjiao, "field 'editZongjiao'", EditText.class);
        target.editJinji = Utils.findRequiredViewAsType(source, R.id.edit_jinji, "field 'editJinji'", EditText.class);
        target.rectCommit = Utils.findRequiredViewAsType(source, R.id.rect_commit_view, "field 'rectCommit'", CommonCommitView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.ivBack = null;
        target.textSubmit = null;
        target.imageAvater = null;
        target.childClickableLinearlayout = null;
        target.editName = null;
        target.editPhone = null;
        target.linearAddress = null;
        target.editCity = null;
        target.editAddress = null;
        target.editTime = null;
        target.editPay = null;
        target.editCode = null;
        target.editBirthday = null;
        target.editJob = null;
        target.editXingge = null;
        target.editHobbies = null;
        target.editShuxiang = null;
        target.editXingzuo = null;
        target.editXuexing = null;
        target.llMaritalstatus = null;
        target.tvHunyin = null;
        target.editChild = null;
        target.editMoney = null;
        target.editTravel = null;
        target.editLife = null;
        target.editZongjiao = null;
        target.editJinji = null;
        target.rectCommit = null;

        // Dropping the reference is what makes a later unbind call throw.
        this.target = null;
    }
}
