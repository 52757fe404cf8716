/*
 * Fills the @BindView fields of a SettingsActivity from its inflated layout and clears them on
 * unbind. The constructor looks up twenty views by id inside the source view and assigns each to
 * its field. unbind sets the same twenty fields to null and then drops the target, so a binding is
 * used exactly once. A new @BindView field in SettingsActivity needs a line in both methods, or it
 * stays null while the activity's listeners dereference it.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.common.ArrowRightView;
import com.vallavel.lida.ui.widget.common.CheckUpdateView;
import com.vallavel.lida.ui.widget.common.ExitView;
import com.tellelia.widget.DataCleanView;
import com.tellelia.widget.TitleBar;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Kept until unbind so that it can clear the fields; null afterwards.
   */
  protected T target;

  @UiThread
  public SettingsActivity_ViewBinding(T target, View source) {
    // Each lookup throws if the id is missing from activity_settings or the view has another
    // class. A renamed id or a changed widget type therefore fails here at bind time, before
    // initThings or initListeners use the field. The quoted field name only labels that error.
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._TextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field '_TextView2'", TextView.class);
    // The three switches must be SwitchCompat, because the activity sets checked-change listeners
    // on them and calls setChecked.
    target._CbNews = Utils.findRequiredViewAsType(source, R.id.cb_news, "field '_CbNews'", SwitchCompat.class);
    target.cbNewsMw = Utils.findRequiredViewAsType(source, R.id.cb_news_mw, "field 'cbNewsMw'", SwitchCompat.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.cbNewsCondition = Utils.findRequiredViewAsType(source, R.id.cb_news_condition, "field 'cbNewsCondition'", SwitchCompat.class);
    target._TvClear = Utils.findRequiredViewAsType(source, R.id.data_cleaner, "field '_TvClear'", DataCleanView.class);
    target.avUser = Utils.findRequiredViewAsType(source, R.id.av_user, "field 'avUser'", ArrowRightView.class);
    target.hiddenTerms = Utils.findRequiredViewAsType(source, R.id.hidden_terms, "field 'hiddenTerms'", ArrowRightView.class);
    target.avAbout = Utils.findRequiredViewAsType(source, R.id.av_about, "field 'avAbout'", ArrowRightView.class);
    target.avSendFirent = Utils.findRequiredViewAsType(source, R.id.av_send_firent, "field 'avSendFirent'", ArrowRightView.class);
    target._ArrowViewCondition = Utils.findRequiredViewAsType(source, R.id.arrowview_condition, "field '_ArrowViewCondition'", ArrowRightView.class);
    target.arrowviewNewsMw = Utils.findRequiredViewAsType(source, R.id.arrowview_news_mw, "field 'arrowviewNewsMw'", ArrowRightView.class);
    target.avLanguage = Utils.findRequiredViewAsType(source, R.id.av_language, "field 'avLanguage'", ArrowRightView.class);
    target._ArrowViewFeedBack = Utils.findRequiredViewAsType(source, R.id.arrowview_feedback, "field '_ArrowViewFeedBack'", ArrowRightView.class);
    target._ArrowViewResetPwd = Utils.findRequiredViewAsType(source, R.id.arrowview_reset_pwd, "field '_ArrowViewResetPwd'", ArrowRightView.class);
    // The activity calls getTvBgUpdate and seData on this view, so it must be a CheckUpdateView.
    target._CheckupdateView = Utils.findRequiredViewAsType(source, R.id.checkupdate_view, "field '_CheckupdateView'", CheckUpdateView.class);
    // The activity hands this view the logout presenter, so it must be an ExitView.
    target._ExitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field '_ExitView'", ExitView.class);
    target.avVerification = Utils.findRequiredViewAsType(source, R.id.av_verification, "field 'avVerification'", ArrowRightView.class);
  }

  /**
   * Works only on a live binding; target is checked first so a second call fails fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target._TitleBar = null;
    target._TextView2 = null;
    target._CbNews = null;
    target.cbNewsMw = null;
    target.tvCondition = null;
    target.cbNewsCondition = null;
    target._TvClear = null;
    target.avUser = null;
    target.hiddenTerms = null;
    target.avAbout = null;
    target.avSendFirent = null;
    target._ArrowViewCondition = null;
    target.arrowviewNewsMw = null;
    target.avLanguage = null;
    target._ArrowViewFeedBack = null;
    target._ArrowViewResetPwd = null;
    target._CheckupdateView = null;
    target._ExitView = null;
    target.avVerification = null;

    // Releases the activity so it can be garbage-collected once its views are gone.
    this.target = null;
  }
}
