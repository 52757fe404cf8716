package com.tellelia.widget.roundprogressbar.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the rounded horizontal progress bars: a rounded background track (its padding is the
 * border) holding a progress bar that a subclass styles and sizes in applyProgressStyle, each time
 * the progress, the maximum or the size changes. The subclass names its layout (inflated into this
 * view and used as the track when it is a LinearLayout) and sets itself up through
 * initAttributes, initViews and initData, called in that order.
 */
public abstract class RxBaseRoundProgressBar extends LinearLayout {

    private LinearLayout layoutBackground;
    private LinearLayout layoutProgress;

    private int radius;
    private int padding;
    private int backgroundColor = Color.parseColor("#EEEEEE");
    private int progressColor = Color.parseColor("#FF4F66");
    private float max = 100f;
    private float progress = 0f;

    public RxBaseRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public RxBaseRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        inflate(context, getLayoutId(), this);
        View inflated = getChildCount() > 0 ? getChildAt(0) : null;
        if (inflated instanceof LinearLayout) {
            layoutBackground = (LinearLayout) inflated;
        } else {
            layoutBackground = new LinearLayout(context);
            addView(layoutBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        layoutBackground.setOrientation(HORIZONTAL);
        layoutProgress = new LinearLayout(context);
        layoutBackground.addView(layoutProgress, new LayoutParams(0, LayoutParams.MATCH_PARENT));

        initAttributes(context, attrs);
        initViews();
        initData();
        drawBackground();
    }

    /** The layout inflated into this view. */
    public abstract int getLayoutId();

    protected abstract void initAttributes(Context context, AttributeSet attrs);

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Styles the progress bar and gives it the width that shows progress out of maxProgress within
     * a track of containerWidth.
     */
    protected abstract void applyProgressStyle(LinearLayout progressBar, float progress, float maxProgress,
            float containerWidth, int borderRadius, int borderWidth, int solidColor, boolean isFirstProgressBar);

    protected GradientDrawable createGradientDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    private void drawBackground() {
        GradientDrawable track = createGradientDrawable(backgroundColor);
        track.setCornerRadius(radius);
        layoutBackground.setBackground(track);
        layoutBackground.setPadding(padding, padding, padding, padding);
    }

    private void drawProgress() {
        float width = layoutBackground.getWidth();
        if (width <= 0 || max <= 0 || progress <= 0) {
            LayoutParams lp = (LayoutParams) layoutProgress.getLayoutParams();
            lp.width = 0;
            layoutProgress.setLayoutParams(lp);
            return;
        }
        applyProgressStyle(layoutProgress, progress, max, width, radius, padding, progressColor, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::drawProgress);
    }

    public void setMax(float max) {
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        drawProgress();
    }

    public float getMax() {
        return max;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        drawProgress();
    }

    public float getProgress() {
        return progress;
    }
}
