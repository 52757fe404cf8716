// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: told the chosen
// option indexes when the picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
