package com.ralmerex.mds.sysc.dialog;

import android.content.Context;

import com.ralmerex.mds.sysc.bean.BaseBean;

/**
 * Offers a red packet with the server's text; claiming calls the yes listener.
 */
public class ADDialog extends SelfDialog {

    public ADDialog(Context context, BaseBean.ResultBean result, onYesOnclickListener listener) {
        super(context);
        setTitle("恭喜您获得一个红包");
        setContent2(result.getContent());
        yesStr = "立即领取";
        setYesOnclickListener(listener);
    }
}
