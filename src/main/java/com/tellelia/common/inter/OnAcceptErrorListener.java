package com.tellelia.common.inter;

/**
 * Told when a request fails without an answer (no network, a time-out, an unreadable body).
 * Return true when the failure is handled here; on false the presenter toasts the reason.
 */
public interface OnAcceptErrorListener {
    boolean onResAccept(Throwable throwable);
}
