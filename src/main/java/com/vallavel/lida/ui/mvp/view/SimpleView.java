/*
 * Adds no methods; implementers need only the BaseActivity contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface SimpleView extends BaseActivity {
}
