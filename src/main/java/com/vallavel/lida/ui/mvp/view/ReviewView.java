/*
 * Adds a single no-argument onReviewDone callback to the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ReviewView extends BaseListView {

  public abstract void onReviewDone();
}
