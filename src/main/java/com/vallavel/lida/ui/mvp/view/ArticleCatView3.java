/*
 * Extends BaseActivity with a single callback that receives a list of ArticleCat entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ArticleCatView3 extends BaseActivity {
    void showArticleCats(ArrayList<ArticleCat> articleCatList);
}
