/*
 * Header widget with two stat blocks, each an image plus a title and a number. The constructors
 * chain into init, which inflates item_yuncangheadview into this view and caches both groups of
 * views. setHeadData later fills the first group from fahuo_total and the second from yicang_total
 * of a TeamDataEntity.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TeamDataEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class YuncangHeadView extends LinearLayout {
    /**
     * Set only when the context is a BaseActivity, otherwise null.
     */
    private BaseActivity view;

    private ImageView iv1;
    private TextView tvOne1;
    private TextView tvOne2;
    private TextView tvOne3;
    private ImageView iv2;
    private TextView tvTwo1;
    private TextView tvTwo2;
    private TextView tvTwo3;


    public YuncangHeadView(Context context) {
        this(context, null);
    }

    public YuncangHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuncangHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.item_yuncangheadview, this);
        iv1 = findViewById(R.id.iv1);

        tvOne1 = findViewById(R.id.tv_one1);
        tvOne2 = findViewById(R.id.tv_one2);
        tvOne3 = findViewById(R.id.tv_one3);

        iv2 = findViewById(R.id.iv2);
        tvTwo1 = findViewById(R.id.tv_two1);
        tvTwo2 = findViewById(R.id.tv_two2);
        tvTwo3 = findViewById(R.id.tv_two3);

    }

    /**
     * data itself must be non-null. Each block is filled on its own. If fahuo_total is null, the
     * first group keeps whatever it showed before, and yicang_total works the same way for the
     * second group. A partial entity therefore updates only one block. Images load through
     * ImageLoader using the given context.
     */
    public void setHeadData(Context context, TeamDataEntity data) {


        if (data.fahuo_total != null) {
            ImageLoader.loadImage(context, data.fahuo_total.img, iv1, false);
            tvOne1.setText(data.fahuo_total.title);
            tvOne2.setText(data.fahuo_total.num);

        }
        if (data.yicang_total != null) {
            ImageLoader.loadImage(context, data.yicang_total.img, iv2, false);
            tvTwo1.setText(data.yicang_total.title);
            tvTwo2.setText(data.yicang_total.num);
        }
    }
}
