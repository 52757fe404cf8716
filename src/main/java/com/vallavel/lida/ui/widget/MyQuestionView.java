/*
 * Stacks one MuQuestionItem per answer in a vertical list. setDatas removes the earlier items
 * before adding new ones, and each item is given the same presenter so it can act on its own
 * answer.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.presenter.QuestionInfoPresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class MyQuestionView extends BaseLinearLayout {


    private BaseActivity view;

    private MuQuestionItem muQuestionItem;

    public MyQuestionView(Context context) {
        this(context, null);
    }

    public MyQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The orientation is set in code because this view inflates no layout.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    /**
     * The image comes from the most recently created item, which is the last answer passed to
     * setDatas. setDatas must have added at least one item first, because before that
     * muQuestionItem is null.
     */
    public ImageView getImage() {
        return muQuestionItem.getImageGood();
    }

    /**
     * Every call rebuilds all rows from scratch, so an empty list leaves the view with no
     * children. Each item is added to the view before setData is called on it.
     */
    public void setDatas(List<MyQuestionAllContent.AnswerBean> answers, QuestionInfoPresenter presenter){
        removeAllViews();
        for (MyQuestionAllContent.AnswerBean data : answers){
            muQuestionItem = new MuQuestionItem(getContext());
            addView(muQuestionItem);
            muQuestionItem.setData(data,presenter);
        }
    }


}
