/*
 * Extends BaseActivity with callbacks taking an ExUserInfoBean, a RES value, or a plain message
 * string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ExUserInfoBean;
import com.tellelia.common.mvp.BaseActivity;
import com.utils.RES;

public interface ExUserInfoView extends BaseActivity {
    void showExUserInfo(ExUserInfoBean exUserInfoBean);

    void showResource(RES res);

    void showExUserMessage(String msg);
}
