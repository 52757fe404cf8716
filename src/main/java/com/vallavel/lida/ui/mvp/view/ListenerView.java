/*
 * Declares nothing beyond BaseActivity; it is only a separate view type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface ListenerView extends BaseActivity {

}
