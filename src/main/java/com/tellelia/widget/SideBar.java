/*
 * Draws a list of labels as equal bands down the view and turns touch positions into a band index.
 * setData copies the labels and clears the highlight. onTouchEvent updates the chosen index, the
 * tip view and the listener, then invalidates so onDraw repaints the chosen label in the highlight
 * colour. A lift or cancel clears the choice and hides the tip.
 */
package com.tellelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Column of index letters. Touching or sliding over it reports the letter under the finger (and
 * its index) to the OnSelectedListener, and shows it in the tip text view while the finger is
 * down. init() shows A–Z and "#"; setData shows the given keys instead.
 */
public class SideBar extends View {

    public interface OnSelectedListener {
        void onSelected(int position, String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Own copy of the labels, so later changes to the caller's list do not reach the bar.
     */
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectedListener onSelectedListener;
    private TextView tipView;
    /**
     * Index of the highlighted label, -1 for none; also the last index reported, so a slide within
     * one band reports only once.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp, so the labels follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Shows the full alphabet and "#".
     */
    public void init() {
        setData(Arrays.asList(LETTERS));
    }

    public void setData(List<String> data) {
        letters.clear();
        if (data != null) {
            // Null leaves the bar empty, which clearData relies on; an empty bar draws nothing and
            // ignores touches.
            letters.addAll(data);
        }
        // The old index may not exist among the new labels.
        choose = -1;
        invalidate();
    }

    public void clearData() {
        setData(null);
    }

    public void setTextView(TextView tipView) {
        this.tipView = tipView;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each label gets the same band: a 540 px bar with 27 labels has 20 px bands.
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF4F66") : Color.parseColor("#666666"));
            // Centres the text in its band, since ascent is negative and descent positive: with
            // ascent -10 and descent 3 the first baseline is 10 + 3.5 = 13.5.
            float y = itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // Same split as onDraw: y 110 in that 540 px bar gives 110 / 540 × 27 = 5.5, cut to 5, the
        // sixth label.
        int index = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (tipView != null) {
                    tipView.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            // Down and move events both land here; a finger below the bottom gives an index past
            // the end, which is ignored.
            default:
                // Only a change of band is reported, so the listener does not get the same label
                // again during a slide.
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    String letter = letters.get(index);
                    if (tipView != null) {
                        tipView.setText(letter);
                        tipView.setVisibility(VISIBLE);
                    }
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(index, letter);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event, the down included, keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
