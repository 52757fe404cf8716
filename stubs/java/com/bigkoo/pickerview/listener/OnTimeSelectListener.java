// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: told the chosen
// date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
