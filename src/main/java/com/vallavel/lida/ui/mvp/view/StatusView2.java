/*
 * Adds nothing; implementers supply only the inherited BaseListView methods.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StatusView2 extends BaseListView {
}
