package com.tellelia.utils;

import android.content.Context;

/**
 * The user who is logged in.
 */
public class UserUtils {

    /**
     * The stored user id, "" when nobody is logged in.
     */
    public static String getUserId(Context context) {
        return SpUtils.getString("user_id");
    }
}
