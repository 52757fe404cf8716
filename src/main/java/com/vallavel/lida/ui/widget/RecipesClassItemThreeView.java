/*
 * A category cell that toggles between a selected and a normal look each time its frame is tapped.
 * init inflates the cell and installs a first tap handler. Later, setData puts in the name and
 * cat_id and replaces that handler, since a view keeps only one click listener. From then on each
 * tap also posts the current cat_id on RxBus with code 9. setBg lets the holder clear the
 * selection without posting anything.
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

public class RecipesClassItemThreeView extends BaseLinearLayout {
    private BaseActivity view;


    public RecipesClassItemThreeView(Context context) {
        this(context, null);
    }

    public RecipesClassItemThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassItemThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * This handler is active only until setData runs. A tap flips isClick; when it becomes true,
     * the cell shows the selected color, background and check image and posts the bare integer 5
     * on RxBus. A tap that clears the flag only restores the normal look and posts nothing.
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
     * isClick is the selection flag that the tap handlers flip. It starts false, so the first tap
     * selects the cell.
     */
    boolean isClick;

    public String cat_id;

    public String getCat_id() {
        return cat_id;
    }

    /**
     * Resets the look and clears isClick. cat_id keeps its value, and the next click selects
     * the cell.
     */
    public void setBg() {
        isClick = false;
        rectClass.setTextColor(Color.parseColor("#262e39"));
        frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        imageClick.setVisibility(GONE);
    }

    public RecipesClassItemThreeView setCat_id(String cat_id) {
        this.cat_id = cat_id;
        return this;
    }

    public void setData(RecipesClass.ChildBean data) {
        rectClass.setText(data.name);
        // cat_id is set before any tap, so RecipesClassThreeView, which reads getCat_id right
        // after setData, sees this entry's id.
        setCat_id(data.cat_id);
        // On select, cat_id is restored from data before posting, because an earlier deselect
        // blanked it. On deselect it is set to "" first, so that message carries "". Example: tap,
        // then tap again, posts EventMessage(9, data.cat_id) and then EventMessage(9, "").
        frame.setOnClickListener(v -> {
            isClick = !isClick;
            if (isClick) {
                setCat_id(data.cat_id);
                rectClass.setTextColor(Color.parseColor("#ff6977"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_red);
                imageClick.setVisibility(VISIBLE);
                RxBus.getInstance().post(new EventMessage(9, cat_id));
            } else {
                setCat_id("");
                rectClass.setTextColor(Color.parseColor("#262e39"));
                frame.setBackgroundResource(R.drawable.bg_modify_rect_normal);
                imageClick.setVisibility(GONE);
                RxBus.getInstance().post(new EventMessage(9, cat_id));
            }


        });
    }

}
