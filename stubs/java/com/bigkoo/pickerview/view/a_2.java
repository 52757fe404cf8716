// Stand-in for Android-PickerView (com.contrarywind): OptionsPickerView under the shrunk name its
// callers use.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a_2<T> extends OptionsPickerView<T> {
    public a_2(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
               boolean outSideCancelable) {
        super(context, listener, layoutRes, customListener, outSideCancelable);
    }
}
