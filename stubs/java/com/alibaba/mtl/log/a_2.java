// Stand-in for the Alibaba UT/mtl log SDK class that hands out the app's context (the SDK keeps the
// Application it was started with; here that is the running Application).
package com.alibaba.mtl.log;

import android.content.Context;

public class a_2 {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
