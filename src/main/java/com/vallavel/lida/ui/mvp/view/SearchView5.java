/*
 * Extends BaseActivity with callbacks for a SearchAll result or a message string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.common.mvp.BaseActivity;

public interface SearchView5 extends BaseActivity {
    void showSearchAll(SearchAll searchAll);

    void showSearchMessage(String msg);
}
