/*
 * One callback passing a FindComment and an int type to a list view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.FindComment;
import com.tellelia.common.mvp.BaseListView;

public interface FindCommentView2 extends BaseListView {
    void showFindComment(FindComment findComment, int type);
}
