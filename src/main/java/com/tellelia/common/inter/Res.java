package com.tellelia.common.inter;

import android.content.Context;

/**
 * One answer of the app's server: {"status":1,"msg":"…","data":…}. Status 1 is success, 10 means
 * the session is gone and the user must log in again, anything else is a failure whose message is
 * shown to the user. com.utils.RES is the class that Gson fills.
 */
public interface Res<T> {
    int STATUS_OK = 1;
    int STATUS_LOGIN = 10;

    int getStatus();

    String getMsg();

    T getData();

    /**
     * True when the status is 1.
     */
    boolean isOk();

    /**
     * True when the status is 1; otherwise the server's message is toasted in the given context.
     */
    boolean isOk(Context context);

    String geturl();

    int getToTal();

    int getCount();

    int getPoint();

    String getLoginStatus();

    String getAndroidurl();
}
