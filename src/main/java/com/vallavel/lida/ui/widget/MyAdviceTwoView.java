/*
 * Shows a user's own question: its time, category, question text, attached images and a status
 * strip, all from one MyAdvice. The myadvice_two layout is inflated into the view when it is
 * built, and setData copies the model fields into the found children.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyAdvice;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public class MyAdviceTwoView extends LinearLayout {
    private BaseActivity view;

    TextView tvMyTime;
    TextView tvMyType;
    TextView tvMyContent;
    ConditionImageView conditionMyImage;
    private LinearLayout layStatus;

    public MyAdviceTwoView(Context context) {
        this(context, null);
    }

    public MyAdviceTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdviceTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs from every constructor, so the child references are set before setData is used.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.myadvice_two, this);
        tvMyTime = (TextView) findViewById(R.id.tv_my_time);
        tvMyType = (TextView) findViewById(R.id.tv_my_type);
        tvMyContent = (TextView) findViewById(R.id.tv_my_content);
        conditionMyImage = (ConditionImageView) findViewById(R.id.condition_my_image);
        layStatus = (LinearLayout) findViewById(R.id.lay_status);
    }

    /**
     * Null or empty image lists skip setImages, so the image view keeps the images it already had.
     * The raw ArrayList cast hands the list to setImages without converting its elements. The
     * status strip shows only when status is exactly "1". For example, "0" or "2" hides it with
     * GONE, which frees its space in the layout.
     */
    public void setData(MyAdvice myAdvice){
        tvMyTime.setText(myAdvice.addtime);
        tvMyType.setText(myAdvice.cat_name);
        tvMyContent.setText(myAdvice.question);

        if (myAdvice.images!=null&&myAdvice.images.size()>0){
            conditionMyImage.setImages((ArrayList) myAdvice.images);
        }

        if (myAdvice.status.equals("1")){
            layStatus.setVisibility(VISIBLE);
        }else {
            layStatus.setVisibility(GONE);
        }
    }
}
