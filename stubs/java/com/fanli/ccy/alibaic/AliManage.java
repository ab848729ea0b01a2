// Stand-in for the app's Alibaba Baichuan wrapper: Taobao login/logout through the AlibcLogin
// stand-in; showUrl cannot open a Taobao trade page here and reports the trade as failed.
package com.fanli.ccy.alibaic;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

public class AliManage {
    private static final AliManage INSTANCE = new AliManage();

    public static AliManage getInstance(Context context) {
        return INSTANCE;
    }

    public void showUrl(String url, AlibcTradeCallback callback) {
        callback.onFailure(-1, "Taobao trade is not available: " + url);
    }

    public static void loginTaobao(Context context, AlibcLoginCallback callback) {
        AlibcLogin.getInstance().showLogin(callback);
    }

    public static void logOut(Context context, AlibcLoginCallback callback) {
        AlibcLogin.getInstance().logout(callback);
    }
}
