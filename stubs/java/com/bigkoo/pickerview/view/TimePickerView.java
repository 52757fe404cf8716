// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: a dialog with a
// date (and, when the type asks for hours or minutes, a time) picker inside the range; confirming
// tells the listener the chosen date.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type != null && type.length >= 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.start = start;
        this.end = end;
        this.date = date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (end != null && c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        if (start != null && c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        box.addView(datePicker);
        // Only type[3] and type[4] are read: the date always shows year, month and day, and
        // seconds are always 0, whereas the library shows just the columns that type turns on.
        final TimePicker timePicker = type[3] || type[4] ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            box.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (timePicker != null) {
                        chosen.set(Calendar.HOUR_OF_DAY, type[3] ? timePicker.getHour() : 0);
                        chosen.set(Calendar.MINUTE, type[4] ? timePicker.getMinute() : 0);
                    }
                    date = chosen;
                    if (listener != null) listener.onTimeSelect(chosen.getTime(), box);
                })
                .show();
    }
}
