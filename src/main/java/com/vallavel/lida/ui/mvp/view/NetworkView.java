/*
 * Declares nothing beyond BaseActivity; it only gives implementers this distinct type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface NetworkView extends BaseActivity {
}
