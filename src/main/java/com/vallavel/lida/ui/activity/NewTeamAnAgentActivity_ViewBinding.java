/*
 * Copies the team page's title bar, recycler view and MJDTeamDataView into the activity by ID.
 * findRequiredViewAsType fails, naming the field, if any view is missing or mistyped.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MJDTeamDataView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

// CHECKSTYLE:OFF
public class NewTeamAnAgentActivity_ViewBinding<T extends NewTeamAnAgentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewTeamAnAgentActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.mjdData = Utils.findRequiredViewAsType(source, R.id.mjd_data, "field 'mjdData'", MJDTeamDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call is caught here and throws
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.iRecyclerView = null;
        target.mjdData = null;

        this.target = null;
    }
}
