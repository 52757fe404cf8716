/*
 * Declares nothing new, leaving only the BaseActivity contract for implementers.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface PlainView2 extends BaseActivity {
}
