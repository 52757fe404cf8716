// Stand-in for okhttputils (com.zhy:okhttputils): a GET request whose parameters go into the
// query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        // A null or unparsable url gives a RequestCall with no request, while the library throws
        // for a null url.
        if (parsed == null) {
            return new RequestCall(null, url, id);
        }
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey() != null) u.addQueryParameter(p.getKey(), p.getValue());
        }
        return new RequestCall(builder.url(u.build()).get().build(), url, id);
    }
}
