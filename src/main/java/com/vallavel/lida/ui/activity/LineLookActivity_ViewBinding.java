/*
 * Binds nine views of LineLookActivity's layout into its fields when constructed, using Butter
 * Knife. These are the root container, the title bar, the five query input fields, the body layout
 * and the submit button. Each lookup is required, so a missing id or a mismatched view type stops
 * binding with an error that names the field. unbind reverses the work: it nulls every one of the
 * nine fields and then clears its own activity reference. Calling unbind a second time throws
 * IllegalStateException, because the target is then null.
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

public class LineLookActivity_ViewBinding<T extends LineLookActivity> implements Unbinder {

    protected T target;

    @UiThread
    public LineLookActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fields are filled in the constructor, so they are usable only after binding and before
        // unbind.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editLineorder = Utils.findRequiredViewAsType(source, R.id.edit_lineorder, "field 'editLineorder'", EditText.class);
        target.editLineordername = Utils.findRequiredViewAsType(source, R.id.edit_lineordername, "field 'editLineordername'", EditText.class);
        target.editLineorderphone = Utils.findRequiredViewAsType(source, R.id.edit_lineorderphone, "field 'editLineorderphone'", EditText.class);
        target.editLineconsigner = Utils.findRequiredViewAsType(source, R.id.edit_lineconsigner, "field 'editLineconsigner'", EditText.class);
        target.editLineconsignerphone = Utils.findRequiredViewAsType(source, R.id.edit_lineconsignerphone, "field 'editLineconsignerphone'", EditText.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.linePut = Utils.findRequiredViewAsType(source, R.id.line_put, "field 'linePut'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target shows the bindings were already cleared, so a repeated unbind fails
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        target.editLineorder = null;
        target.editLineordername = null;
        target.editLineorderphone = null;
        target.editLineconsigner = null;
        target.editLineconsignerphone = null;
        target.layBody = null;
        target.linePut = null;

        // Dropping the reference stops this binding from keeping the activity reachable after
        // unbind.
        this.target = null;
    }
}
