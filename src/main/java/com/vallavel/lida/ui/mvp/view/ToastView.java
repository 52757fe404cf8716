/*
 * Adds nothing to BaseActivity beyond its own type name.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface ToastView extends BaseActivity {
}
