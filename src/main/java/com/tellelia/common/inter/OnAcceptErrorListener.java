package com.tellelia.common.inter;

/**
 * Told when a request fails before any answer arrives (no network, a timeout, an unreadable body).
 * Return true when the failure is handled here, so the presenter shows no error of its own.
 */
public interface OnAcceptErrorListener {
    boolean onResAccept(Throwable throwable);
}
