/*
 * Adds paired success and failure callbacks, neither taking arguments, to BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface CheckView extends BaseListView {

  public abstract void onCheckDone();

  public abstract void onCheckFail();
}
