/*
 * Card for one column on the index screen. It inflates its layout once and caches the child views,
 * and then one of two binders fills them from either a SelectedColumnEntity or a
 * SearchAll.ZlanBean.DataBeanXXX. Both binders set the image, title, description, author, update
 * time and latest-lesson line, and both make a tap open TrainColumMoresActivity with column_id and
 * title. Only setSelectedColum sets the price label and the subscriber count. Strings come through
 * the hosting BaseActivity, so the binders expect the view to sit in one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.TrainColumMoresActivity;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.model.SelectedColumnEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectButton;

/**
 * 专题看订阅
 */

public class IndexHeaderColumnView extends LinearLayout {

    /**
     * Set only when the constructing context is a BaseActivity; the binders read string resources
     * through it.
     */
    private BaseActivity view;
    private LinearLayout linear;
    private ImageView images;
    private TextView tvTitle;
    private TextView tvMoney;
    private TextView tvSubTitle;
    private RectButton tvCount;
    private TextView tvAuthorName;
    private TextView tvTime;
    private ImageView imgNewData;
    private TextView tvInfo;

    public IndexHeaderColumnView(Context context) {
        this(context, null);
    }

    public IndexHeaderColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHeaderColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Must finish before any binder runs, because the binders write into the views looked up here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_index_cokumn, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        images = (ImageView) findViewById(R.id.images);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvCount = (RectButton) findViewById(R.id.tv_count);
        tvAuthorName = (TextView) findViewById(R.id.tv_author_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        imgNewData = (ImageView) findViewById(R.id.img_new_data);
        tvInfo = (TextView) findViewById(R.id.tv_info);


    }

    public void setSelectedColum(SelectedColumnEntity obj) {
        ImageLoader.displayImage(getContext(), obj.image, images);
        tvTitle.setText(obj.name);
        // An empty price and the literal text "null" both hide the price label.
        if (TextUtils.isEmpty(obj.price) || obj.price.equals("null")) {
            tvMoney.setVisibility(GONE);
        } else {
            // Only a positive whole number shows a price. "30" displays as 30 followed by the
            // food_stamps_year string, while "0", "-5" and "12.5" (which fails to parse) all hide
            // the label.
            try {
                int i = Integer.parseInt(obj.price);
                if (i > 0) {
                    tvMoney.setText(obj.price + view.getContext().getString(R.string.food_stamps_year));
                    tvMoney.setVisibility(VISIBLE);

                } else {
                    tvMoney.setVisibility(GONE);
                }
            } catch (Exception e1) {
                tvMoney.setVisibility(GONE);
            }


        }
        tvSubTitle.setText(obj.desc);
        tvCount.setText(obj.reader_num + view.getContext().getString(R.string.subscription));
        tvAuthorName.setText(obj.realname);
        // An empty update time leaves the line blank rather than showing the suffix on its own.
        tvTime.setText(TextUtils.isEmpty(obj.updatetime) ? "" : obj.updatetime + view.getContext().getString(R.string.update));
        // With no latest lesson title, the new-content marker is hidden and a placeholder string
        // is shown instead.
        if (TextUtils.isEmpty(obj.lesson_title)) {
            imgNewData.setVisibility(GONE);
            tvInfo.setText(view.getContext().getString(R.string.temporarily_not_update));
        } else {
            imgNewData.setVisibility(VISIBLE);
            tvInfo.setText(obj.lesson_title);
        }

        // The listener is replaced on every bind, so a reused card opens the column it was last
        // bound to.
        linear.setOnClickListener(v -> {
            ActivityNavigator
                    .startActivityWithBundle(getContext(),
                            TrainColumMoresActivity.class,
                            new BundleBuilder().put("column_id", obj.column_id).put("title", obj.name).getBundle());
        });
    }

    /**
     * Search-result variant: the price label is always hidden and tvCount is not written here.
     */
    public void setSelectedColumTo(SearchAll.ZlanBean.DataBeanXXX obj) {
        ImageLoader.displayImage(getContext(), obj.image, images);
        tvTitle.setText(obj.name);
        tvMoney.setVisibility(GONE);
        tvSubTitle.setText(obj.desc);
        tvAuthorName.setText(obj.realname);
        tvTime.setText(TextUtils.isEmpty(obj.updatetime) ? "" : obj.updatetime + view.getContext().getString(R.string.update));
        if (TextUtils.isEmpty(obj.lesson_title)) {
            imgNewData.setVisibility(GONE);
            tvInfo.setText(view.getContext().getString(R.string.temporarily_not_update));
        } else {
            imgNewData.setVisibility(VISIBLE);
            tvInfo.setText(obj.lesson_title);
        }

        linear.setOnClickListener(v -> {
            ActivityNavigator
                    .startActivityWithBundle(getContext(),
                            TrainColumMoresActivity.class,
                            new BundleBuilder().put("column_id", obj.column_id).put("title", obj.name).getBundle());
        });
    }

}
