/*
 * Connects the six views of the RegisteredNeedActivity layout to the activity's fields and later
 * releases them. The constructor looks up each view by id under the source view with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * nulls those fields again, and a binding can be unbound only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ForgetPswView;
import com.vallavel.lida.ui.widget.RegisteredNeedDailiView;
import com.vallavel.lida.ui.widget.RegisteredNeedMemberView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class RegisteredNeedActivity_ViewBinding<T extends RegisteredNeedActivity> implements Unbinder {
    protected T target;
    @UiThread
    public RegisteredNeedActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later reach the same activity's fields.
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.forgetPsw = Utils.findRequiredViewAsType(source, R.id.forget_psw, "field 'forgetPsw'", ForgetPswView.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", RectButton.class);
        target.registeredDaili = Utils.findRequiredViewAsType(source, R.id.registered_daili, "field 'registeredDaili'", RegisteredNeedDailiView.class);
        target.registeredMember = Utils.findRequiredViewAsType(source, R.id.registered_member, "field 'registeredMember'", RegisteredNeedMemberView.class);
        target.TvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'TvForgetPassword'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once unbind has run, target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.forgetPsw = null;
        target.btnRegister = null;
        target.registeredDaili = null;
        target.registeredMember = null;
        target.TvForgetPassword = null;
        // Clearing the reference marks this binding as used up.
        this.target = null;
    }
}
