/*
 * Single callback handing a BaseActivity view its ArticleCat entries as an ArrayList.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ArticleCatView extends BaseActivity {
    /**
     * 显示文章分类列表
     */
    void showArticleCats(ArrayList<ArticleCat> articleCats);

}
