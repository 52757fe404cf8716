/*
 * Adds a single no-argument onSubmitDone callback to the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface SubmitView extends BaseListView {

  public abstract void onSubmitDone();
}
