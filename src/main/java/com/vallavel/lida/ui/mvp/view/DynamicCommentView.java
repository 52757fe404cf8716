/*
 * Callbacks for DynamDetials detail, a posted FindComment with an int, and an empty-comments
 * signal on a list view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.tellelia.common.mvp.BaseListView;

public interface DynamicCommentView extends BaseListView {
    //动态详情接口
    void showDynamicDetail(DynamDetials dynamDetials);
    //动态评论列表接口
    void showCommentPosted(FindComment s,int p);
    //无動態評論
    void showCommentsEmpty();
}
