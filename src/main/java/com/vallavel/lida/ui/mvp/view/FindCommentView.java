/*
 * View contract for comments and recommendations. Each list has a plain and a "More" callback,
 * recommendation lists carry a status string, and comment updates and errors arrive with a message
 * string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public interface FindCommentView extends BaseActivity{
    void showCommentUpdate(String msg, FindComment findComment);

    void showRecommended(ArrayList<FindRecommended> findRecommendeds, String status);

    void showComments(List<FindComment> findComments);

    void showFindError(String msg);

    void showRecommendedMore(ArrayList<FindRecommended> findRecommendeds, String status);

    void showMoreComments(List<FindComment> findComments);
}
