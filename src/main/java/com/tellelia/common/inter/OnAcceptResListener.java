package com.tellelia.common.inter;

/**
 * Receives the whole answer of a request (status, message, data and the other fields). Which
 * answers arrive here depends on the presenter's request method; the value returned is not used
 * by the presenters.
 */
public interface OnAcceptResListener<T> {
    boolean onResAccept(Res<T> res);
}
