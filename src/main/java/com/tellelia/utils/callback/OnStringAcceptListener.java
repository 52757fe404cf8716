package com.tellelia.utils.callback;

/**
 * Gets the answer of a request that carries data, a message and a status code as text.
 */
public interface OnStringAcceptListener {

    /**
     * data is null when the request failed or the answer had no data.
     */
    boolean onAcceptData(Object data, String message, String code);
}
