/*
 * Displays one answer in a question thread: avatar, name, level badge, answer text, time, and a
 * hot mark. setData binds a MyQuestionAllContent.AnswerBean and wires the mark so that a click
 * asks the given QuestionInfoPresenter to mark that answer hot by its answer_id.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.QuestionInfoPresenter;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

public class MuQuestionItem extends BaseLinearLayout {

    private BaseActivity view;
    private CircleImageView image;
    private TextView tvName;
    private ImageView itemLevel;
    private ImageView imageDelete;
    private TextView tvTime;
    private TextView tvPosition;
    private TextView tvDesc;
    private ImageView imageGood;
    private ConditionImageView conditionImage;

    public MuQuestionItem(Context context) {
        this(context, null);
    }

    public MuQuestionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MuQuestionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_my_question, this);

        image = (CircleImageView) findViewById(R.id.image);
        tvName = (TextView) findViewById(R.id.tv_name);
        itemLevel = (ImageView) findViewById(R.id.item_level);
        imageDelete = (ImageView) findViewById(R.id.image_delete);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        imageGood = (ImageView) findViewById(R.id.image_good);
        conditionImage = (ConditionImageView) findViewById(R.id.condition_image);
    }

    public ImageView getImageGood() {
        return imageGood;
    }

    public void setData(MyQuestionAllContent.AnswerBean answerBean, QuestionInfoPresenter presenter) {
        ImageLoader.loadAvatar(getContext(),answerBean.user_avatar,image,false);
        tvName.setText(answerBean.name);
        // user_level is a 1-based string: "1" selects levelIcons[0], so the value must parse to a
        // number from 1 to the array's length. A null level hides the badge.
        if (answerBean.user_level != null) {
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(answerBean.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
        tvDesc.setText(answerBean.answer);
        tvTime.setText(answerBean.addtime);
        // is_hot must be non-null. Only "1" changes visibility, setting it to VISIBLE; any other
        // value leaves the mark as the layout or an earlier setData left it.
        if (answerBean.is_hot.equals("1")){
            imageGood.setVisibility(VISIBLE);
        }
        // The listener is attached whether or not the mark is visible, and each setData replaces
        // it with one bound to the new answer's answer_id.
        imageGood.setOnClickListener((v)->{
            presenter.markQuestionHot(answerBean.answer_id);
        });
    }
}
