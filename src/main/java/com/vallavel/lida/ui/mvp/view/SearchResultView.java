/*
 * View contract adding one no-argument searchSuccessful call to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface SearchResultView extends BaseView{

    void searchSuccessful();
}
