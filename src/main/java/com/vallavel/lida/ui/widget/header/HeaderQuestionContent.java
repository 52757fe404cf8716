/*
 * Header for the question-and-answer detail screen: an image, a coloured background panel, a title
 * and a subtitle, all filled from one AnswerComment by setData. The views are looked up once at
 * construction.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

/**
 * 问答详情界面,头布局
 */
public class HeaderQuestionContent extends LinearLayout {
    /**
     * Set only when the inflating context is a BaseActivity, and not read by this class.
     */
    private BaseActivity view;
    private ImageView image;
    private LinearLayout frameLayout;
    private TextView tvTitle;
    private TextView tvSubTitle;

    public HeaderQuestionContent(Context context) {
        this(context, null);
    }

    public HeaderQuestionContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderQuestionContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.header_answer_content, this);
        image = findViewById(R.id.image);
        frameLayout = findViewById(R.id.frame);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
    }

    public void setData(AnswerComment answer) {
        ImageLoader.loadImage(getContext(), answer.image, image, true);
        // Color.parseColor takes forms such as "#FF8800" or "#80FF8800" and throws
        // IllegalArgumentException for a null or unrecognised string, so bg_color must be a valid
        // colour.
        frameLayout.setBackgroundColor(Color.parseColor(answer.bg_color));
        tvTitle.setText(answer.name);
        tvSubTitle.setText(answer.subtitle);
    }


}
