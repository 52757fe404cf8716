/*
 * Declares nothing new, so only BaseListView's contract applies here.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface SilentView2 extends BaseListView {
}
