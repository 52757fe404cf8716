/*
 * A category cell whose frame flips between a selected and a normal look on taps once setData has
 * given it a name and a cat_id. Unlike the sibling cells, init attaches no tap handler to frame,
 * so the handler set in setData is the only one. After setData, each tap posts an EventMessage
 * with code 7 and the current cat_id on RxBus. setBg clears the look and isClick without posting.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class RecipesClassItemView extends BaseLinearLayout {
    private BaseActivity view;


    public RecipesClassItemView(Context context) {
        this(context, null);
    }

    public RecipesClassItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_recipse_item, this);
        frame = findViewById(R.id.frame);
        rectClass = findViewById(R.id.rect_class);
        imageClick = findViewById(R.id.image_click);

    }

    private void initListener() {
        frame.setOnClickListener(v -> {
            isClick = !isClick;
            if (isClick) {
                if (count == 0) {
                    count = 1;
                    rectClass.setTextColor(Color.parseColor("#ff6977"));
                    frame.setBackgroundResource(R.drawable.bg_modify_rect_red);
                    imageClick.setVisibility(VISIBLE);
                    RxBus.getInstance().post(5);
                } else {
                    count = 0;
                    rectClass.setTextColor(Color.parseColor("#262e39"));
                    frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                    imageClick.setVisibility(GONE);
                }
            } else {
                count = 0;
                rectClass.setTextColor(Color.parseColor("#262e39"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                imageClick.setVisibility(GONE);
            }

        });
    }

    public TextView rectClass;
    private FrameLayout frame;
    private ImageView imageClick;
    boolean isClick;
    /**
     * count gates the select branch of the tap handler. It starts at 0, and the handler set in
     * setData reads it but never changes it.
     */
    int count = 0;

    public String cat_id;

    public String getCat_id() {
        return cat_id;
    }

    /**
     * Resets the look and clears isClick. count and cat_id are left unchanged, so the next click
     * selects the cell.
     */
    public void setBg() {
        isClick = false;
        rectClass.setTextColor(Color.parseColor("#262e39"));
        frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        imageClick.setVisibility(GONE);
    }

    public RecipesClassItemView setCat_id(String cat_id) {
        this.cat_id = cat_id;
        return this;
    }

    public void setData(RecipesClass.ChildBean data) {
        rectClass.setText(data.name);
        // cat_id is filled at once, so getCat_id returns this entry's id even before the first
        // tap.
        setCat_id(data.cat_id);
        // Each tap flips isClick. When isClick turns true while count is 0, the cell restores
        // cat_id from data, takes the selected look and posts (7, data.cat_id). Turning isClick
        // off blanks cat_id to "" first, so that post carries "". With count at 0, tap then tap
        // posts (7, id) and then (7, "").
        frame.setOnClickListener(v -> {
            isClick = !isClick;
            if (isClick) {
                if (count == 0) {
                    setCat_id(data.cat_id);
                    rectClass.setTextColor(Color.parseColor("#ff6977"));
                    frame.setBackgroundResource(R.drawable.bg_modify_rect_red);
                    imageClick.setVisibility(VISIBLE);
                    RxBus.getInstance().post(new EventMessage(7, cat_id));
                } else {
                    setCat_id("");
                    rectClass.setTextColor(Color.parseColor("#262e39"));
                    frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                    imageClick.setVisibility(GONE);
                    RxBus.getInstance().post(new EventMessage(7, cat_id));
                }
            } else {
                setCat_id("");
                rectClass.setTextColor(Color.parseColor("#262e39"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                imageClick.setVisibility(GONE);
                RxBus.getInstance().post(new EventMessage(7, cat_id));
            }
        });
    }

}
