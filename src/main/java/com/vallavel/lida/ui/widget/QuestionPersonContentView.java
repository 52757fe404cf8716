/*
 * Shows one entry of the user's own content: avatar, name, time and a text body. The two
 * setPersonData overloads fill it from an answer or from a question. Both reuse the delete
 * ImageView as a down-arrow icon. getIamgeView exposes that icon, and only callers attach
 * behaviour to it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineAnswer;
import com.vallavel.lida.ui.mvp.model.MineProgram;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;

public class QuestionPersonContentView extends LinearLayout {
    private LinearLayout linear;
    private CircleImageView circleAvator;
    private ImageView itemLevel;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPosition;
    private ImageView imageDelete;
    private TextView answerWenTv;
    private ImageView imageGood;
    private BaseActivity view;

    public QuestionPersonContentView(Context context) {
        this(context, null);
    }

    public QuestionPersonContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionPersonContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_qa_person, this);
        linear = findViewById(R.id.linear);
        circleAvator = findViewById(R.id.circle_avator);
        tvName = findViewById(R.id.tv_name);
        imageDelete = findViewById(R.id.image_delete);
        tvTime = findViewById(R.id.tv_time);
        tvPosition = findViewById(R.id.tv_position);
        answerWenTv = findViewById(R.id.answer_wen_tv);
        imageGood = findViewById(R.id.image_good);
    }



    private void initVisibility() {

    }

    /**
     * Returns the icon that setPersonData turns into a down arrow. The view itself sets no click
     * handler on it.
     */
    public ImageView getIamgeView() {
        return imageDelete;
    }

    /**
     * Shows an answer. Any non-empty avatar string is passed to the loader, with no URL check.
     */
    public void setPersonData(MineAnswer p) {
        if (!TextUtils.isEmpty(p.user_avatar)) {
            ImageLoader.loadImage(getContext(), p.user_avatar, circleAvator, true);
        } else {
            circleAvator.setImageResource(R.drawable.ic_default_avatar);
        }
        // An empty name leaves the TextView's existing text unchanged.
        if (!TextUtils.isEmpty(p.name)) {
            tvName.setText(p.name);
        }

        imageDelete.setVisibility(VISIBLE);
        tvTime.setText(p.addtime);
        // A missing answer clears the text, so a reused view shows no leftover body.
        if (!TextUtils.isEmpty(p.answer)) {
            answerWenTv.setText(p.answer);
        } else {
            answerWenTv.setText("");
        }
        // INVISIBLE keeps the badge's space in the layout, so the row does not shift between hot
        // and regular entries.
        if ("1".equals(p.is_hot)) {//是否是热门问答  1:是
            imageGood.setVisibility(VISIBLE);
        } else {
            imageGood.setVisibility(INVISIBLE);
        }
        imageDelete.setImageResource(R.drawable.ic_arrow_bottom_gray);

    }

    /**
     * Shows a question: the body text is the question, and the hot badge is left as it was.
     */
    public void setPersonData(MineProgram record) {
        if (!TextUtils.isEmpty(record.user_avatar)) {
            ImageLoader.loadImage(getContext(), record.user_avatar, circleAvator, true);
        } else {
            circleAvator.setImageResource(R.drawable.ic_default_avatar);
        }
        tvName.setText(record.name);

        imageDelete.setVisibility(VISIBLE);
        tvTime.setText(record.addtime);
        String text = record.question;
        answerWenTv.setText(text);

        imageDelete.setImageResource(R.drawable.ic_arrow_bottom_gray);

    }
}
