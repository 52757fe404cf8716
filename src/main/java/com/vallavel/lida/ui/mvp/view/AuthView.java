/*
 * Receives a ShouQuanInfo through one callback and a no-argument completion signal through
 * another.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShouQuanInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface AuthView extends BaseActivity {

  public abstract void showAuthInfo(ShouQuanInfo shouQuanInfo);

  public abstract void onAuthDone();
}
