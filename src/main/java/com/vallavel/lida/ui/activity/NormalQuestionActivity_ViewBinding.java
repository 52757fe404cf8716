/*
 * Copies the title bar and web view into NormalQuestionActivity by ID; findRequiredViewAsType
 * fails, naming the field, if either is missing or mistyped.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

// CHECKSTYLE:OFF
public class NormalQuestionActivity_ViewBinding<T extends NormalQuestionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NormalQuestionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so calling it twice throws here rather than clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.webContent = null;

        this.target = null;
    }
}
