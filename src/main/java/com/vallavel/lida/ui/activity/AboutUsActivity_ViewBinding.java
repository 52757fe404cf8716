/*
 * Binds AboutUsActivity's title bar and web view to their layout ids and clears both on unbind.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {

    protected T target;

    @UiThread
    public AboutUsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.webView = null;

        // Releasing the target lets the activity be collected after unbinding.
        this.target = null;
    }
}
