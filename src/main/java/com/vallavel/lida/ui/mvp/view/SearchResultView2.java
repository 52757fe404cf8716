/*
 * Takes a FindSearch, the same payload type that SearchView3 uses for its list.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.common.mvp.BaseActivity;

public interface SearchResultView2 extends BaseActivity {
    /**
     * 显示搜索结果列表接口
     */
    void showSearchResult(FindSearch findSearch);
}
