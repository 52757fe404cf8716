/*
 * Delivers a MineNewUserInfoBean, and separately a webZipEntity with a message string, to a
 * BaseActivity view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.webZipEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface UserInfoView extends BaseActivity {
    /**
     * 显示用户信息
     */
    void showUserInfo(MineNewUserInfoBean userInfo);

    /**
     * 显示离线包数据
     */
    void showWebZip(webZipEntity webZipEntity, String message);
}
