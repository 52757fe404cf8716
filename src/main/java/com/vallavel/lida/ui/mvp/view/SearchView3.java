/*
 * Single callback delivering a FindSearch object to a BaseActivity view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.common.mvp.BaseActivity;

public interface SearchView3 extends BaseActivity {
    /**
     * 显示搜索列表
     */
    void showSearchList(FindSearch findSearch);
}
