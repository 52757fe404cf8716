/*
 * Pages search results for a condition, choosing the quiz search or the general search by a type
 * code in the view's params.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.IdleView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

import network.RequestCall2;

public class QuestionSearchResultPresenter extends BasePageListPresenter<IdleView> {

    @Override
    public void getData() {

        // Returns before reading params when no view is attached, so no request is made.
        if (view == null) {
            return;
        }

        //获取查询内容
        String[] conditions = (String[]) view.getParams_2();
        // Params must be a String array with the condition first and the type second; a shorter
        // array throws.
        String condition = conditions[0];
        String classesType = conditions[1];

        RequestCall2 requestCall;

        //类型为"2"时搜索问答
        if (classesType.equals("2")) {
            requestCall = NetEngine.getService().getSearchQuiz(condition, page);
        } else {
            // Any type other than "2" uses the general search, with the same condition and page.
            requestCall = NetEngine.getService().getSearchData(condition, page);
        }

        requestPageListData(requestCall);

    }
}
