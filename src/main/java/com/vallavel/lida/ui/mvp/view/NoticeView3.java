/*
 * Extends BaseActivity with one callback that takes a single notice string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface NoticeView3 extends BaseActivity {
    void showNotice(String notice);
}
