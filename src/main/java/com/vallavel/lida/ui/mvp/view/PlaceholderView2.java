/*
 * An empty BaseActivity extension; no methods are declared here.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface PlaceholderView2 extends BaseActivity {
}
