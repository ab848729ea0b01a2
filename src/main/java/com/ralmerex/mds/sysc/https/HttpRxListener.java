/*
 * Receives a parsed result, or null on failure, plus the caller's tag.
 */
package com.ralmerex.mds.sysc.https;

public interface HttpRxListener<T> {
    void httpResponse(T info, boolean isSuccess, int sort);
}
