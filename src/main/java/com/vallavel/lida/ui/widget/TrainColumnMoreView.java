/*
 * A vertical list of ItemColumnMoreView rows, one per lesson, each given its lesson and the shared
 * zhuanti_id. setData only appends, so a reload needs setDetele first; otherwise the new rows
 * follow the old ones.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class TrainColumnMoreView extends BaseLinearLayout {

    private BaseActivity view;

    public TrainColumnMoreView(Context context) {
        this(context, null);
    }

    public TrainColumnMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumnMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    public void setData(List<TrainColumMore.LessonBean> lesson, int zhuanti_id) {
        // An empty lesson list adds nothing and leaves any existing rows in place.
        for (TrainColumMore.LessonBean lessonBean : lesson) {
            ItemColumnMoreView itemColumnMoreView = new ItemColumnMoreView(getContext());
            addView(itemColumnMoreView);
            itemColumnMoreView.setColumnItem(lessonBean, zhuanti_id);
        }
    }

    /**
     * Removes every row that setData added.
     */
    public void setDetele() {
        removeAllViews();
    }
}
