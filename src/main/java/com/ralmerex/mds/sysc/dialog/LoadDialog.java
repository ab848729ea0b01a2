package com.ralmerex.mds.sysc.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ralmerex.mds.sysc.R;

/**
 * Busy indicator shown while pictures are being prepared.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
    }
}
