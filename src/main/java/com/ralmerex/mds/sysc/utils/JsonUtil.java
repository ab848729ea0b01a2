/*
 * Parses JSON into the given class with a new Gson instance on each call.
 */
package com.ralmerex.mds.sysc.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T jsonToObj(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
