/*
 * Binds the title bar, recycler list, body frame and refresh layout of a
 * TrainCourseTeacherActivity layout into its fields. A lookup fails with the field name if an id
 * is missing or the view has another class. unbind nulls the same four fields and may run only
 * once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TrainCourseTeacherActivity_ViewBinding<T extends TrainCourseTeacherActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TrainCourseTeacherActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The layout view for this id must be an IRecyclerView, not a plain RecyclerView, or the
        // lookup throws.
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.iRecyclerView = null;
        target.layBody = null;
        target.refreshLayout = null;

        // Clearing target makes a second unbind throw at the null check above.
        this.target = null;
    }
}
