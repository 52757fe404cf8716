/*
 * Inflates header_train_column_more and keeps references to its parts: a body frame, a scroll
 * view, a column detail header, a teacher panel, and a top bar with left, title and right
 * controls. Callers reach the bar, the body, the line and the title through getters and drive them
 * from outside. setHeaderData passes one TrainColumDetails to both the detail header and the
 * teacher panel. It uses the teacher panel's setDataNews variant, so that panel shows its
 * lay_lessoin_two block and hides linear_lessoin.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.baseview.BaseTextView;

public class TrainColumnMoresHeaderView extends LinearLayout {

    private FrameLayout layBody;
    private BaseActivity view;
    private NestedScrollView scroll;
    /**
     * These fields are typed to custom widget classes, so the layout must declare these ids with
     * the same classes or the casts in init throw ClassCastException.
     */
    private TrainColumDetailHeaderView trainColumDetailsHeader;
    private TrainColumTeacherDetailsView trainColumTeacher;
    private FrameLayout bar;
    private BaseImageView imgLeft;
    private BaseTextView tvLeft;
    private TextView tvTitle;
    private BaseImageView imgRight;
    private BaseImageView imgRightLeft;
    private BaseTextView tvRight;
    private LinearLayout unreadlin;

    private LineView line;


    public TrainColumnMoresHeaderView(Context context) {
        this(context, null);
    }

    public TrainColumnMoresHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumnMoresHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The layout is inflated straight into this LinearLayout, so the ids below are looked up
        // within it.
        inflate(context, R.layout.header_train_column_more, this);
        layBody = (FrameLayout) findViewById(R.id.lay_body);
        scroll = (NestedScrollView) findViewById(R.id.scroll);
        trainColumDetailsHeader = (TrainColumDetailHeaderView) findViewById(R.id.train_colum_details_header);
        trainColumTeacher = (TrainColumTeacherDetailsView) findViewById(R.id.train_colum_teacher);
        bar = (FrameLayout) findViewById(R.id.bar);
        imgLeft = (BaseImageView) findViewById(R.id.img_left);
        unreadlin = (LinearLayout) findViewById(R.id.unreadlin);
        tvLeft = (BaseTextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRight = (BaseImageView) findViewById(R.id.img_right);
        imgRightLeft = (BaseImageView) findViewById(R.id.img_right_left);
        tvRight = (BaseTextView) findViewById(R.id.tv_right);
        line = (LineView) findViewById(R.id.line);
    }

    /**
     * Returns the bar frame that holds the left, title and right controls.
     */
    public FrameLayout getBar() {
        return bar;
    }


    public FrameLayout getLayBody() {
        return layBody;
    }

    public LineView getLine() {
        return line;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Both children receive the same details object; the detail header is filled first, then the
     * teacher panel.
     */
    public void setHeaderData(TrainColumDetails trainColumDetails) {
        Log.e("Adadk","setHeaderData");
        trainColumDetailsHeader.setData(trainColumDetails);
        trainColumTeacher.setDataNews(trainColumDetails);
    }
}
