package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

/**
 * Start and stop each have a no-argument success callback and an error callback that carries a
 * message string.
 */
public interface CountView extends BaseActivity {

  void onStartCount();

  void onStartCountError(String str);

  void onStopCount();

  void onStopCountError(String str);
}
