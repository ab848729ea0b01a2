/*
 * Sends web pages and images to WeChat through its open SDK, and multi-image shares through system
 * intents aimed at WeChat activities. One static instance keeps the application context and an
 * IWXAPI registered with APP_ID. Both shareWX forms build a WXMediaMessage and hand it to send,
 * which picks the scene from flag. QQShare also uses imagesIntent for its intent-based shares.
 */
package com.ralmerex.mds.sysc.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 微信分享。flag 为 1 分享给好友，0 分享到朋友圈
 */
public class WXShare {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static WXShare instance;
    private final Context context;
    private final IWXAPI api;

    private WXShare(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
    }

    public static WXShare getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the static instance does not hold on to a calling
            // activity.
            instance = new WXShare(context.getApplicationContext());
        }
        return instance;
    }

    public void shareWX(int flag, String url) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        // The page title is the app's own label, not anything taken from the page.
        msg.title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        send(msg, flag);
    }

    /**
     * 图片按 w×h 发送，缩略图取十分之一
     */
    public void shareWX(int flag, Bitmap bitmap, int w, int h) {
        Bitmap img = Bitmap.createScaledBitmap(bitmap, w, h, true);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(img));
        // Integer division sets the thumbnail size, so a 500 by 400 image gets a 50 by 40
        // thumbnail; w and h must be at least 10, because createScaledBitmap rejects a zero size.
        msg.setThumbImage(Bitmap.createScaledBitmap(img, w / 10, h / 10, true));
        send(msg, flag);
    }

    private void send(WXMediaMessage msg, int flag) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any flag other than 1, not only 0, goes to the timeline.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 多图分享给微信好友
     */
    public static void shareImages(Activity activity, ArrayList<Uri> uris) {
        activity.startActivity(imagesIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", uris));
    }

    /**
     * 多图带文字分享到朋友圈
     */
    public static void shareImagesH(Activity activity, ArrayList<Uri> uris, String text) {
        Intent intent = imagesIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", uris);
        intent.putExtra("Kdescription", text);
        activity.startActivity(intent);
    }

    static Intent imagesIntent(String pkg, String cls, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Without a package the intent has no component, so cls is ignored and Android offers
        // every app that accepts multiple images.
        if (pkg != null) {
            intent.setComponent(new ComponentName(pkg, cls));
        }
        return intent;
    }
}
