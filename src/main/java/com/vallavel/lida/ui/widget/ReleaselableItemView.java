/*
 * One tappable label row: setData shows a ReleaseConditionClass talk_name wrapped in the well_no
 * string, and tapping the title posts RxBus event code 34 carrying that wrapped text.
 * ReleaselableView creates one row per entry. The getters expose the title and the check mark,
 * which this class never changes itself.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ReleaseConditionClass;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ReleaselableItemView extends LinearLayout {
    private ImageView imageChoose;
    private BaseActivity view;
    private TextView tvTitle;
    /**
     * Holds the decorated title, not the bare talk_name, so event 34 carries the same text the
     * user sees.
     */
    String name;

    public ReleaselableItemView(Context context) {
        this(context, null);
    }

    public ReleaselableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaselableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_release_lable_item, this);
        tvTitle=findViewById(R.id.tv_title);
        imageChoose=findViewById(R.id.image_choose);

    }


    public ImageView getImageChoose() {
        return imageChoose;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
    /**
     * Needs a BaseActivity context, because the well_no lookup goes through the cached view;
     * otherwise view is null and this call throws.
     */
    public void setData(ReleaseConditionClass releaseConditionClass) {
        name=view.getContext().getString(R.string.well_no)+releaseConditionClass.talk_name+view.getContext().getString(R.string.well_no);
        tvTitle.setText(name);
        tvTitle.setOnClickListener(v -> {
            RxBus.getDefault().post(new EventMessage(34,name));
        });
    }
}
