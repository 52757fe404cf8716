/*
 * Extends BaseActivity with a single callback that receives a NewMsgCount object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.tellelia.common.mvp.BaseActivity;

public interface MsgCountView extends BaseActivity {

  public abstract void showMsgCount(NewMsgCount newMsgCount);
}
