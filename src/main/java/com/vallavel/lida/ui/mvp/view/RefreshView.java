/*
 * View contract adding a single no-argument refreshComplete call to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface RefreshView extends BaseView{

    void refreshComplete();
}
