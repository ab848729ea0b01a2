/*
 * Hands a download URL to whatever app handles ACTION_VIEW for it; FLAG_ACTIVITY_NEW_TASK lets
 * this start from a context that is not an activity.
 */
package com.ralmerex.mds.sysc.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ApkUpdateUtils {

    /**
     * 用浏览器打开新版本下载地址
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
