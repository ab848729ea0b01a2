/*
 * Handles trade SDK callbacks: successful results pile up in one stored string under ORDERS, and
 * failures only show the message as a toast.
 */
package com.ralmerex.mds.sysc.listener;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.ToastUtils;

/**
 * 淘宝下单回调：记下订单，BaseActivity.saveOrder 上传
 */
public class TaoGoodsLitener implements AlibcTradeCallback {
    public static final String ORDERS = "orderall";

    @Override
    public void onTradeSuccess(String result) {
        // A first result is stored alone and later ones are joined with a comma, so "a" followed
        // by "b" gives "a,b".
        String old = SPUtils.getString(ORDERS, "");
        SPUtils.saveString(ORDERS, old.isEmpty() ? result : old + "," + result);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.toast(MyApp.context, msg);
    }
}
