package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.tellelia.common.base.BaseActivity;

/**
 * Declares no methods of its own; only the BaseActivity contract applies here.
 */
public interface StockMillOrderView extends BaseActivity {


}
