/*
 * Butter Knife binding for RankingActivity. The constructor finds the root layout ll, the title
 * bar, the tab strip and the three ranking boards by id, checks each one's type and assigns it to
 * the activity's fields. A missing view or one of the wrong type makes binding throw rather than
 * leave a null field. unbind nulls all six fields and then drops the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.RankTitleView;
import com.vallavel.lida.ui.widget.RankingMonthView;
import com.vallavel.lida.ui.widget.RankingView;
import com.vallavel.lida.ui.widget.RankingWeekView;
import com.tellelia.widget.TitleBar;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RankingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rankTitle = Utils.findRequiredViewAsType(source, R.id.rank_title, "field 'rankTitle'", RankTitleView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", RankingView.class);
    target.rankWeek = Utils.findRequiredViewAsType(source, R.id.rank_week, "field 'rankWeek'", RankingWeekView.class);
    target.rankMonth = Utils.findRequiredViewAsType(source, R.id.rank_month, "field 'rankMonth'", RankingMonthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.rankTitle = null;
    target.rank = null;
    target.rankWeek = null;
    target.rankMonth = null;

    this.target = null;
  }
}
