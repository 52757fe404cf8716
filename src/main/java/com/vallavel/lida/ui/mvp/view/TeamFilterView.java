/*
 * Marker interface adding no methods to BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface TeamFilterView extends BaseActivity {
}
