/*
 * Builds a local-image share bundle and sends it through the shared QQShare instance, which
 * rebinds that instance to this activity.
 */
package com.ralmerex.mds.sysc.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * 本地图片分享到 QQ；flag 为 1 时打开 QQ 空间
 */
public class QQShareSelf {
    private final Activity activity;

    private QQShareSelf(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new object on each call; only the QQShare instance underneath is shared.
     */
    public static QQShareSelf getInstance(Activity activity) {
        return new QQShareSelf(activity);
    }

    public void onClickShare(String imagePath, int flag) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imagePath);
        params.putInt("cflag", flag);
        QQShare.getInstance(activity).shareToQQ(params);
    }
}
