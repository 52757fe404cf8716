// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: draws the current
// month (weeks from Sunday) with today circled, and each day that has a mark in the scheme map
// (keyed by Calendar.toString()) filled in the mark's colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * This view draws only the month that holds today, with weeks from Sunday, and reads no XML
 * attributes of its own. The library's CalendarView lets the user move between months and select
 * days, and its attributes set things such as the first weekday.
 */
public class CalendarView extends View {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Calendar> schemes = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(0xFF333333);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ring.setColor(0xFFDF1356);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? new HashMap<>(schemeDates) : new HashMap<>();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : w * 6 / 7;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float cw = getWidth() / 7f;
        float ch = getHeight() / 6f;
        float r = Math.min(cw, ch) * 0.4f;
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cw * (cell % 7) + cw / 2f;
            float cy = ch * (cell / 7) + ch / 2f;
            Calendar key = new Calendar();
            key.setYear(getCurYear());
            key.setMonth(getCurMonth());
            key.setDay(d);
            Calendar scheme = schemes.get(key.toString());
            if (scheme != null) {
                mark.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xFFDF1356);
                canvas.drawCircle(cx, cy, r, mark);
                text.setColor(Color.WHITE);
            } else {
                text.setColor(0xFF333333);
            }
            if (d == getCurDay()) canvas.drawCircle(cx, cy, r, ring);
            canvas.drawText(String.valueOf(d), cx, cy - (text.descent() + text.ascent()) / 2f, text);
        }
    }
}
