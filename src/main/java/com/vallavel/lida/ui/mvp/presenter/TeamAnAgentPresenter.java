package com.vallavel.lida.ui.mvp.presenter;

/**
 * Agent team: the agent info, the agent logins and the customer lists of AgentPresenter7, for the
 * screen that implements TeamAnAgentView.
 */
public class TeamAnAgentPresenter extends AgentPresenter7 {
}
