package com.ralmerex.mds.sysc.view;

import android.content.Context;

import com.ralmerex.mds.sysc.dialog.SelfDialog;

/**
 * Asks to switch notifications on; confirm calls the yes listener.
 */
public class NotificationDialog extends SelfDialog {

    public NotificationDialog(Context context) {
        super(context);
        setTitle("通知权限未开启，开启后才能及时收到订单和收益消息");
        yesStr = "去开启";
    }
}
