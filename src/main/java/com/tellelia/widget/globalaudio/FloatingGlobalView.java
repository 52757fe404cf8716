package com.tellelia.widget.globalaudio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Layer over a whole screen that shows the global audio button: a small round button near the
 * bottom right with a progress ring. Only the button takes touches; tapping it
 * closes the layer.
 */
public class FloatingGlobalView extends FrameLayout {

    public FloatingGlobalView(Context context) {
        super(context);
        int size = dp(48);
        FrameLayout button = new FrameLayout(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CC333333"));
        button.setBackground(circle);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        lp.rightMargin = dp(16);
        lp.bottomMargin = dp(80);
        addView(button, lp);

        RoundProgressBar progressBar = new RoundProgressBar(context, null);
        progressBar.setMax(100);
        int pad = dp(6);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        barParams.setMargins(pad, pad, pad, pad);
        button.addView(progressBar, barParams);

        button.setOnClickListener(v -> FloatingGlobalHelper.hide());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
