/*
 * Adds no methods; implementers carry only what BaseListView declares.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface SealView extends BaseListView {
}
