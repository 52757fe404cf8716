/*
 * Binds the back icon, the two amount texts, the avatar, the name text, the two buttons and the
 * body layout of a TransferSuccessActivity layout into its fields. Each lookup throws with the
 * field name if the id is missing or the view has another class. unbind nulls all eight fields and
 * throws if called a second time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;

public class TransferSuccessActivity_ViewBinding<T extends TransferSuccessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TransferSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvMoneyZhuan = Utils.findRequiredViewAsType(source, R.id.tv_money_zhuan, "field 'tvMoneyZhuan'", TextView.class);
        target.tvMoneyFan = Utils.findRequiredViewAsType(source, R.id.tv_money_fan, "field 'tvMoneyFan'", TextView.class);
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // rectCheck must be a RectLineButton and rectBack a RectButton in the layout; swapping the
        // two views there makes these lookups throw.
        target.rectCheck = Utils.findRequiredViewAsType(source, R.id.rect_check, "field 'rectCheck'", RectLineButton.class);
        target.rectBack = Utils.findRequiredViewAsType(source, R.id.rect_back, "field 'rectBack'", RectButton.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.tvMoneyZhuan = null;
        target.tvMoneyFan = null;
        target.imgAvator = null;
        target.tvName = null;
        target.rectCheck = null;
        target.rectBack = null;
        target.layBody = null;

        this.target = null;
    }
}
