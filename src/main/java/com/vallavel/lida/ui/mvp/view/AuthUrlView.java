/*
 * Extends BaseActivity with a single callback that receives a URL string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface AuthUrlView extends BaseActivity {

  public abstract void showAuthUrl(String url);
}
