/*
 * Adds three no-argument step callbacks to BaseListView: start, next and finish.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface FlowView extends BaseListView {

  public abstract void startFlow();

  public abstract void nextFlow();

  public abstract void finishFlow();
}
