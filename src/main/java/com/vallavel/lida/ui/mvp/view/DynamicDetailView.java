/*
 * Callbacks that show a DynamDetials body, add or remove one of its CommentListBean entries, and
 * report failures as a string code and message.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.tellelia.common.mvp.BaseActivity;

public interface DynamicDetailView extends BaseActivity {
    //显示动态内容
    void showDynamicBody(DynamDetials dynamDetials);
    //显示动态评论
    void showDynamicComment(DynamDetials.CommentListBean commentListBean);
    //删除动态评论
    void removeDynamicComment(DynamDetials.CommentListBean commentListBean);
    //错误信息
    void showDynamicFailure(String code,String msg);
}
