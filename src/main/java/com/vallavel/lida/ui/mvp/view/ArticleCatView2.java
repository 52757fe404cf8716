/*
 * Extends BaseActivity with one callback that receives a list of ArticleCat entries to show.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ArticleCatView2 extends BaseActivity {

  public abstract void showArticleCats(ArrayList<ArticleCat> articleCats);
}
