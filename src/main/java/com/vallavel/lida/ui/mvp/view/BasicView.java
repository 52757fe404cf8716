/*
 * Adds no methods; implementers need only meet the BaseActivity contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface BasicView extends BaseActivity {
}
