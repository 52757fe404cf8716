/*
 * Butter Knife binding for TeamAnAgentActivity: the constructor looks up each of the seven views
 * by id in source and stores it in the matching field of target, and unbind clears those fields
 * again.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TeamAnAgentActivity_ViewBinding<T extends TeamAnAgentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TeamAnAgentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails, with the quoted field name in its message, when the view is missing
        // from source or is of another class.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.layLevel = Utils.findRequiredViewAsType(source, R.id.lay_level, "field 'layLevel'", LinearLayout.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.imgAudit = Utils.findRequiredViewAsType(source, R.id.img_audit, "field 'imgAudit'", ImageView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws; each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.titleBar = null;
        target.layLevel = null;
        target.laySearch = null;
        target.iRecyclerView = null;
        target.imgAudit = null;
        target.noData = null;
    }
}
