/*
 * Connects MyMemberActivity's view fields to the views under a root. The constructor looks up each
 * id in source and stores the view in the matching field of target. unbind later sets those same
 * fields and the stored target to null, so it must follow the constructor and may succeed only
 * once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MyMemberActivity_ViewBinding<T extends MyMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, so a layout that drops any of these ids fails as soon as binding runs.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgGrade'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvExper = Utils.findRequiredViewAsType(source, R.id.tv_exper, "field 'tvExper'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvNowGrade = Utils.findRequiredViewAsType(source, R.id.tv_now_grade, "field 'tvNowGrade'", TextView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.imgGrade = null;
    target.tvGrade = null;
    target.tvExper = null;
    target.tvTicket = null;
    target.tvNowGrade = null;
    target.tvUpgrade = null;
    target.layBody = null;
    target.webview = null;

    this.target = null;
  }
}
