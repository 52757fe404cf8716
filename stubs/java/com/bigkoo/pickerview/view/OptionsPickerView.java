// Stand-in for Android-PickerView (com.contrarywind), which no registry serves: a dialog with the
// caller's custom layout over a wheel of options; returnData() tells the listener the chosen
// index.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final WheelView wheel;
    private final View root;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable) {
        this.listener = listener;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        WheelView found = null;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, box, false);
            box.addView(custom);
            int id = context.getResources().getIdentifier("options1", "id", context.getPackageName());
            View v = id != 0 ? custom.findViewById(id) : null;
            if (v instanceof WheelView) found = (WheelView) v;
            if (customListener != null) customListener.customLayout(custom);
        }
        if (found == null) {
            found = new WheelView(context);
            box.addView(found, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheel = found;
        root = box;
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public void setPicker(List<T> options1Items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel.setCurrentItem(0);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Tells the listener the option now under the wheel. */
    public void returnData() {
        // An empty or unset list sends nothing here, unlike the library, which calls the listener
        // anyway; v is the picker's root rather than the view that was clicked.
        if (listener != null && wheel.getAdapter() != null && wheel.getAdapter().getItemsCount() > 0) {
            listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, root);
        }
    }
}
