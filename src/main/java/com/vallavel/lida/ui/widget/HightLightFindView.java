/*
 * A guide overlay for the find page. It inflates the widget_height_light_find layout and looks up
 * its parts. A tap on image_know stores a seen flag in SpUtils and posts an RxBus event. Taps on
 * the overlay root or on linear_two are absorbed by empty listeners instead of reaching the page
 * below.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

public class HightLightFindView extends LinearLayout {
    private BaseActivity view;
    private ImageView imageKnow;


    private LinearLayout linearHot;
    private ChoicenessTitleView viewHotMore;


    private LinearLayout linearTwo;
    private ChoicenessTitleView viewHealthCourseMore;
    private ImageView imgMenuFour;
    private TextView tvMenuFour;

    private LinearLayout linear_a;
    private TextView tvA;
    private LinearLayout linearA;

    public HightLightFindView(Context context) {
        this(context, null);
    }

    public HightLightFindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightFindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_height_light_find, this);
        linear_a = (LinearLayout) findViewById(R.id.linear_a);
        tvA = (TextView) findViewById(R.id.tv_a);

        imageKnow = (ImageView) findViewById(R.id.image_know);
        tvA = (TextView) findViewById(R.id.tv_a);
        linearA = (LinearLayout) findViewById(R.id.linear_a);

        // The fields from here down hold the overlay's copy of the page sections. Of these, only
        // linearTwo gets a listener below.
        linearHot = (LinearLayout) findViewById(R.id.linear_hot);
        viewHotMore = (ChoicenessTitleView) findViewById(R.id.view_hot_more);


        linearTwo = (LinearLayout) findViewById(R.id.linear_two);
        viewHealthCourseMore = (ChoicenessTitleView) findViewById(R.id.view_health_course_more);
        imgMenuFour = (ImageView) findViewById(R.id.img_menu_four);
        tvMenuFour = (TextView) findViewById(R.id.tv_menu_four);
        initListener();
    }

    boolean isFirst;

    private void initListener() {
        // Empty listeners make the overlay root and linear_two clickable, so taps there stop at
        // the overlay instead of reaching the page beneath.
        setOnClickListener(v -> {
        });
        // Records in SpUtils that this overlay was seen; readers must use the same key spelling,
        // "isHightLoghtFind". Event 25 "2" tells the find page to hide the overlay.
        imageKnow.setOnClickListener(v -> {
            isFirst = false;
            SpUtils.getInstance().put("isHightLoghtFind", true);
            RxBus.getInstance().post(new EventMessage(25, "2", "", ""));
        });
        linearTwo.setOnClickListener(v -> {
        });

    }
}
