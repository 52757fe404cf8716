/*
 * Receives a status as an int with a string, PendingPaymentDetails with an int, and a pair of
 * strings, each through its own callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface PendingPaymentView extends BaseActivity {

  public abstract void showPaymentStatus(int i, String str);

  public abstract void showPendingPayment(PendingPaymentDetails pendingPaymentDetails, int i);

  public abstract void showPaymentPair(String str, String str2);
}
