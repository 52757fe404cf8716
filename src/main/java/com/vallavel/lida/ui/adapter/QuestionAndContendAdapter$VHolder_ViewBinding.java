/*
 * Binds the avatar image and the two content text views of a question-and-answer row holder to
 * their ids, and releases them in unbind, which may be called only once.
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

public class QuestionAndContendAdapter$VHolder_ViewBinding<T extends QuestionAndContendAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAndContendAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup needs the view to exist in the inflated row with the stated type. Otherwise
        // it throws and the binding cannot be built.
        target.tvOfficialContent = Utils.findRequiredViewAsType(source, R.id.tv_official_content, "field 'tvOfficialContent'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        target.tvClientContent = Utils.findRequiredViewAsType(source, R.id.tv_client_content, "field 'tvClientContent'", TextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOfficialContent = null;
        target.imageAvatar = null;
        target.tvClientContent = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
