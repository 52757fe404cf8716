/*
 * Adds a two-string result callback and a no-argument done signal to BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface PairView extends BaseListView {

  public abstract void showPairResult(String str, String str2);

  public abstract void onPairDone();
}
