/*
 * Marker interface with no methods beyond BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface ScanView extends BaseActivity {
}
