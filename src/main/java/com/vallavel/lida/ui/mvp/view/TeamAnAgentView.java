package com.vallavel.lida.ui.mvp.view;

/**
 * The agent team screen: agent login, the agent's customers and the team list of AgentView3.
 */
public interface TeamAnAgentView extends AgentView3 {
}
