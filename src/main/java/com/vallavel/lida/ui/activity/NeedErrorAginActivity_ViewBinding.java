/*
 * Binds the views of a NeedErrorAginActivity layout to its fields and clears them again. The
 * constructor fills twelve fields by id from the root view. unbind resets all twelve to null and
 * drops the target, and a second unbind throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NeedAgentLevel2View;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

public class NeedErrorAginActivity_ViewBinding<T extends NeedErrorAginActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public NeedErrorAginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another class, and the
    // quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    // The field llHihed comes from the id ll_hihed, so both names must stay paired if either is
    // renamed.
    target.llHihed = Utils.findRequiredViewAsType(source, R.id.ll_hihed, "field 'llHihed'", LinearLayout.class);
    target.needAgentLevel = Utils.findRequiredViewAsType(source, R.id.need_agent_level, "field 'needAgentLevel'", NeedAgentLevel2View.class);
    target.layVisibility = Utils.findRequiredViewAsType(source, R.id.lay_visibility, "field 'layVisibility'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", RectButton.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.line = null;
    target.llHihed = null;
    target.needAgentLevel = null;
    target.layVisibility = null;
    target.linear = null;
    target.content = null;
    target.tvAnswer = null;
    target.buttonNext = null;
    target.tvAnswerNum = null;
    target.relative = null;
    target.layBody = null;

    // Cleared last so the check above rejects any later call.
    this.target = null;
  }
}
