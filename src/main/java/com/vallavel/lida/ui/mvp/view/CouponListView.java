/*
 * Adds no methods; implementers satisfy only the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface CouponListView extends BaseListView {
}
