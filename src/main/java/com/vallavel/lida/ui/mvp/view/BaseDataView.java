/*
 * Adds no methods, so implementers need only fulfil the BaseActivity contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface BaseDataView extends BaseActivity {
}
