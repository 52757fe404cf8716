/*
 * A LinearLayout that shows one question from search results. init inflates item_answer_myself and
 * caches its views. setQuizData then fills the header, images, category tag and answer prompt from
 * a SearchAll.QuizBean.DataBean. Tapping the card opens the question's web page.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class SuperSearchQuizItemView extends LinearLayout {

    private BaseLinearLayout relative;
    private QAHeaderView qaHeaderInfo;
    private ConditionImageView conditionImage;
    private TextView tvFrom;
    private TextView tvWill;
    /**
     * Holds the context only when it is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    public SuperSearchQuizItemView(Context context) {
        this(context, null);
    }

    public SuperSearchQuizItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSearchQuizItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.item_answer_myself, this);

        relative= findViewById(R.id.relative);
        qaHeaderInfo = findViewById(R.id.qa_header_info);
        conditionImage =findViewById(R.id.condition_image);
        tvFrom =findViewById(R.id.tv_from);
        tvWill =findViewById(R.id.tv_will);
    }

    public void setQuizData(SearchAll.QuizBean.DataBean quizBean) {
        qaHeaderInfo.setData(quizBean);
        // images must be non-null, or size() throws. The list is copied into a new ArrayList
        // before it is handed to the image view.
        conditionImage.setVisibility(quizBean.images.size()>0? VISIBLE:GONE);
        conditionImage.setImages(new ArrayList<>(quizBean.images));
        tvFrom.setText("#"+quizBean.cat_name+"#");
        // answer_num must parse as an int. For example, "5" shows "共5条回答 >", while "0" shows "我要回答
        // >".
        tvWill.setText(Integer.parseInt(quizBean.answer_num)>0?"共"+quizBean.answer_num+"条回答 >":"我要回答 >");

        tvWill.setTextColor(Color.parseColor("#3ca5ff"));
        // Opens WebviewActivity with web_url under the "from" key, together with the fixed title
        // "http" and type "1".
        relative.setOnClickListener(v1 -> {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", quizBean.web_url)
                        .put("title", "http").put("type","1").getBundle());
        });
    }
}
