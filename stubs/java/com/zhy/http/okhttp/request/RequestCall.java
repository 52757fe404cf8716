// Stand-in for okhttputils (com.zhy:okhttputils): one built request, run on the shared
// OkHttpClient; the callback's methods are called on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request request;
    private final String url;
    private final int id;
    private final boolean upload;
    private Call call;

    public RequestCall(Request request, String url, int id) {
        this(request, url, id, false);
    }

    public RequestCall(Request request, String url, int id, boolean upload) {
        this.request = request;
        this.url = url;
        this.id = id;
        this.upload = upload;
    }

    private Call newCall(Request r) {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(r);
        return call;
    }

    /** Runs the request on the calling thread. */
    public Response execute() throws IOException {
        // A bad URL surfaces here as an IOException rather than the IllegalArgumentException
        // okhttputils throws while building the request.
        if (request == null) throw new IOException("bad url: " + url);
        return newCall(request).execute();
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        // A call whose request could not be built never reaches OkHttp: onError and then onAfter
        // run on the main thread, where okhttputils would throw while building the call.
        if (request == null) {
            utils.deliver(() -> {
                cb.onError(null, new IllegalArgumentException("bad url: " + url), id);
                cb.onAfter(id);
            });
            return;
        }
        Request r = request;
        // Only bodies built with files report upload progress here; okhttputils wraps every form
        // POST body, so plain forms also call inProgress there.
        if (upload && r.body() != null) {
            r = r.newBuilder().method(r.method(), new ProgressBody(r.body(), cb, id, utils)).build();
        }
        cb.onBefore(r, id);
        newCall(r).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.deliver(() -> {
                    cb.onError(c, e, id);
                    cb.onAfter(id);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        throw new IOException("Canceled!");
                    }
                    if (!cb.validateReponse(response, id)) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    final Object o = cb.parseNetworkResponse(response, id);
                    utils.deliver(() -> {
                        cb.onResponse(o, id);
                        cb.onAfter(id);
                    });
                } catch (Exception e) {
                    utils.deliver(() -> {
                        cb.onError(c, e, id);
                        cb.onAfter(id);
                    });
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    /** Counts the bytes written so an upload reports its progress. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback cb;
        private final int id;
        private final OkHttpUtils utils;

        ProgressBody(RequestBody delegate, Callback cb, int id, OkHttpUtils utils) {
            this.delegate = delegate;
            this.cb = cb;
            this.id = id;
            this.utils = utils;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0f;
                    utils.deliver(() -> cb.inProgress(progress, total, id));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
