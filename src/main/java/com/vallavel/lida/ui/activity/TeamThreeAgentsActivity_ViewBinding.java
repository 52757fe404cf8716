/*
 * Binds the views of TeamThreeAgentsActivity to its @BindView fields and clears them again. The
 * constructor finds each id in the root view and casts it to the field's type. unbind sets the
 * same fields to null.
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
import com.vallavel.lida.ui.widget.TeamThreeAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class TeamThreeAgentsActivity_ViewBinding<T extends TeamThreeAgentsActivity> implements Unbinder {
    /**
     * Cleared by unbind, and its null value marks the binding as already released.
     */
    protected T target;

    @UiThread
    public TeamThreeAgentsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has the wrong view class, and the
        // quoted field name appears in the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.teamAgent = Utils.findRequiredViewAsType(source, R.id.team_agent, "field 'teamAgent'", TeamThreeAgentView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The home pager bar is cast to FrameLayout here, matching the activity's field type.
        target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", FrameLayout.class);
        target.teamAgentSearch = Utils.findRequiredViewAsType(source, R.id.team_agent_search, "field 'teamAgentSearch'", TeamThreeAgentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.teamAgent = null;
        target.scrollView = null;
        target.frameLayout = null;
        target.edtSearch = null;
        target.tvSearch = null;
        target.layoutHomePagerBar = null;
        target.teamAgentSearch = null;

        // Dropping the target releases the activity reference.
        this.target = null;
    }
}
