/*
 * Binds the ll container, title bar and refresh layout of a PrivilegeRewardActivity to views under
 * a root view, and nulls them on unbind. A missing id or a wrong view type throws during
 * construction, naming the field. After one unbind the target is gone and a second call throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class PrivilegeRewardActivity_ViewBinding<T extends PrivilegeRewardActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PrivilegeRewardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The activity's own null check on this field only matters if this required lookup did not
        // run, because here a missing view throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.refreshLayout = null;

        // Releasing the activity reference last ends this binding's hold on it.
        this.target = null;
    }
}
