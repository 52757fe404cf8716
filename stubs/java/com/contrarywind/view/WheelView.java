// Stand-in for wheelview (com.contrarywind), which no registry serves: a wheel of text items, here
// on the platform's NumberPicker, which reports the item the user settles on.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends FrameLayout {
    private final NumberPicker picker;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            // NumberPicker reports each value the wheel passes while it scrolls, so this may run
            // several times in one fling, whereas the library's WheelView reports only the item it
            // stops on.
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(newVal);
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setAdapter(null);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int n = adapter == null ? 0 : adapter.getItemsCount();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] values = new String[n];
            for (int i = 0; i < n; i++) {
                Object item = adapter.getItem(i);
                values[i] = item == null ? "" : item.toString();
            }
            picker.setDisplayedValues(values);
        }
        picker.setEnabled(n > 0);
        picker.setValue(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int max = picker.getMaxValue();
        picker.setValue(Math.max(0, Math.min(index, max)));
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }
}
