package com.tellelia.common.inter;

/**
 * Receives the whole answer of a request, whatever its status. Return true when the answer is
 * handled here, so the presenter does not toast its message.
 */
public interface OnAcceptResListener<T> {
    boolean onResAccept(Res<T> res);
}
