/*
 * Declares nothing new on top of the BaseActivity contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface ThinView extends BaseActivity {
}
