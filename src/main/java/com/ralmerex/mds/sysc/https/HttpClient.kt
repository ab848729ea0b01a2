/*
 * Sends HTTP requests through one shared AsyncHttpClient that callers reach via getInstance(). The
 * init block creates and configures that client, and every method then delegates to it with the
 * caller's handler. post(), and get() with a JSON handler, put a fixed host in front of a relative
 * path such as the HttpAPI constants and log the request. post1(), getNull(), get() with a text
 * handler and the binary get() pass the URL through unchanged, so those callers must give a full
 * URL.
 */
package com.ralmerex.mds.sysc.https

import com.ralmerex.mds.sysc.utils.Logger
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.BinaryHttpResponseHandler
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.client.CookieStore

/**
 * This is a singleton: the constructor is private and getInstance() builds it on first access.
 */
class HttpClient private constructor() {

    init {
        asyncHttpClient= AsyncHttpClient()
        // Up to 4 retries, with 2000 ms between attempts.
        asyncHttpClient!!.setMaxRetriesAndTimeout(4, 2000)
    }

    /**
     * 设置Cookie
     */
    fun setCookieStore(cookieStore: CookieStore) {
        // Cookies set here apply to every later request, because all instances share the one
        // companion client.
        asyncHttpClient!!.setCookieStore(cookieStore)
    }

    fun post1(url: String, params: RequestParams, handler: TextHttpResponseHandler) {

        asyncHttpClient!!.post(url, params, handler)

    }
    fun post1(url: String, params: RequestParams, handler: JsonHttpResponseHandler) {

        asyncHttpClient!!.post(url, params, handler)

    }

    fun post(url: String, params: RequestParams, handler: JsonHttpResponseHandler) {
        Logger.e("HttpClient","post=="+"https://www.store.example"+url)
        Logger.e("HttpClient","params=="+params.toString())
        asyncHttpClient!!.post("https://www.store.example"+url, params, handler)
    }

    fun post(url: String, params: RequestParams, handler: TextHttpResponseHandler) {
        Logger.e("HttpClient","get=="+"https://www.store.example"+url+"?"+params.toString())
        asyncHttpClient!!.post("https://www.store.example"+url, params, handler)
    }


    fun get(url: String, params: RequestParams, handler: TextHttpResponseHandler) {

        asyncHttpClient!!.get(url, params, handler)
    }

    fun get(url: String, params: RequestParams, handler: JsonHttpResponseHandler) {
        Logger.e("HttpClient","get=="+"https://www.store.example"+url+"?"+params.toString())
        asyncHttpClient!!.get("https://www.store.example"+url, params, handler)
    }
    fun getNull(url: String, params: RequestParams, handler: TextHttpResponseHandler) {

        asyncHttpClient!!.get(url, params, handler)
    }


    fun get(uString: String, bHandler: BinaryHttpResponseHandler) {
        asyncHttpClient!!.get(uString, bHandler)

    }

    companion object {

        /**
         * Lives in the companion and is assigned in init, so it stays null until getInstance()
         * first builds an instance.
         */
        var asyncHttpClient: AsyncHttpClient? = null
        private var client: HttpClient? = null

        /**
         * Builds the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): HttpClient {
                if (client == null) {
                    client = HttpClient()
                }
                return client!!
            }
    }

}
