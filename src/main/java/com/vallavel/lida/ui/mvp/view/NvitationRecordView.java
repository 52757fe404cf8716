package com.vallavel.lida.ui.mvp.view;

/**
 * The invitation record screen: share links, level info and the agent logins of DailiView2.
 */
public interface NvitationRecordView extends DailiView2 {
}
