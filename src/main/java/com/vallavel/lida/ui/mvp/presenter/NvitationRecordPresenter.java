package com.vallavel.lida.ui.mvp.presenter;

/**
 * Invitation records: the share links, the level info and the agent logins of AgentPresenter5,
 * for the screen that implements NvitationRecordView.
 */
public class NvitationRecordPresenter extends AgentPresenter5 {
}
