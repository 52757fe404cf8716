/*
 * Declares nothing new, so it carries just the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface BeaconView extends BaseListView {
}
