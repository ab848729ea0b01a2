// Stand-in for the Alibaba Baichuan SDK's trade (Taobao page / order) callback.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeCallback {
    void onTradeSuccess(String result);

    void onFailure(int code, String msg);
}
