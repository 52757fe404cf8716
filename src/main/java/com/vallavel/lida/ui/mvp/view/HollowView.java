/*
 * An empty BaseActivity extension; it declares no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface HollowView extends BaseActivity {
}
