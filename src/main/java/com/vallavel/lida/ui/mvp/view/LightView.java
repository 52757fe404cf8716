/*
 * Adds no methods; implementers meet the BaseActivity contract and nothing more.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface LightView extends BaseActivity {
}
