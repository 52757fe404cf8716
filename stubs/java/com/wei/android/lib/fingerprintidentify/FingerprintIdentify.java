// Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry
// serves. A device service: this stand-in reports no fingerprint hardware, so every check answers
// false and identifying never starts. Shrunk names its callers use: a(times, listener) =
// startIdentify, a() = cancelIdentify, b() = isFingerprintEnable, c() = isHardwareEnable,
// d() = isRegisteredFingerprint.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    public FingerprintIdentify(Context context, BaseFingerprint.ExceptionListener exceptionListener) {
    }

    public boolean isFingerprintEnable() {
        return false;
    }

    public boolean b() {
        return isFingerprintEnable();
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public boolean c() {
        return isHardwareEnable();
    }

    public boolean isRegisteredFingerprint() {
        return false;
    }

    public boolean d() {
        return isRegisteredFingerprint();
    }

    /** Without fingerprint hardware nothing starts, and the listener is not called. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
    }

    public void a(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        startIdentify(maxAvailableTimes, listener);
    }

    public void cancelIdentify() {
    }

    public void a() {
        cancelIdentify();
    }
}
