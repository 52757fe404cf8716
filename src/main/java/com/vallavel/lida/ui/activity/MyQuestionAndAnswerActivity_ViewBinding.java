/*
 * Copies six views of the question list layout into fields of MyQuestionAndAnswerActivity, and
 * clears them again in unbind. Each lookup is required and typed. unbind can run only once,
 * because it ends by dropping the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MyQuestionAndAnswerActivity_ViewBinding<T extends MyQuestionAndAnswerActivity> implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which makes a repeated unbind throw.
     */
    protected T target;

    @UiThread
    public MyQuestionAndAnswerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView
                .class);
        target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
        target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout
                .class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
        target.drawinfo = Utils.findRequiredViewAsType(source, R.id.drawinfo, "field 'drawinfo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target._IRecyclerView = null;
        target._LayBody = null;
        target._RefreshLayout = null;
        target.linearLayout = null;
        target.drawinfo = null;

        // The target is dropped last, so the null check above detects an earlier unbind.
        this.target = null;
    }
}
