/*
 * A category cell whose frame switches between a selected and a normal look on each tap. init
 * inflates it and attaches a provisional tap handler. setData shows the name, stores cat_id and
 * swaps in a new handler, because a view holds a single click listener. That handler reports every
 * tap on RxBus as an EventMessage with code 8 and the current cat_id. setBg resets the cell
 * quietly, without posting.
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

public class RecipesClassItemTwoView extends BaseLinearLayout {
    private BaseActivity view;


    public RecipesClassItemTwoView(Context context) {
        this(context, null);
    }

    public RecipesClassItemTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassItemTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        initListener();

    }

    /**
     * Before setData, a tap toggles isClick. Turning it on applies the selected look and posts the
     * plain integer 5 on RxBus. Turning it off just restores the normal look.
     */
    private void initListener() {
        frame.setOnClickListener(v -> {
            isClick = !isClick;
            if (isClick) {
                rectClass.setTextColor(Color.parseColor("#ff6977"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_red);
                imageClick.setVisibility(VISIBLE);
                RxBus.getInstance().post(5);
            } else {
                rectClass.setTextColor(Color.parseColor("#262e39"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                imageClick.setVisibility(GONE);
            }

        });
    }

    public TextView rectClass;
    private FrameLayout frame;
    private ImageView imageClick;
    /**
     * isClick starts false, so the first tap on a fresh or reset cell always selects it.
     */
    boolean isClick;

    public String cat_id;

    public String getCat_id() {
        return cat_id;
    }

    /**
     * Resets the look and isClick. cat_id stays as it is, so the next click selects the cell
     * again.
     */
    public void setBg() {
        isClick = false;
        rectClass.setTextColor(Color.parseColor("#262e39"));
        frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        imageClick.setVisibility(GONE);
    }

    public RecipesClassItemTwoView setCat_id(String cat_id) {
        this.cat_id = cat_id;
        return this;
    }

    public void setData(RecipesClass.ChildBean data) {
        rectClass.setText(data.name);
        // Storing cat_id here, before any tap, lets RecipesClassTwoView read it through getCat_id
        // immediately after calling setData.
        setCat_id(data.cat_id);
        // Selecting copies data.cat_id back into cat_id, which a previous deselect left as "".
        // Deselecting blanks cat_id before the post, so receivers get "" rather than the old id.
        // Two taps post (8, data.cat_id) and then (8, "").
        frame.setOnClickListener(v -> {
            isClick = !isClick;
            if (isClick) {
                setCat_id(data.cat_id);
                rectClass.setTextColor(Color.parseColor("#ff6977"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_red);
                imageClick.setVisibility(VISIBLE);
                RxBus.getInstance().post(new EventMessage(8, cat_id));
            } else {
                setCat_id("");
                rectClass.setTextColor(Color.parseColor("#262e39"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                imageClick.setVisibility(GONE);
                RxBus.getInstance().post(new EventMessage(8, cat_id));
            }


        });
    }

}
