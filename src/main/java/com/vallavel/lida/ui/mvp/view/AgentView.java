/*
 * Callbacks for a screen showing Daili data and the MJD and MYNC login objects and their info
 * objects, with separate signals for empty, error and update.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MJDLoginInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface AgentView extends BaseActivity {
    /**
     * 显示代理信息
     */
    void showAgent(Daili body);

    /**
     * 显示MJD登录
     */
    void showMjdLogin(MJDLogin mjdLogin);

    /**
     * 显示MJD登录信息
     */
    void showMjdLoginInfo(MJDLoginInfo mjdLoginInfo);

    /**
     * 显示MYNC登录
     */
    void showMyncLogin(MYNCLogin myncLogin);

    /**
     * 显示MYNC登录信息
     */
    void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo);

    /**
     * 显示经销商为空
     */
    void showAgentEmpty();

    /**
     * Takes the same Daili type as showAgent, but through a separate callback, so an implementer
     * can handle the two cases differently.
     */
    void updateAgent(Daili body);

    void showAgentError();
}
