/*
 * Stores and reads the app's login and profile values (token, ids, phone, payout account, avatar,
 * nickname, level, version) in one SharedPreferences object held in a static field. Every accessor
 * is static. Most save and get methods open the "config" preferences file through MyApp.context
 * when the field is still null. getInstance instead opens a file named after the package, so which
 * file backs the values depends on whether getInstance ran before the first lazy access. Writes
 * use commit, which writes to disk before it returns.
 */
package com.ralmerex.mds.sysc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralmerex.mds.sysc.base.MyApp;

public class SPUtils {
    /**
     * Shared by all static methods. It is set either by the constructor or by the first lazy
     * access, and it is never reset afterwards.
     */
    private static SharedPreferences sp = null;
    private static SPUtils instance = null;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads can't both build the instance. The application context is
     * stored rather than the caller's context.
     */
    public synchronized static SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context.getApplicationContext());
        }
        return instance;
    }

    public static String getToken() {
        return getString("token", "");
    }

    /**
     * A non-empty stored token counts as logged in. With no token saved, getString returns the
     * default "" and this returns false.
     */
    public static Boolean isLogin() {
        Boolean isLogin;
        if (getString("token", "").equals("")) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        return isLogin;

    }

    public static  String getRid() {
        return getString("rid", "");
    }

    public static String getPhone() {
        return getString("phone", "");
    }


    public static String getAlipay() {
        return getString("alipay", "");
    }


    public static String getAliName() {
        return getString("aliname", "");
    }

    public static String getHeadUrl() {
        return getString("head_url", "");
    }
    public static String getNickName() {
        return getString("nick_name", "");
    }

    public static void savePhone(String val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("phone", val).commit();
    }

    public static String getID() {
        return getString("id", "");
    }
    public static void saveID(String val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("id", val).commit();
    }
    public static void saveHeadUrl(String val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("head_url", val).commit();
    }

    public static void saveNickName(String val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("nick_name", val).commit();
    }

    public static void saveVersion(String version) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("version", version).commit();
    }

    /**
     * Defaults to "1" when no level has been saved, unlike the other string getters, which default
     * to "".
     */
    public static String getLevel() {
        return getString("level", "1");
    }

    /**
     * Unlike the other methods, this one reads sp without opening it, so an earlier save or get
     * call must already have set the field.
     */
    public static long getLong(String name, Long defVal) {

        return sp.getLong(name, defVal);
    }

    public static void saveBoolean(String name, boolean val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putBoolean(name, val).commit();
    }

    public static void saveLong(String name, long val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putLong(name, val).commit();
    }

    public static boolean getBoolean(String name, boolean defVal) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return sp.getBoolean(name, defVal);
    }

    public static void saveAliName(String name) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("aliname", name).commit();
    }
    public static void saveAlipay(String aliCount) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("alipay", aliCount).commit();
    }

    /**
     * Generic form of the fixed-key savers. The key is the caller's own, so it must match the name
     * later passed to getString.
     */
    public static void saveString(String name, String val) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString(name, val).commit();
    }

    public static void saveToken(String token) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("token", token).commit();
    }

    public static void saveRid(String rid) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("rid", rid).commit();
    }

    public static void saveLevel(String level) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        sp.edit().putString("level", level).commit();
    }


    public static String getString(String name, String defVal) {
        if (sp == null)
            sp = MyApp.context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return sp.getString(name, defVal);
    }

    /**
     * The lazy fallback here uses the caller's context instead of MyApp.context, but it opens the
     * same "config" file.
     */
    public static int getInt(Context context, String name, int defVal) {
        if (sp == null)
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return sp.getInt(name, defVal);
    }
}
