package com.vallavel.lida.ui.administration.mvp.presenter;

import com.vallavel.lida.ui.mvp.presenter.AgentPresenter7;

/**
 * Agent team of the management pages: the same requests as AgentPresenter7, under the names this
 * screen calls.
 */
public class TeamAnAgentPresenter extends AgentPresenter7 {

    /**
     * Checks the MJD account; the answer reaches the view through showMjdLogin.
     */
    public void checkUser(String userName, String password) {
        login(userName, password);
    }

    /**
     * Loads the MJD customers of userId; they reach the view through showAgentList.
     */
    public void loadAgents(String userId) {
        loadCustomers(userId);
    }
}
