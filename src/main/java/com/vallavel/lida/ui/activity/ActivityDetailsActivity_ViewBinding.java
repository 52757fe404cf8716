/*
 * Binds the ten views ActivityDetailsActivity declares with @BindView to their layout ids and
 * clears them on unbind. The constructor sets each field from source, and unbind nulls the same
 * fields and drops the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ActivityDetailsActivity_ViewBinding<T extends ActivityDetailsActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ActivityDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to be present in source with the given type, so a layout
        // missing any of these ids fails binding; the quoted field name is only used for the error
        // message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The field tvBao is bound to the id tv_baoming, so the field name and the id differ.
        target.tvBao = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind is single use; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.ivImg = null;
        target.tvTitle1 = null;
        target.tvPrice = null;
        target.ivShare = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvAddress = null;
        target.webView = null;
        target.tvBao = null;


        // Clearing target after the fields lets the activity be collected once it is unbound.
        this.target = null;
    }
}
