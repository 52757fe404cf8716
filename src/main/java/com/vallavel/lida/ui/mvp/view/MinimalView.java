/*
 * An empty extension of BaseActivity, adding no methods at all.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface MinimalView extends BaseActivity {
}
