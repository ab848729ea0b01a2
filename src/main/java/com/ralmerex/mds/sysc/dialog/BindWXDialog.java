package com.ralmerex.mds.sysc.dialog;

import android.content.Context;

/**
 * Asks to bind WeChat to the phone number; confirm calls yes().
 */
public class BindWXDialog extends SelfDialog {

    public interface YesClick {
        void yes();
    }

    public BindWXDialog(Context context, final YesClick yesClick) {
        super(context);
        setTitle("该手机号还未绑定微信，请先绑定微信");
        yesStr = "去绑定";
        setYesOnclickListener(new onYesOnclickListener() {
            @Override
            public void onYesClick() {
                yesClick.yes();
            }
        });
    }
}
