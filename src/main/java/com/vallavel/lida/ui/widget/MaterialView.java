/*
 * Provides one editable ingredient row with name and amount fields and a delete icon. init shows
 * the second container and hides the first. The owner reads the fields through the getters and
 * enables deletion with setImgDeleteVisval. On a delete tap, an RxBus event is posted first, and
 * then the row fades and flips out over 500 ms before being removed from its parent layout.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MaterialView extends BaseLinearLayout {

    private BaseActivity view;

    private LinearLayout liearOne;
    private LinearLayout liearTwo;
    private ImageView imgDeleteDish;
    private EditText dishName;
    private EditText dishNum;

    public MaterialView(Context context) {
        this(context, null);
    }

    public MaterialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_line_add_code, this);
        // Horizontal orientation lays the row's children out side by side.
        setOrientation(HORIZONTAL);
        liearOne = findViewById(R.id.liear_one);
        liearTwo = findViewById(R.id.liear_two);
        imgDeleteDish = findViewById(R.id.img_delete_dish);
        dishName = findViewById(R.id.dish_name);
        dishNum = findViewById(R.id.dish_num);
        // Only liear_two is visible; liear_one stays in the layout but takes no space.
        liearOne.setVisibility(View.GONE);
        liearTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Callers read the text straight from these EditTexts; the view keeps no copy of its own.
     */
    public EditText getDishName() {
        return dishName;
    }

    public EditText getDishNum() {
        return dishNum;
    }

    public ImageView getImgDeleteDish() {
        return imgDeleteDish;
    }

    /**
     * The delete icon stays hidden until this call; the position and type given here are fixed
     * into the event this row posts.
     */
    public void setImgDeleteVisval(MaterialView dishStepOneView, LinearLayout linearLayout, int position, String type) {
        imgDeleteDish.setVisibility(VISIBLE);
        imgDeleteDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before the animation starts, so subscribers are told while the row is
                // still attached to linearLayout.
                RxBus.getDefault().post(new EventMessage(2076, position, type));
                // Alpha goes to 0 while rotationX turns to -180 over 500 ms; the view is removed
                // from linearLayout only in the end action, once the animation finishes.
                dishStepOneView.animate().alpha(0).
                        rotationX(-180).withEndAction(() -> linearLayout.removeView(dishStepOneView)).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        setDuration(500).
                        start();
            }
        });
    }
}
