/*
 * Connects the six view fields of NewChoseMyncTeamActivity to the views in a layout and releases
 * them again. The constructor looks up each view by id through ButterKnife's Utils, which fails
 * when a view is missing or has another type. unbind sets the fields back to null and may run only
 * once for each binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class NewChoseMyncTeamActivity_ViewBinding<T extends NewChoseMyncTeamActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewChoseMyncTeamActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.edtSearch =  Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.layout_home_pager_bar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layout_home_pager_bar'", BaseLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.refreshLayout = null;
        target.edtSearch = null;
        target.tvSearch= null;
        target.layout_home_pager_bar= null;

        // Clearing target last is what makes the check above fail on any later call.
        this.target = null;
    }
}
