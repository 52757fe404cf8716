/*
 * Connects the order icon and six text fields of a LineTwoAdapter row holder to their views by id,
 * and clears them on unbind. The constructor keeps the holder as target and checks each view's
 * type while looking it up. unbind nulls the fields and then the target, so calling it twice
 * throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TextPopupBoxView;

public class LineTwoAdapter$VHolder_ViewBinding<T extends LineTwoAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LineTwoAdapter$VHolder_ViewBinding(T t, View source) {
    this.target = t;
        // Fails with an error naming the field when the id is missing or the view has another
        // type.
        t.imageorder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageorder'", ImageView.class);
        t.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextPopupBoxView.class);
        t.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        t.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        t.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        t.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        t.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
  }

    @Override
    @CallSuper
    public void unbind() {
    T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

        target.imageorder = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.text6 = null;

    // Clearing the target last makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
