/*
 * Plays a one-second rotating light behind a reward image, then closes itself when the spin ends
 * or when the user taps the frame. The point count from the constructor is written into the text
 * view only for values other than 0 and -1. dismiss clears animations on the root view saved in
 * initView, so dismiss must not run before initView.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;

public class CheckInAnimaDialog extends YDialog implements Animation.AnimationListener {

      private FrameLayout frame;
    private ImageView imageLight;
    private ImageView imageMoney;
    private Animation animation ;
    private TextView tvPoint;
    /**
     * For 0 or -1, the text view keeps the text from the layout.
     */
    int point;
    public CheckInAnimaDialog(@NonNull Context context) {
        super(context);
        setStyle(2);
    }
    public CheckInAnimaDialog(@NonNull Context context,int point) {
        super(context);
        this.point = point;
        setStyle(2);

    }

    @Override
    public void dismiss() {
        // view is assigned in initView; calling dismiss earlier would throw a
        // NullPointerException.
        view.clearAnimation();
        super.dismiss();
    }

    View view;
    @Override
    protected void initView(View view) {
        this.view = view;
        frame = (FrameLayout) view.findViewById(R.id.frame);
        imageLight = (ImageView) view.findViewById(R.id.image_light);
        imageMoney = (ImageView) view.findViewById(R.id.image_money);
        tvPoint = (TextView) view.findViewById(R.id.tv_point);
        if(point!=0 &&point!=-1){
            tvPoint.setText(point+"");
        }
        // Turns a full 360 degrees around the image's center (0.5 of its own width and height).
        // The accelerate interpolator starts the turn slowly and ends it fastest, and setFillAfter
        // keeps the final angle.
        Animation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setFillAfter(true);
        animation.setDuration(1000L);
        // The dialog listens for the end of this animation, and onAnimationEnd closes it after the
        // 1000 ms spin.
        animation.setAnimationListener(this);
        animation.setInterpolator(new AccelerateInterpolator());
        if (animation != null) {
            imageLight.startAnimation(animation);
        }
        // Tapping anywhere on the frame closes the dialog before the spin finishes.
        frame.setOnClickListener(v -> {
            view.clearAnimation();
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_check_in;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
