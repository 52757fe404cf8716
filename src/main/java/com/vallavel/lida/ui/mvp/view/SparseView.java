/*
 * Declares no methods beyond what BaseActivity already requires.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface SparseView extends BaseActivity {
}
