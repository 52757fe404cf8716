/*
 * An empty BaseActivity extension declaring no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface StillView extends BaseActivity {
}
