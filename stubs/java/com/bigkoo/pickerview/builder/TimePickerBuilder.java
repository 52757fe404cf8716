// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: builds the date
// picker. Shrunk names its caller uses: a(start, end) = setRangDate, a(Calendar) = setDate,
// a(boolean[]) = setType, a() = build.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.b_2;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar start;
    private Calendar end;
    private Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
        return setRangDate(start, end);
    }

    public TimePickerBuilder a(Calendar start, Calendar end) {
        return setRangDate(start, end);
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder a(Calendar date) {
        return setDate(date);
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder a(boolean[] type) {
        return setType(type);
    }

    public b_2 build() {
        return new b_2(context, listener, type, start, end, date);
    }

    public b_2 a() {
        return build();
    }
}
