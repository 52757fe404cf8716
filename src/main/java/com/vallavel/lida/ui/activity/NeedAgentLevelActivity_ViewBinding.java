/*
 * Binds the views of a NeedAgentLevelActivity layout to that activity's fields and later clears
 * them. The constructor looks up fourteen views by id under the given root view and stores each
 * one in its matching field. unbind sets every one of those fields back to null and drops the
 * target, and it may run only once.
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
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

public class NeedAgentLevelActivity_ViewBinding<T extends NeedAgentLevelActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public NeedAgentLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // so a layout change that drops or retypes one of these views fails here at bind time. The
    // quoted string names the field in that error.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", BaseLinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.needAgentLevel = Utils.findRequiredViewAsType(source, R.id.need_agent_level, "field 'needAgentLevel'", NeedAgentLevel2View.class);
    target.layVisibility = Utils.findRequiredViewAsType(source, R.id.lay_visibility, "field 'layVisibility'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", RectButton.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", LinearLayout.class);
    target.linShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The field llHide is filled from the id ll_hihed. The two spellings differ, so renaming
    // either side must keep this pairing.
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hihed, "field 'llHide'", LinearLayout.class);
    target.tvQa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvQa'", TextView.class);
    target.llQa = Utils.findRequiredViewAsType(source, R.id.ll_qa, "field 'llQa'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.needAgentLevel = null;
    target.layVisibility = null;
    target.tvAnswer = null;
    target.content = null;
    target.tvAnswerNum = null;
    target.buttonNext = null;
    target.relative = null;
    target.linShare = null;
    target.tvShare = null;
    target.llHide = null;
    target.tvQa = null;
    target.llQa = null;

    // Cleared last so the null check above catches repeated calls.
    this.target = null;
  }
}
