/*
 * ButterKnife binding for IdentificationActivity: the constructor looks up four required views by
 * id under the given root and casts each to its field's type, and unbind clears those fields and
 * the target reference.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.IdentificationBasicsView;
import com.vallavel.lida.ui.widget.IdentificationEditView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class IdentificationActivity_ViewBinding<T extends IdentificationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IdentificationActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or its view has another type, so the
        // layout must hold all four views.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.identificationTv = Utils.findRequiredViewAsType(source, R.id.identification_tv, "field 'identificationTv'", IdentificationBasicsView.class);
        target.identificationEdit = Utils.findRequiredViewAsType(source, R.id.identification_edit, "field 'identificationEdit'", IdentificationEditView.class);
        target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.identificationTv = null;
        target.identificationEdit = null;
        target.btCommit = null;

        this.target = null;
    }
}
