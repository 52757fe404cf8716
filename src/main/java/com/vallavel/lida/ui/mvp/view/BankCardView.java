/*
 * Adds to BaseListView a callback taking two info strings and a no-argument ready signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface BankCardView extends BaseListView {

  public abstract void showBankInfo(String str, String str2);

  public abstract void onBankReady();
}
