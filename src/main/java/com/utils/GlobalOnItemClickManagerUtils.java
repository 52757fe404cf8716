package com.utils;

import android.content.Context;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Knows the input box that the emoji panel writes into.
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private WeakReference<EditText> editText;

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }
}
