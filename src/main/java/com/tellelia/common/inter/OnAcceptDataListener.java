package com.tellelia.common.inter;

/**
 * Receives the data, message and status of an answer, whatever its status. Return true when the
 * answer is handled here, so the presenter does not toast its message.
 */
public interface OnAcceptDataListener<T> {
    boolean onAcceptData(T data, String msg, int status);
}
