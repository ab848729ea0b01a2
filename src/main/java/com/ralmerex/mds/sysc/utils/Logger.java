/*
 * Forwards error and debug messages to android.util.Log under the caller's tag.
 */
package com.ralmerex.mds.sysc.utils;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
