/*
 * Connects ten views of an inflated layout to the fields of a MessageSettingActivity and
 * disconnects them again. The constructor fetches each required view by id and type through
 * ButterKnife's Utils helper, throwing when one is missing or mistyped, so the activity's fields
 * are all set before it uses them. unbind sets those fields back to null and forgets the target,
 * allowing exactly one successful unbind per instance.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.suke.widget.SwitchButton;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
    /**
     * A null target tells unbind that the views were already released.
     */
    protected T target;

    @UiThread
    public MessageSettingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted name appears only in the exception raised when the id is absent or the view
        // has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.layGoSetting = Utils.findRequiredViewAsType(source, R.id.lay_go_setting, "field 'layGoSetting'", LinearLayout.class);
        target.tvOpenOrClose = Utils.findRequiredViewAsType(source, R.id.tv_open_or_close, "field 'tvOpenOrClose'", TextView.class);
        target.layNoClick = Utils.findRequiredViewAsType(source, R.id.lay_no_click, "field 'layNoClick'", LinearLayout.class);
        target.layOpenHite = Utils.findRequiredViewAsType(source, R.id.lay_open_hite, "field 'layOpenHite'", LinearLayout.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.switchWork = Utils.findRequiredViewAsType(source, R.id.switch_work, "field 'switchWork'", SwitchButton.class);
        target.switchInteractive = Utils.findRequiredViewAsType(source, R.id.switch_interactive, "field 'switchInteractive'", SwitchButton.class);
        target.switchSystem = Utils.findRequiredViewAsType(source, R.id.switch_system, "field 'switchSystem'", SwitchButton.class);
        target.switchKefu = Utils.findRequiredViewAsType(source, R.id.switch_kefu, "field 'switchKefu'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws rather than quietly repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling these removes the activity's hold on the view hierarchy once the bindings are no
        // longer needed.
        target.titleBar = null;
        target.layGoSetting = null;
        target.tvOpenOrClose = null;
        target.layNoClick = null;
        target.layOpenHite = null;
        target.imgArrow = null;
        target.switchWork = null;
        target.switchInteractive = null;
        target.switchSystem = null;
        target.switchKefu = null;

        // Dropping the target last arms the null check above for any later call.
        this.target = null;
    }
}
