/*
 * Copies the share page's seven views into the activity's fields by ID, and clears them again on
 * unbind. findRequiredViewAsType fails with the field name in its message when a view is missing
 * or has the wrong type.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

import wendu.webviewjavascriptbridge.WVJBWebView;

// CHECKSTYLE:OFF
public class NewShareLevelActivity_ViewBinding<T extends NewShareLevelActivity> implements Unbinder {
    /**
     * unbind nulls this field; that is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public NewShareLevelActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WVJBWebView.class);
        target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
        target.shareOne = Utils.findRequiredViewAsType(source, R.id.share_one, "field 'shareOne'", LinearLayout.class);
        target.shareTwo = Utils.findRequiredViewAsType(source, R.id.share_two, "field 'shareTwo'", LinearLayout.class);
        target.tvtime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;
        // Once this is null, the activity's onDestroy and onKeyDown skip the web view teardown
        // through their null checks.
        target.webView = null;
        target.progressbar1 = null;
        target.shareOne = null;
        target.shareTwo = null;
        target.tvtime = null;

        this.target = null;
    }
}
