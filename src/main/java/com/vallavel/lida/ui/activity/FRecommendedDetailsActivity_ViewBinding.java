/*
 * Butter Knife view binding for FRecommendedDetailsActivity. The constructor looks up each of the
 * ten bound ids in the given root view and assigns the matching activity fields. unbind later sets
 * them back to null and drops the target, which ends this binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.VpSwipeRefreshLayout;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class FRecommendedDetailsActivity_ViewBinding<T extends FRecommendedDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup requires the view to exist with the stated type. Butter Knife's
     * findRequiredViewAsType throws otherwise, naming the quoted field in its message. Runs on the
     * UI thread.
     */
    @UiThread
    public FRecommendedDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
        target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", LinearLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    }

    /**
     * Subclasses overriding this must call super; a second call throws, because the first leaves
     * target null.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local so its fields can be cleared before the reference itself
        // is dropped.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iRecyclerView = null;
        target.refreshLayout = null;
        target.line = null;
        target.tvTitleName = null;
        target.bar = null;
        target.imgBack = null;
        target.layComment = null;
        target.editContent = null;
        target.tvSend = null;
        target.imgRight = null;

        this.target = null;
    }
}
