/*
 * Binds the title bar, tab layout, view pager and ask-question row of QuestionsAnswersActivity by
 * id from source; unbind nulls those four fields and releases the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class QuestionsAnswersActivity_ViewBinding<T extends QuestionsAnswersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionsAnswersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'titleBar'" ,TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source,R.id.tab_layout,"field 'tabLayout'" ,TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'viewPager'" ,ViewPager.class);
    // Each lookup throws if its id is missing or the view has another class, and the quoted field
    // name is used in the message.
    target.rlQuestions = Utils.findRequiredViewAsType(source,R.id.rl_questions,"field 'rlQuestions'" ,RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlQuestions = null;

    this.target = null;
  }
}
