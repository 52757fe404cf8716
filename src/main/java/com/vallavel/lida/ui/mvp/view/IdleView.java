/*
 * An empty BaseListView extension with no additional methods declared.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface IdleView extends BaseListView {
}
