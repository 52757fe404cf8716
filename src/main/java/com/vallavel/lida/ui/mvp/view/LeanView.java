/*
 * Declares no methods, so only the BaseActivity contract applies to implementers.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface LeanView extends BaseActivity {
}
