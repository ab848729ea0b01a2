/*
 * Sends GET or form POST requests asynchronously through one shared OkHttpClient, which RtRxOkHttp
 * also hands to Retrofit.
 */
package com.ralmerex.mds.sysc.https;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtil {

    static final OkHttpClient client = new OkHttpClient();

    /**
     * enqueue returns at once, and the callback runs on an OkHttp worker thread, not the main
     * thread.
     */
    public static void getAsynHttp(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public static void postHttp(String url, FormBody.Builder builder, Callback callback) {
        client.newCall(new Request.Builder().url(url).post(builder.build()).build()).enqueue(callback);
    }
}
