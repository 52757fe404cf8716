// Stand-in for okhttputils (com.zhy:okhttputils): decodes the body into a Bitmap.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        // Undecodable bodies reach onError here; okhttputils hands null to onResponse.
        if (bitmap == null) throw new java.io.IOException("not an image");
        return bitmap;
    }
}
