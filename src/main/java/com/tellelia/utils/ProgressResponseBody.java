/*
 * Wraps an OkHttp ResponseBody so that every read of its bytes reports progress to a
 * ProgressListener. source() lazily buffers a forwarding source around the original one. Each read
 * adds its byte count to a running total and calls update with that total, the content length and
 * whether the end of the stream was reached.
 */
package com.tellelia.utils;

import com.tellelia.common.inter.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;
    
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }
    
    /**
     * 重写调用实现的Source read方法
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // This running total belongs to one wrapped source, and source() creates only one of
            // them.
            long bytesRead = 0L;
            
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesread = super.read(sink, byteCount);
                //累计已读的字节数
                bytesRead += bytesread != -1 ? bytesread : 0;
                //传入实际已读的字节数和总字节数
                progressListener.update(bytesRead, responseBody.contentLength(), bytesread == -1);
                return bytesread;
            }
        };
    }
    
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }
    
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }
    
    @Override
    public BufferedSource source() {
        // The source is cached so the body is wrapped only once, and every caller shares the same
        // read position and byte total.
        if(bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
