/*
 * Connects AskQuestionsActivity's annotated view fields to the title bar, the two text fields and
 * the image row of its layout, and clears them again on unbind.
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

public class AskQuestionsActivity_ViewBinding<T extends AskQuestionsActivity> implements Unbinder {
    protected T target;

    /**
     * Looks up each view by id in source; a missing view or a type mismatch throws, naming the
     * field in the message.
     */
    @UiThread
    public AskQuestionsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llAddImg = Utils.findRequiredViewAsType(source, R.id.ll_add_img, "field 'llAddImg'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.etTitle = null;
        target.etContent = null;
        target.llAddImg = null;

        this.target = null;
    }
}
