// Stand-in for Android-PickerView (com.contrarywind): OnOptionsSelectListener under the shrunk
// name its callers use.
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public interface e extends OnOptionsSelectListener {
}
