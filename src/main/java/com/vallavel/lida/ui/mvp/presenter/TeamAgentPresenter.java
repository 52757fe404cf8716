package com.vallavel.lida.ui.mvp.presenter;

/**
 * Old agent team screen: the agent info, the manager and MJD logins, the customer tree and list of
 * AgentPresenter8.
 */
public class TeamAgentPresenter extends AgentPresenter8 {

    /**
     * 登录MJD账号; the answer reaches the view through showMjdLogin.
     */
    public void loginMjd(String userName, String pwd) {
        checkUserLogin(userName, pwd);
    }
}
