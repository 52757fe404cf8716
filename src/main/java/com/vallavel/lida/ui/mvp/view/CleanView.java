/*
 * Declares nothing beyond what BaseActivity already requires of implementers.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface CleanView extends BaseActivity {
}
