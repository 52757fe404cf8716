package com.tellelia.utils.callback;

/**
 * Gets the whole answer of a request as JSON text ("" when the request failed).
 */
public interface OnJsonAcceptListener {

    boolean onAcceptData(Object json);
}
