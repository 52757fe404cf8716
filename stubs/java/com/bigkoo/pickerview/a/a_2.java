// Stand-in for Android-PickerView (com.contrarywind): ArrayWheelAdapter under the shrunk name its
// caller uses.
package com.bigkoo.pickerview.a;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class a_2<T> extends ArrayWheelAdapter<T> {
    public a_2(List<T> items) {
        super(items);
    }
}
