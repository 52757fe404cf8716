/*
 * Looks up the five views of StockMillOneActivity's layout by id in source and writes them into
 * the activity's fields. Utils raises an error when a view is absent or has the wrong type. unbind
 * clears those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class StockMillOneActivity_ViewBinding<T extends StockMillOneActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StockMillOneActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",  TitleBar.class);
        target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'",  CloudGoodsView.class);
        target.rbGoto = Utils.findRequiredViewAsType(source, R.id.rb_goto, "field 'rbGoto'", RectButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target acts as the bound flag: it is null once the bindings have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.cloudGoods = null;
        target.rbGoto =  null;
        target.scrollView =  null;
        // Dropping the reference marks this binding as cleared and stops it holding the activity.
        this.target = null;
    }
}
