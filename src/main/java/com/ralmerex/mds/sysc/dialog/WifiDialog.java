package com.ralmerex.mds.sysc.dialog;

import android.content.Context;

/**
 * Tells that the network is unavailable; retry closes it and calls wifi().
 */
public class WifiDialog extends SelfDialog {

    public interface WifiLintener {
        void wifi();
    }

    public WifiDialog(Context context, final WifiLintener lintener) {
        super(context);
        setTitle("网络连接失败，请检查网络后重试");
        yesStr = "重试";
        setYesOnclickListener(new onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dismiss();
                lintener.wifi();
            }
        });
    }
}
