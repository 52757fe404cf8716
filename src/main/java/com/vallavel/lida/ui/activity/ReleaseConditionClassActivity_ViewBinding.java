/*
 * Connects the eight views of the ReleaseConditionClassActivity layout to its fields and later
 * releases them. The constructor looks up each view by id under the source view and fails if one
 * is missing or has the wrong type. unbind, which may run only once, sets every one of these
 * fields back to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ReleaselableView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ReleaseConditionClassActivity_ViewBinding<T extends ReleaseConditionClassActivity> implements Unbinder {
    /**
     * The activity stays referenced until unbind, so its fields can be cleared there.
     */
    protected T target;
    @UiThread
    public ReleaseConditionClassActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The description passed for this lookup names 'll', the layout id, while the field it
        // fills is rootLayout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.releaseLable = Utils.findRequiredViewAsType(source, R.id.release_lable, "field 'releaseLable'", ReleaselableView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared binding has no target, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rootLayout = null;
        target.titleBar = null;
        target.iRecyclerView = null;
        target.layBody = null;
        target.refreshLayout = null;
        target.edit = null;
        target.frameLayout = null;
        target.releaseLable = null;
        // Dropping the reference makes any further unbind call fail.
        this.target = null;
    }
}
