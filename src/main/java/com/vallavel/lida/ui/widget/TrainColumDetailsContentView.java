/*
 * Inflates one lesson row of a training column and fills it from a LessonBean: title, subtitle,
 * image, reader count shown in two views, like count and time. The read marker textview_isread can
 * appear only on the row bound with index 0, when that lesson's is_read is not "0", and updata
 * hides it again. getLinearAll hands the linear_all container to callers.
 */
package com.vallavel.lida.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

/**
 * 训练专栏正文View
 */

public class TrainColumDetailsContentView extends LinearLayout {
    private LinearLayout linearLessoin;
    private LinearLayout linearAll;
    private TextView tvOneTitle;
    private FrameLayout frame;
    private ImageView imageTwo;
    private TextView tvTwoContent;
    private ImageView imageRead;
    private TextView tvReadCount;
    private ImageView imageLike;
    private TextView tvLikeCount;
    private ImageView imageColect;
    private TextView tvColect;
    private TextView tvSubKnow;
    private TextView tvtimedata;
    private BaseActivity activity;
    private TextView tvread;
    /**
     * This is the read marker. Only setData with index 0 can show it, and updata hides it.
     */
    private TextView textview_isread;

    public TrainColumDetailsContentView(Context context) {
        this(context, null);
    }

    public TrainColumDetailsContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumDetailsContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity)
            activity = (BaseActivity) context;
        inflate(context, R.layout.widget_train_details, this);
        linearLessoin = (LinearLayout) findViewById(R.id.linear_lessoin);
        linearAll = (LinearLayout) findViewById(R.id.linear_all);
        tvOneTitle = (TextView) findViewById(R.id.tv_one_title);
        frame = (FrameLayout) findViewById(R.id.frame);
        imageTwo = (ImageView) findViewById(R.id.image_two);
        tvTwoContent = (TextView) findViewById(R.id.tv_two_content);
        imageRead = (ImageView) findViewById(R.id.image_read);
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        imageColect = (ImageView) findViewById(R.id.image_colect);
        tvColect = (TextView) findViewById(R.id.tv_colect);
        tvSubKnow = (TextView) findViewById(R.id.tv_sub_know);
        tvtimedata = (TextView) findViewById(R.id.tv_read_time);
        tvread = (TextView) findViewById(R.id.tv_colect_red);
        textview_isread = (TextView) findViewById(R.id.textview_isread);
    }

    public LinearLayout getLinearAll() {
        return linearAll;
    }

    @TargetApi(24)
    public void setData(TrainColumDetails.LessonBean entity, int index) {
        tvOneTitle.setText(entity.title);
        tvTwoContent.setText(entity.subtitle);
        ImageLoader.load(getContext(), entity.image, imageTwo, false);
        tvReadCount.setText(entity.reader);
        tvLikeCount.setText(entity.likes);
        tvtimedata.setText(entity.addtime);
        // entity.reader fills both tvReadCount and tvread, so the two views always show the same
        // value after a bind.
        tvread.setText(entity.reader);
        // At index 0, any is_read other than "0" shows the marker and "0" hides it. Any other
        // index hides it, which clears a marker left from an earlier bind. A null is_read at index
        // 0 throws NullPointerException.
        if (index == 0) {
            if (!entity.is_read.equals("0")) {
                textview_isread.setVisibility(VISIBLE);
            } else {
                textview_isread.setVisibility(GONE);
            }
        }else {
            textview_isread.setVisibility(GONE);
        }
    }

    /**
     * Hides the read marker and leaves every other field alone. A later setData with index 0 can
     * show it again.
     */
    public void updata(){
        textview_isread.setVisibility(GONE);
    }
}
