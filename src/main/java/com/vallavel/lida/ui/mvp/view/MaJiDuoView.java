/*
 * Callbacks for MaJiDuo data plus MJDLogin, MYNCLogin and MYNCLoginInfo objects, an empty signal,
 * and separate methods to show and hide loading.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MaJiDuo;
import com.tellelia.common.mvp.BaseActivity;

/**
 * Unlike AgentView, there is no MJDLoginInfo callback here.
 */
public interface MaJiDuoView extends BaseActivity {
    /**
     * 显示MaJiDuo信息
     */
    void showMaJiDuo(MaJiDuo maJiDuo);

    /**
     * 显示MJD登录
     */
    void showMjdAccount(MJDLogin mjdLogin);

    /**
     * 显示MYNC登录
     */
    void showMyncAccount(MYNCLogin myncLogin);

    /**
     * 显示MYNC登录信息
     */
    void showMyncInfo(MYNCLoginInfo myncLoginInfo);

    /**
     * 显示为空
     */
    void showMaJiDuoEmpty();

    /**
     * 显示加载
     */
    void showMaJiDuoLoading();

    /**
     * 取消加载
     */
    void hideMaJiDuoLoading();
}
