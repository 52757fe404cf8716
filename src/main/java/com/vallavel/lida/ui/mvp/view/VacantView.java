/*
 * Adds no methods; implementers meet only the BaseActivity contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface VacantView extends BaseActivity {
}
