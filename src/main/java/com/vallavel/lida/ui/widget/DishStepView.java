/*
 * Holds the recipe step list: the inflated layout supplies three DishStepOneView children, an
 * add-button container and the step container. init numbers the first step and wires its picture
 * picker with index 0. The owner reaches the first step, the add container and the step container
 * through the getters.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class DishStepView extends BaseLinearLayout {
    private BaseActivity view;
    private LinearLayout llStep;
    private DishStepOneView dsovOne, dsovTwo, dsovThree;
    private LinearLayout llAdd;

    public DishStepView(Context context) {
        this(context, null);
    }

    public DishStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dishstep, this);
        llAdd = (LinearLayout) findViewById(R.id.ll_add);
        dsovOne = (DishStepOneView) findViewById(R.id.dsov_one);
        dsovTwo = (DishStepOneView) findViewById(R.id.dsov_two);
        dsovThree = (DishStepOneView) findViewById(R.id.dsov_three);
        llStep = (LinearLayout) findViewById(R.id.ll_step);
        // Only dsovOne is set up here; it shows 1, and its picker passes 0 + 120 = 120.
        dsovOne.setTvNum(0);
        dsovOne.setData( 0);
    }

    public DishStepOneView getDsovOne() {
        return dsovOne;
    }

    public LinearLayout getLlAdd() {
        return llAdd;
    }

    public LinearLayout getLlStep() {
        return llStep;
    }
}
