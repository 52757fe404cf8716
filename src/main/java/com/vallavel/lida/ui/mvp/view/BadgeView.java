/*
 * Adds no methods; implementers supply only what BaseListView declares.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface BadgeView extends BaseListView {
}
