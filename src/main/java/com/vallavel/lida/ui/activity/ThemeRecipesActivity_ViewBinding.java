/*
 * Binds the title bar, refresh layout and recycler view of ThemeRecipesActivity, and clears them
 * on unbind. Each lookup under source throws if its id is missing or its view has another type.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ThemeRecipesActivity_ViewBinding<T extends ThemeRecipesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ThemeRecipesActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields releases the views still referenced by the activity.
        target.titleBar = null;
        target.refreshLayout = null;
        target.iRecyclerView = null;

        this.target = null;
    }
}
