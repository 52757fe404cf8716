/*
 * Callbacks for a screen that receives Adtos, a NewFind, a list of FindArticle and a loading flag.
 * Adtos arrive through two methods, showAdtos and showMoreAdtos, so the implementer can tell the
 * two deliveries apart.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Adtos;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.NewFind;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface FindView extends BaseActivity {

  public abstract void showAdtos(Adtos adtos);

  public abstract void showNewFind(NewFind newFind);

  public abstract void showArticles(List<FindArticle> list);

  /**
   * A single boolean method both turns the loading state on and turns it off.
   */
  public abstract void setArticleLoading(boolean loading);

  public abstract void showMoreAdtos(Adtos adtos);

  public abstract void onFindDone();
}
