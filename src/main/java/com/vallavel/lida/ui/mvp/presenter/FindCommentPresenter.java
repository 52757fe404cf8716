/*
 * Runs a paged comment list that also posts comments. getData reads an id and a page type from the
 * view, maps the type to the comment type sent to the server and loads the current page.
 * addComment posts a comment or reply and returns the created FindComment to the view along with
 * its list position.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.view.FindCommentView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

public class FindCommentPresenter extends BasePageListPresenter<FindCommentView2> {
    public void addComment(String id, String token, String content, String type,
                           String reid, int position) {

        RequestCall2 customersAPI=NetEngine.getService().addCommentList(id, token, content, type, reid);
        requestNormalData(customersAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    FindComment item = (FindComment) res.getData();
                    ToastUtils.show(view.getContext(), "评论成功");
                    view.showFindComment(item,position);
                }
                return false;
            }
        });
    }
    @Override
    public void getData() {
        // getRequestParams must return a String array with the id at index 0 and the page type at
        // index 1. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] queryParams = (String[]) view.getRequestParams();
        String aId = queryParams[0];
        String type = queryParams[1];

        // Map the page type to the comment type sent to the server
        String community;
        // The mapping is "1" to "5", "2" to "3", "3" to "1" and "4" to "7". Any other type, for
        // example "9", falls back to "1". type must not be null, since equals is called on it.
        if (type.equals("1")) {
            community = "5";
        } else if (type.equals("3")) {
            community = "1";
        } else if (type.equals("2")) {
            community = "3";
        } else if (type.equals("4")) {
            community = "7";
        } else {
            community = "1";
        }

        RequestCall2 customersAPI=NetEngine.getService().getFindComment(aId, community, page);
        // 请求数据
        requestNormalListData(customersAPI, true);
    }
}
