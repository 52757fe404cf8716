package com.tellelia.common.inter;

/**
 * Callback of the plain OkHttp form posts in API.
 */
public interface TaskPost {

    interface DataListenerPost {
        void onSuccesspost(String result, String requestCode);

        void onFailpost(Exception e, String requestCode);
    }
}
