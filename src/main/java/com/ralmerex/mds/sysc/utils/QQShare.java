/*
 * Shares to QQ either through the Tencent SDK or through plain system intents. The SDK path uses
 * one static instance whose Tencent object is created once, while getInstance swaps in the latest
 * activity on every call; that activity both launches the share and shows the result toast from
 * the shared listener. The static image methods skip the SDK and build their intents with
 * WXShare.imagesIntent.
 */
package com.ralmerex.mds.sysc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * QQ 分享（QQ 互联 SDK 的参数键）
 */
public class QQShare {
    private static final String APP_ID = "QQ_APP_ID_PLACEHOLDER";
    private static QQShare instance;
    private final Tencent tencent;
    /**
     * Replaced on each getInstance call, so shares and toasts go through the most recent caller.
     */
    private Activity activity;

    /**
     * A single listener serves every share, and each outcome only shows a toast.
     */
    private final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            show("分享成功");
        }

        @Override
        public void onError(UiError error) {
            show("分享失败");
        }

        @Override
        public void onCancel() {
            show("取消分享");
        }
    };

    // 回调可能来自子线程，提示切回主线程
    private void show(final String msg) {
        // Copied to a local, so the toast uses the activity that was current when the callback
        // fired.
        final Activity a = activity;
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast(a, msg);
            }
        });
    }

    private QQShare(Activity activity) {
        // The SDK receives the application context; this instance is static and reused across
        // activities.
        tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
    }

    public static QQShare getInstance(Activity activity) {
        if (instance == null) {
            instance = new QQShare(activity);
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * 图文链接分享给 QQ 好友
     */
    public void onClickShare(String targetUrl, String imageUrl, String title, String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("title", title);
        params.putString("summary", summary);
        shareToQQ(params);
    }

    public void shareToQzone(String targetUrl, ArrayList<String> imageUrls, String title, String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl", targetUrl);
        // Qzone takes a list of image URLs under the same imageUrl key that the friend share uses
        // for one URL.
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("title", title);
        params.putString("summary", summary);
        tencent.shareToQzone(activity, params, listener);
    }

    /**
     * Package-private so that QQShareSelf can send its own parameter bundle through the shared SDK
     * instance and listener.
     */
    void shareToQQ(Bundle params) {
        tencent.shareToQQ(activity, params, listener);
    }

    /**
     * 多图带文字发给 QQ 好友
     */
    public static void shareImagesQQ(Activity activity, ArrayList<Uri> uris, String text) {
        // Aims at QQ's JumpActivity directly; startActivity throws ActivityNotFoundException if no
        // such activity is installed.
        Intent intent = WXShare.imagesIntent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", uris);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(intent);
    }

    /**
     * 多图带文字交给系统分享面板
     */
    public static void shareImagesSys(Activity activity, ArrayList<Uri> uris, String text) {
        // Null package and class leave the intent without a component, so the chooser lists every
        // app that accepts multiple images.
        Intent intent = WXShare.imagesIntent(null, null, uris);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
