// Stand-in for Android-PickerView (com.contrarywind): OptionsPickerBuilder under the shrunk name
// its callers use.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.d.e;

public class a_2 extends OptionsPickerBuilder {
    public a_2(Context context, e listener) {
        super(context, listener);
    }
}
