/*
 * Binds SignRewardDialog2's annotated fields to views inside the inflated layout and wires its two
 * clickable views to onViewClicked; ButterKnife.bind in the dialog's initView constructs it. The
 * constructor looks each id up once. unbind reverses every field assignment and listener so the
 * dialog no longer holds the views. Two fields keep the clickable views only so that unbind can
 * detach their listeners.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.SingRewardContentView;
import com.vallavel.lida.ui.widget.SingRewardHeadView;
import com.tellelia.widget.WeChatView;

public class SignRewardDialog2_ViewBinding<T extends SignRewardDialog2> implements Unbinder {
    /**
     * The dialog being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    private View view2131364418;
    private View view2131363752;

    @UiThread
    public SignRewardDialog2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the description string, if the id
        // is absent from the layout, so every listed view must exist.
        view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onViewClicked'");
        target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        view2131364418 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wcvSign = Utils.findRequiredViewAsType(source, R.id.wcv_sign, "field 'wcvSign'", WeChatView.class);
        view = Utils.findRequiredView(source, R.id.sign_close, "field 'signClose' and method 'onViewClicked'");
        target.signClose = Utils.castView(view, R.id.sign_close, "field 'signClose'", ImageView.class);
        view2131363752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSignContent = Utils.findRequiredViewAsType(source, R.id.rl_sign_content, "field 'rlSignContent'", RelativeLayout.class);
        target.redpacket1 = Utils.findRequiredViewAsType(source, R.id.hongbao1, "field 'redpacket1'", SingRewardHeadView.class);
        target.singrewardcontentview = Utils.findRequiredViewAsType(source, R.id.singrewardcontentview, "field 'singrewardcontentview'", SingRewardContentView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rela, "field 'relativeLayout'", RelativeLayout.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.sunshine = Utils.findRequiredViewAsType(source, R.id.yangguang, "field 'sunshine'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSeeMore = null;
        target.wcvSign = null;
        target.signClose = null;
        target.rlSignContent = null;
        target.redpacket1 = null;
        target.singrewardcontentview = null;
        target.relativeLayout = null;
        target.relative = null;
        target.sunshine = null;

        // Removing the listeners drops their references to the target, so the views no longer keep
        // the dialog reachable.
        view2131364418.setOnClickListener(null);
        view2131364418 = null;
        view2131363752.setOnClickListener(null);
        view2131363752 = null;

        this.target = null;
    }
}
