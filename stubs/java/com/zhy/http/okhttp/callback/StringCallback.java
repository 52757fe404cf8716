// Stand-in for okhttputils (com.zhy:okhttputils): hands the body over as a String. Callers override
// either onResponse(String, int) or, as the shrunk build had it, onResponse(Object, int); the
// second passes the String on to the first, so either receives the body.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<Object> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    public void onResponse(String response, int id) {
    }
}
