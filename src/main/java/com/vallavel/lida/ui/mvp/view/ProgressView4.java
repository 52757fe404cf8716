/*
 * An empty BaseActivity subtype with no callbacks of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface ProgressView4 extends BaseActivity {
}
