/*
 * Copies six views of the question form layout into fields of MyQuestionAskActivity, and clears
 * them in unbind. Each lookup is required and cast to the field's type. Unbinding twice throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;

public class MyQuestionAskActivity_ViewBinding<T extends MyQuestionAskActivity> implements Unbinder {
    /**
     * Bound activity. unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public MyQuestionAskActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_image, "field 'picsRecyclerView'", PicsRecyclerView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.editContent = null;
        target.layBody = null;
        target.tvClass = null;
        target.frame = null;
        target.picsRecyclerView = null;

        // Cleared after the fields, so a later call fails the null check above.
        this.target = null;
    }
}
