/*
 * Adds two callbacks to BaseListView: account info as two strings, and a no-argument ready signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface AccountView extends BaseListView {

  public abstract void showAccountInfo(String str, String str2);

  public abstract void onAccountReady();
}
