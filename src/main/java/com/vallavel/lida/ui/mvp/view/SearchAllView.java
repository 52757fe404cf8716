/*
 * Extends BaseActivity with callbacks taking either a SearchAll result or a message string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.common.mvp.BaseActivity;

public interface SearchAllView extends BaseActivity {
    void showAllSearch(SearchAll searchAll);

    void showAllSearchMessage(String msg);
}
