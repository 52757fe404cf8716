package com.tellelia.common.inter;

/**
 * Receives the data, message and status of an answer. Which answers arrive here depends on the
 * presenter's request method; the value returned is not used by the presenters.
 */
public interface OnAcceptDataListener<T> {
    boolean onAcceptData(T data, String msg, int status);
}
