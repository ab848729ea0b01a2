// Stand-in for the JPush SDK: there is no push service here, so the device never gets a
// registration id (the SDK answers "" until it has registered).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
