/*
 * Adds a two-string callback and a no-argument done signal to BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface TextPairView extends BaseListView {

  public abstract void showTextPair(String str, String str2);

  public abstract void onTextPairDone();
}
