/*
 * Adds no methods to BaseListView; implementers supply only inherited ones.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface TagView extends BaseListView {
}
