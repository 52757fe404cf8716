package com.tellelia.utils.callback;

/**
 * Told when the user taps "get code".
 */
public interface GetCodeInter {

    void onGetCode();
}
