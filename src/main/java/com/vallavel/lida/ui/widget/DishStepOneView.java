/*
 * Represents one numbered recipe step with a picture area, an image, a text field and a delete
 * icon. The owner numbers it through setTvNum, wires the picture picker through setData and can
 * enable deletion through setImgDeleteVisval. init only finds the child views, so the picture area
 * and the delete icon do nothing on tap until those methods are called.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class DishStepOneView extends BaseLinearLayout {
    private BaseActivity view;
    private TextView tvNum;
    private FrameLayout flPic;
    private ImageView iv;
    private EditText edDish;
    private ImageView imgDelete;

    public DishStepOneView(Context context) {
        this(context, null);
    }

    public DishStepOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishStepOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dishstepone, this);
        tvNum = (TextView) findViewById(R.id.tv_num);
        flPic = (FrameLayout) findViewById(R.id.fl_pic);
        iv = (ImageView) findViewById(R.id.iv);
        edDish = (EditText) findViewById(R.id.ed_dish);
        imgDelete = (ImageView) findViewById(R.id.img_delete);

    }

    public EditText getEdDish() {
        return edDish;
    }

    public FrameLayout getFlPic() {
        return flPic;
    }

    public ImageView getImgDelete() {
        return imgDelete;
    }

    public ImageView getIv() {
        return iv;
    }

    //添加图片 + 选择
    public void setData( int posiyion) {
        // Tapping the picture area opens the image selector, passing posiyion + 120 as the last
        // argument so each step supplies a distinct value, for example step index 2 gives 122; a
        // later call replaces this listener with one for the new value.
        flPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePictureSelectorUtils.radioSelectTaking(getContext(), 1, 1, true, posiyion + 120);
            }
        });
    }

    //    删除该步骤
    public void setImgDeleteVisval(DishStepOneView dishStepOneView, LinearLayout ll, int position) {
        // Within this class the delete icon is only made visible here, so a step that never gets
        // this call offers no delete action from this code.
        imgDelete.setVisibility(VISIBLE);
        imgDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fades the step out while flipping it on the X axis over 500 ms, and removes it
                // from ll only in the end action, so the view stays in the layout while the
                // animation runs.
                dishStepOneView
                        .animate().alpha(0).rotationX(-180).withEndAction(() -> {
                    ll.removeView(dishStepOneView);
                }).setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(500)
                        .start();
                // The event carrying code 2076 and the step's position is posted right after the
                // animation starts, before the end action removes the view, so subscribers receive
                // it while the step is still a child of ll.
                RxBus.getInstance().post(new EventMessage(2076, position, "0"));
            }
        });
    }

    public void setTvNum(int i) {
        // Shows the zero-based index as a one-based number: 0 displays 1.
        tvNum.setText(String.valueOf(i+1));
    }
}
