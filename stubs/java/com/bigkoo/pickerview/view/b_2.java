// Stand-in for Android-PickerView (com.contrarywind): TimePickerView under the shrunk name its
// caller uses.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class b_2 extends TimePickerView {
    public b_2(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end,
               Calendar date) {
        super(context, listener, type, start, end, date);
    }
}
