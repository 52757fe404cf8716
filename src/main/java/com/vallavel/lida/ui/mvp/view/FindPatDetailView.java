/*
 * Callbacks for a FindPatDetials page and its FindComment thread: a first load versus appended
 * comments, posted and replied comments each paired with their text, an empty signal for appends,
 * an error and a message.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.model.FindPatDetials;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface FindPatDetailView extends BaseActivity {
    /**
     * 显示文章详情内容
     */
    void showPatDetail(FindPatDetials findPatDetails);

    /**
     * 显示发布评论成功
     */
    void showPatCommentAdded(String comment, FindComment findComment);

    /**
     * 显示评论列表
     */
    void showPatComments(List<FindComment> findComments);

    /**
     * 显示回复评论成功
     */
    void showPatCommentReply(String reply, FindComment findComment);

    /**
     * 显示拼接评论
     */
    void appendPatComments(List<FindComment> findComments);

    /**
     * 显示拼接评论空列表
     */
    void showPatEmpty();

    /**
     * 显示错误
     */
    void showPatError();

    /**
     * 显示消息
     */
    void showPatMessage(String message);

}
