/*
 * Binds the views of TeamSecondaryAgentActivity to its @BindView fields and clears them again. The
 * constructor looks up each id in the given root view and casts it to the field's type. unbind
 * sets the same fields to null and drops the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TeamSecondAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class TeamSecondaryAgentActivity_ViewBinding<T extends TeamSecondaryAgentActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to detect a second call.
     */
    protected T target;

    @UiThread
    public TeamSecondaryAgentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type.
        // The quoted field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.teamAgent = Utils.findRequiredViewAsType(source, R.id.team_agent, "field 'teamAgent'", TeamSecondAgentView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", BaseLinearLayout.class);
        target.teamAgentSearch = Utils.findRequiredViewAsType(source, R.id.team_agent_search, "field 'teamAgentSearch'", TeamSecondAgentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.teamAgent = null;
        target.scrollView = null;
        target.frameLayout = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.layoutHomePagerBar = null;
        target.teamAgentSearch = null;

        // Clearing the target releases the activity and marks this binding as used.
        this.target = null;
    }
}
