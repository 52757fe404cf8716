/*
 * Binds ten views of an inflated layout into fields of a MessageReversionActivity and later
 * releases them. The constructor looks each view up by resource id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind nulls the same ten fields and then drops the target, so an instance is meant to be built
 * once and unbound at most once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OpenMessageNoticeView;
import com.tellelia.widget.baseview.BaseImageView;

public class MessageReversionActivity_ViewBinding<T extends MessageReversionActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value is how unbind recognises that the bindings
     * were already cleared.
     */
    protected T target;

    @UiThread
    public MessageReversionActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message when R.id.ll is missing
        // from source.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", BaseImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.hiddenTv1 = Utils.findRequiredViewAsType(source, R.id.hidden_tv1, "field 'hiddenTv1'", TextView.class);
        target.hiddenTv3 = Utils.findRequiredViewAsType(source, R.id.hidden_tv3, "field 'hiddenTv3'", TextView.class);
        target.openMessage = Utils.findRequiredViewAsType(source, R.id.open_message, "field 'openMessage'", OpenMessageNoticeView.class);
        target.tvTabTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_title1, "field 'tvTabTitle1'", TextView.class);
        target.tvTabTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_title3, "field 'tvTabTitle3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling the fields drops the activity's references to its views so they are not used
        // after teardown.
        target.ll = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.hiddenTv1 = null;
        target.hiddenTv3 = null;
        target.openMessage = null;
        target.tvTabTitle1 = null;
        target.tvTabTitle3 = null;

        // Clearing target last is what makes the check above catch any repeated call.
        this.target = null;
    }
}
