// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify): BaseFingerprint under
// the shrunk name its callers use, with a_3 = ExceptionListener and b_2 = IdentifyListener.
package com.wei.android.lib.fingerprintidentify.b;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public abstract class a_2 extends BaseFingerprint {

    public interface a_3 extends ExceptionListener {
    }

    public interface b_2 extends IdentifyListener {
    }
}
