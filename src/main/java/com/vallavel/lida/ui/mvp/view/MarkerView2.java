/*
 * Declares nothing new; the BaseListView contract is all it carries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface MarkerView2 extends BaseListView {
}
