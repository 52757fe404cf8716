/*
 * Binds the ten annotated view fields of DaiLiAuthorizedActivity from the source view by id. Each
 * binding is required, so a missing id fails at bind time. include is bound as a plain View, while
 * the other fields are cast to their declared types. unbind sets every field and the target to
 * null, so a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.wave.WaveWaveView;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class DaiLiAuthorizedActivity_ViewBinding<T extends DaiLiAuthorizedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DaiLiAuthorizedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WVJBWebView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.wavewave = Utils.findRequiredViewAsType(source, R.id.wavewave, "field 'wavewave'", WaveWaveView.class);
    target.tEmptyImageIcon = Utils.findRequiredViewAsType(source, R.id.t_emptyImageIcon, "field 'tEmptyImageIcon'", ImageView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    // include is found without a type, matching its View field; showRetryView later looks up
    // button_again inside it.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.tvHite = Utils.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.webView = null;
    target.progressbar1 = null;
    target.hidelinear = null;
    target.layData = null;
    target.wavewave = null;
    target.tEmptyImageIcon = null;
    target.layLoad = null;
    target.include = null;
    target.tvHite = null;

    this.target = null;
  }
}
