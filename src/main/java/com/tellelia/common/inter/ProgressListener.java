package com.tellelia.common.inter;

/**
 * Progress of a response body being read: the bytes read so far, the total (-1 when unknown) and
 * whether the end was reached.
 */
public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
