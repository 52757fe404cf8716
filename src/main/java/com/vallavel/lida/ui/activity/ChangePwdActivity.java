/*
 * Lets the user change the password. Two text watchers copy each field into oldPassword and
 * newPassword as the user types. The confirm button checks those values before asking
 * PasswordPresenter to set the new password. A wait dialog covers the request: onSuccess dismisses
 * it and closes the screen, while onFinish only dismisses it.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.PasswordPresenter;
import com.vallavel.lida.ui.mvp.view.PagingView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

public class ChangePwdActivity extends BaseActivity implements PagingView {

    /**
     * Set by the watcher on editOld after each change, and null until the user first types.
     */
    public String oldPassword;
    public String newPassword;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_old)
    EditText editOld;
    @BindView(R.id.edit_new)
    EditText editNew;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#ff6877"));
        // The right-hand title text is given a colour but then hidden.
        titleBar.getTvRight().setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        editOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reading here keeps the field equal to the whole current text after every change.
                oldPassword = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newPassword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_sure.setOnClickListener(v -> {
            String tip = "";
            boolean canNext = false;
            // Checks run in order and the first failure wins: empty old, empty new, new equal to
            // old, then a length outside 6 to 12. A five-character new password that differs from
            // the old one gets the length tip, while one of 6 or 12 characters passes.
            if (TextUtils.isEmpty(oldPassword)) {
                tip = "请输入旧密码";
            } else if (TextUtils.isEmpty(newPassword)) {
                tip = "请输入新密码";
            } else if (oldPassword.equals(newPassword)) {
                tip = "新密码和旧密码不能相同";
            } else if (newPassword.length() < 6 || newPassword.length() > 12) {
                tip = "密码长度必须为6-12之间";
            } else {
                canNext = true;
            }
            // On any failure the tip is shown as a toast and nothing is sent.
            if (!canNext) {
                toast(tip);
                return;
            }
            // Shown before the request, and dismissed later in onSuccess or onFinish.
            DialogUtils.showCancelableWait(getContext(), false);
            ((PasswordPresenter) presenter).setPassword(oldPassword, newPassword);
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
    }

    public PasswordPresenter providePresenter() {
        return new PasswordPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onSuccess() {
        DialogUtils.dismiss();
        finishActivity();
    }

    @Override
    public void onFinish() {
        DialogUtils.dismiss();
    }
}
