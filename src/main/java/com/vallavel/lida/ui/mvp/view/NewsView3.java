/*
 * Callbacks for a list screen that receives a state as an int with an info string and a boolean, a
 * ConditionBgImage, News, and a text string. It also has no-argument done and fail signals.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.News;
import com.tellelia.common.mvp.BaseListView;

public interface NewsView3 extends BaseListView {

  public abstract void showNewsState(int state, String stateInfo, boolean showState);

  public abstract void showConditionBg(ConditionBgImage conditionBgImage);

  public abstract void showNews(News news);

  public abstract void showNewsText(String text);

  public abstract void onNewsDone();

  public abstract void onNewsFail();
}
