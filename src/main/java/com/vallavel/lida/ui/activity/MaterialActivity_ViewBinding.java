/*
 * Connects MaterialActivity to its layout with ButterKnife. The constructor finds each required
 * view by id in source and assigns it to the target's field, and unbind sets those fields and the
 * target reference back to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialActivity_ViewBinding<T extends MaterialActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MaterialActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.material_selectLl = Utils.findRequiredViewAsType(source, R.id.material_selectLl, "field 'material_selectLl'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target._TitleBar = null;
        target.viewPager = null;
        target.material_selectLl = null;
        target.magicIndicator = null;
        this.target = null;
    }
}
