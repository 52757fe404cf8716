/*
 * Extends BaseActivity with one callback that receives a notice text string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface NoticeTextView extends BaseActivity {

  public abstract void showNoticeText(String noticeText);
}
