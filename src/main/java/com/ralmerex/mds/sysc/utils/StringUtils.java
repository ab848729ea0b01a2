/*
 * Static text and device helpers that hold no state; getText trims, which is what lets callers
 * treat whitespace-only fields as empty.
 */
package com.ralmerex.mds.sysc.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

public class StringUtils {

    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean isMobile(String phone) {
        // matches needs the whole string to fit: "13800000000" passes, while a leading "+86" or a
        // space fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty version string.
            return "";
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setCopy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.toast(context, "复制成功");
    }
}
