/*
 * View contract adding a single no-argument reloadData callback to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface CallbackView extends BaseView{

    void reloadData();
}
