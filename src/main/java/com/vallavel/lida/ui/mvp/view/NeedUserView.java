/*
 * Callbacks for a screen that receives NeedUserInfo, a sex text string, and a string paired with
 * an int countdown, plus submit success and failure callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface NeedUserView extends BaseActivity {

  void showNeedUserInfo(NeedUserInfo needUserInfo);

  void showSexText(String str);

  void showCountdown(String str, int countdown);

  void onSubmitSuccess();

  void onSubmitFailure(String str);
}
