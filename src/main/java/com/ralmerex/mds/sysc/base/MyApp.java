/*
 * Application object that holds process-wide statics: screen size and a font set in onCreate, the
 * login profile written to and cleared from SPUtils, and a list of open activities that
 * finishAllActivity closes. AppExit chains these steps. It resets the saved profile and finishes
 * every registered activity. Unless the isBackground flag is set, it also ends the process.
 */
package com.ralmerex.mds.sysc.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.ali.auth.third.core.model.Session;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    /**
     * Set in onCreate; getInstance returns null until the Application has been created.
     */
    public static MyApp instance;
    public static Context context;
    /**
     * In pixels, read once at startup and never updated afterwards.
     */
    public static int width;
    public static int height;
    public static Typeface fontFace;
    public static Session session;
    // 手机号登录后绑定微信时暂存
    public static boolean isPhone;
    public static String phone;
    public static String captcha;
    public static String wxUserInfo;
    public static String uniond;

    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        fontFace = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans.ttf");
        // Fills in nativeLibraryDir only when the system left it null, pointing it at the app's
        // private files directory.
        if (getApplicationInfo().nativeLibraryDir == null) {
            getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        }
        // Fresco must be initialized before any SimpleDraweeView is inflated, which is why this
        // runs in Application.onCreate.
        Fresco.initialize(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static boolean getIsLogin() {
        return SPUtils.isLogin();
    }

    public static void setImage(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

    public static void saveUserInfo(String id, String token, String level, String phone, String aliAccount,
                                    String name, String nickName, String avatar) {
        SPUtils.saveID(id);
        SPUtils.saveToken(token);
        SPUtils.saveLevel(level);
        SPUtils.savePhone(phone);
        SPUtils.saveAlipay(aliAccount);
        SPUtils.saveAliName(name);
        SPUtils.saveNickName(nickName);
        SPUtils.saveHeadUrl(avatar);
    }

    public static void clearUserInfo() {
        // Writes empty strings for every field except the level, which gets "1", so a logged-out
        // user reads level "1" rather than an empty value.
        saveUserInfo("", "", "1", "", "", "", "", "");
    }

    public void addActivity(Activity activity) {
        // The contains check skips duplicates, so a screen registered twice is finished only once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Cleared after the loop rather than inside it, so iterating the list doesn't throw
        // ConcurrentModificationException.
        activityList.clear();
    }

    /**
     * 退出登录并关闭所有页面；isBackground 为 false 时同时结束进程
     */
    public void AppExit(Context context, boolean isBackground) {
        clearUserInfo();
        finishAllActivity();
        if (!isBackground) {
            // System.exit(0) ends the process at once, so any code after AppExit in the caller
            // never runs in this case.
            System.exit(0);
        }
    }
}
