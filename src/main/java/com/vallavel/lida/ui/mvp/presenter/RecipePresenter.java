/*
 * Presents a paged recipe list and can delete a recipe. getData picks one of three forms of the
 * lookRecipo query from two values the view supplies. After that, binding the results and paging
 * are left to requestNormalListData in the base class.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.mvp.view.CallbackView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.utils.RES;

import network.RequestCall2;

import java.util.ArrayList;

public class RecipePresenter extends BasePageListPresenter<CallbackView> {
    public void deleteRecipe(String recipeId) {
        requestNormalData(NetEngine.getService().getRecipoDel(recipeId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is always shown. Only status 1 triggers reloadData so the
                // deleted row disappears.
                ToastUtils.show(view.getContext(), res.getMsg());
                if (res.getStatus() == 1) {
                    view.reloadData();
                }
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // getParams_2 must return a String[] with at least two entries: recipe id first, then hot.
        String[] params = (String[]) view.getParams_2();
        String recipeId = params[0];
        String hot = params[1];
        RequestCall2<RES<ArrayList<ThemeRecipes>>> call;
        // A recipe id takes priority over hot. With id "" and hot "" the fourth argument is "1";
        // with id "" and hot "5" hot is sent instead; with any id set, only that id and the page
        // are sent.
        if (TextUtils.isEmpty(recipeId)) {
            if (TextUtils.isEmpty(hot)) {
                call = NetEngine.getService().lookRecipo("", page, "", "1", "");
            } else {
                call = NetEngine.getService().lookRecipo("", page, hot, "", "");
            }
        } else {
            call = NetEngine.getService().lookRecipo(recipeId, page, "", "", "");
        }

        // The true flag and the handling of the list are defined by requestNormalListData in the
        // base class.
        requestNormalListData(call, true);

    }
}
