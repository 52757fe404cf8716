/*
 * Extends RefreshView with separate callbacks for a Talk and a TalkComment, which the interface
 * lets arrive in either order.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Talk;
import com.vallavel.lida.ui.mvp.model.TalkComment;
import com.tellelia.common.mvp.RefreshView;

public interface TalkDetailView extends RefreshView {

    void showTalk(Talk talk);

    void showTalkComment(TalkComment talkComment);
}
