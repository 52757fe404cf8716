/*
 * Draws one tappable label in one of three modes. The first is a "more" label that opens
 * ReleaseConditionClassActivity for result with request code 1600. The second is a category name
 * wrapped in the well_no string on both sides, and the third is a plain keyword. Tapping a
 * category or keyword label posts an EventMessage with code 14, the label text and "11" on RxBus,
 * and content keeps the text of the last post.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReleaseConditionClassActivity;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.vallavel.lida.ui.widget.ormliteentity.KeyWordDatas;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ConditionLabelItemView extends BaseLinearLayout {
    private BaseActivity view;
    private TextView tvLabel;
    private String content = "";

    public ConditionLabelItemView(Context context) {
        this(context, null);
    }

    public ConditionLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_label, this);
        tvLabel = findViewById(R.id.tv_label);
    }

    /**
     * Both the cast to Activity and view.getContext() require the context to be a BaseActivity.
     * Otherwise view is null and this throws.
     */
    public void setData() {
        tvLabel.setText(view.getContext()
                .getString(R.string.more_lable));
        tvLabel.setTextColor(getContext()
                .getResources()
                .getColor(R.color.tv_auxiliary_info));
        tvLabel.setOnClickListener(v -> {
            ActivityNavigator.startActivityForResult(((Activity) getContext()), ReleaseConditionClassActivity.class,
                    1600);
        });
    }

    public void setData(ReleaseConditions data) {
        tvLabel.setText(view.getContext()
                .getString(R.string.well_no) + data.name + view.getContext()
                .getString(R.string.well_no));

        // This local shadows the field. The field changes only when the label is tapped, so until
        // then it keeps its earlier value, "" at first.
        String content = view.getContext().getString(R.string.well_no) + data.name + view.getContext()
                .getString(R.string.well_no);
        tvLabel.setOnClickListener(v -> {
            this.content = content;
            RxBus.getInstance().post(new EventMessage(14, this.content, "11", ""));
        });
    }

    /**
     * Unlike the other two modes, this uses neither view nor an Activity cast, so it works with
     * any context. It also gives the label a bordered background.
     */
    public void setKeyWord(KeyWordDatas data) {
        tvLabel.setBackgroundResource(R.drawable.bg_rect_line_and_bg_3);
        tvLabel.setText(data.data);
        tvLabel.setOnClickListener(v -> {
            content = data.data;
            RxBus.getInstance().post(new EventMessage(14, content, "11", ""));
        });
    }
}
