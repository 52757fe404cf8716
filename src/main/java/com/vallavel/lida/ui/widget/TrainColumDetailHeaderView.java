/*
 * Inflates a header with an image, a name and a count, and fills it from either a training column
 * or a training course through two setData overloads. The column overload always passes image to
 * ImageLoader and shows name and reader_num. The course overload shows title and reader, and uses
 * an error background when image is empty.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

/**
 * 训练专栏介绍
 */
public class TrainColumDetailHeaderView extends LinearLayout {
    private ImageView imageOne;
    private TextView tvNameTitle;
    private TextView tvCount;
    /**
     * Set only when the context is a BaseActivity. Both setData overloads load through
     * getContext() instead.
     */
    private BaseActivity activity;

    public TrainColumDetailHeaderView(Context context) {
        this(context, null);
    }

    public TrainColumDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity)
            activity = (BaseActivity) context;
        inflate(context, R.layout.widget_train_detail_header, this);
        imageOne = (ImageView) findViewById(R.id.image_one);
        tvNameTitle = (TextView) findViewById(R.id.tv_name_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    /**
     * Logs the image value at error level, then passes it to ImageLoader even when it is empty or
     * null.
     */
    public void setData(TrainColumDetails trainColumDetails) {
        Log.e("-tester--", "trainColumDetails.image=: " + trainColumDetails.image);
        Log.e("Adadk","TrainColumDetails");
        ImageLoader.load(getContext(), trainColumDetails.image, imageOne, false);
        tvNameTitle.setText(trainColumDetails.name);
        tvCount.setText(trainColumDetails.reader_num);
    }

    /**
     * When image is empty, bg_need_error is set as the background, not as the image content, so
     * the foreground drawable is left as it was.
     */
    public void setData(TrainCourseDetails trainCourseDetails) {
        if (!TextUtils.isEmpty(trainCourseDetails.image))
            ImageLoader.load(getContext(), trainCourseDetails.image, imageOne,false);
        else
            imageOne.setBackgroundResource(R.drawable.bg_need_error);
        tvNameTitle.setText(trainCourseDetails.title);
        tvCount.setText(trainCourseDetails.reader);
    }
}
