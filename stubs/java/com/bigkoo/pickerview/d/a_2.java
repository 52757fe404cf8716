// Stand-in for Android-PickerView (com.contrarywind): CustomListener under the shrunk name its
// callers use.
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.CustomListener;

public interface a_2 extends CustomListener {
}
