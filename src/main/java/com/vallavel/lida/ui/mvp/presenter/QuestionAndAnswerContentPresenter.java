/*
 * Loads the quiz list for a category through the base list handling. Separately, it loads one
 * quiz's details, which go straight to the view as an AnswerComment.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.vallavel.lida.ui.mvp.view.AnswerCommentView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class QuestionAndAnswerContentPresenter extends BasePageListPresenter<AnswerCommentView2> {
    /**
     * The quiz category set by the screen; while it is null getData falls back to the view's
     * params.
     */
    private String catId;

    public void setCatId(String catId) {
        this.catId = catId;
    }


    public void loadQuizInfo(String c_id) {

        requestPageNormalData(NetEngine.getService().getQuizInfo(c_id), (o, m, i) -> {
            view.showAnswerComment((AnswerComment) o);
            return false;
        });
    }

    @Override
    public void getData() {

        // Example: after setCatId("5") the list uses "5" whatever the params hold. With catId null
        // the params must be a String. getQuiz is sent no page number.
        String goodsType = catId != null ? catId : (String) view.getParams_2();

        requestNormalListData(NetEngine.getService().getQuiz(goodsType));
    }

}
