/*
 * Fills a teacher panel, inflated from widget_train_colum_teacher, with a column's description,
 * author name, author job and avatar from a TrainColumDetails. setData and setDataNews write the
 * same four fields. setDataNews also shows the lay_lessoin_two block and hides the linear_lessoin
 * block. setData leaves the visibility of both blocks as the layout defines it. getLecturelin
 * hands the linear_lessoin container to callers.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class TrainColumTeacherDetailsView extends LinearLayout {


    /**
     * Holds the host activity only when the inflating context is a BaseActivity; for any other
     * context it stays null.
     */
    private BaseActivity view;
    private TextView lecturecontent;
    private TextView lecturename;
    private ImageView iamgeviewhead;
    private TextView tvContent;
    private ImageView lectureiv;
    private LinearLayout layLessoinTwo;
    private LinearLayout linearLessoin;

    public TrainColumTeacherDetailsView(Context context) {
        this(context, null);
    }

    public TrainColumTeacherDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumTeacherDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Every findViewById below must run after this inflate, because the ids are searched among
        // the views it attaches to this layout.
        inflate(context, R.layout.widget_train_colum_teacher, this);
        linearLessoin = (LinearLayout) findViewById(R.id.linear_lessoin);
        iamgeviewhead = (ImageView) findViewById(R.id.iamgeviewhead);
        lecturename = (TextView) findViewById(R.id.lecturename);
        lecturecontent = (TextView) findViewById(R.id.lecturecontent);
        lectureiv = (ImageView) findViewById(R.id.lectureiv);
        tvContent = (TextView) findViewById(R.id.tv_content);
        layLessoinTwo=(LinearLayout) findViewById(R.id.lay_lessoin_two);
    }


    /**
     * Returns the same linear_lessoin container that setDataNews hides.
     */
    public LinearLayout getLecturelin() {
        return linearLessoin;
    }

    public void setData(TrainColumDetails trainColumDetails) {
        tvContent.setText(trainColumDetails.desc);
        lecturename.setText(trainColumDetails.author_name);
        lecturecontent.setText(trainColumDetails.author_job);
        // TextUtils.isEmpty is true for both null and "", so either case shows the bundled default
        // avatar and the loader is not called.
        if (!TextUtils.isEmpty(trainColumDetails.author_img)) {
            ImageLoader.loadImage(getContext(), trainColumDetails.author_img, iamgeviewhead, true);
        } else {
            iamgeviewhead.setImageResource(R.drawable.ic_default_avatar);
        }
    }
    public void setDataNews(TrainColumDetails trainColumDetails) {
        // The visibility switch is kept on the view, and a later setData call does not undo it.
        layLessoinTwo.setVisibility(View.VISIBLE);
        linearLessoin.setVisibility(View.GONE);
        Log.e("-ju--","trainColumDetails.desc=: "+trainColumDetails.desc);
        tvContent.setText(trainColumDetails.desc);
        lecturename.setText(trainColumDetails.author_name);
        lecturecontent.setText(trainColumDetails.author_job);
        if (!TextUtils.isEmpty(trainColumDetails.author_img)) {
            ImageLoader.loadImage(getContext(), trainColumDetails.author_img, iamgeviewhead, true);
        } else {
            iamgeviewhead.setImageResource(R.drawable.ic_default_avatar);
        }
    }
}
