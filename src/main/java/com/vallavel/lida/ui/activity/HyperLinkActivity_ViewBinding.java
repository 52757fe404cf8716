/*
 * Fills each of HyperLinkActivity's nine annotated view fields from the source view by id, checked
 * against its declared type. A missing view fails at bind time instead of leaving a null field.
 * unbind nulls the same nine fields and then drops the target, so the binding can be released only
 * once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class HyperLinkActivity_ViewBinding<T extends HyperLinkActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HyperLinkActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes a description of its field, so a missing or mistyped view is reported
        // by field name.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.edAdress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'edAdress'", EditText.class);
        target.rectbuttonPut = Utils.findRequiredViewAsType(source, R.id.rectbutton_put, "field 'rectbuttonPut'", RectButton.class);
        target.linearUrl = Utils.findRequiredViewAsType(source, R.id.linear_url, "field 'linearUrl'", LinearLayout.class);
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", EditText.class);
        target.rectModify = Utils.findRequiredViewAsType(source, R.id.rect_modify, "field 'rectModify'", RectButton.class);
        target.linearModify = Utils.findRequiredViewAsType(source, R.id.linear_modify, "field 'linearModify'", LinearLayout.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field drops the activity's references to the views, matching the set that
        // the constructor assigned.
        target.titleBar = null;
        target.edTitle = null;
        target.edAdress = null;
        target.rectbuttonPut = null;
        target.linearUrl = null;
        target.tvModify = null;
        target.rectModify = null;
        target.linearModify = null;
        target.layBody = null;

        // Clearing the target last is what makes the null check above catch a second unbind.
        this.target = null;
    }
}
