/*
 * Binds the seven @BindView fields of MyAgentTeamActivity to views found in source, and clears
 * them again on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MyAgentTeamActivity_ViewBinding<T extends MyAgentTeamActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyAgentTeamActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
        // missing or its view has another type. Any layout used with this binding must therefore
        // contain all seven ids.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.layLevel = Utils.findRequiredViewAsType(source, R.id.lay_level, "field 'layLevel'", LinearLayout.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.shareRectbutton = Utils.findRequiredViewAsType(source, R.id.share_rectbutton, "field 'shareRectbutton'", CommonCommitView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Only the first unbind is allowed: target is nulled at the end, so a second call throws.
        // The fields are nulled so the activity holds no views after unbinding.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relativeLayout = null;

        target.titleBar = null;
        target.layLevel = null;
        target.laySearch = null;
        target.iRecyclerView = null;
        target.noData = null;
        target.shareRectbutton = null;
        this.target = null;
    }
}
