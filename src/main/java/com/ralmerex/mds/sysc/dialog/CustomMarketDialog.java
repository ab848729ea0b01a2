/*
 * onCreate inflates dialog_custom_market, loads the avatar through AdapterUtil.setImg and writes
 * the other five stored strings into text views, prefixing three of them with labels. The setters
 * only store values, so all of them must be called before the dialog is first shown; calls made
 * after onCreate change nothing on screen.
 */
package com.ralmerex.mds.sysc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;

/**
 * Card of one team member: avatar, name, invitation code, this month's and total figures and the
 * joining time.
 */
public class CustomMarketDialog extends Dialog {
    /**
     * Unset fields stay null, and the labelled lines then read, for example, "本月: null" through
     * string concatenation.
     */
    private String sdv, name, yqm, month, all, time;

    public CustomMarketDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_market);
        // sdv is the avatar source handed straight to AdapterUtil.setImg.
        AdapterUtil.setImg((SimpleDraweeView) findViewById(R.id.marketSdv), sdv);
        ((TextView) findViewById(R.id.marketName)).setText(name);
        ((TextView) findViewById(R.id.marketYqm)).setText(yqm);
        ((TextView) findViewById(R.id.marketMonth)).setText("本月: " + month);
        ((TextView) findViewById(R.id.marketAll)).setText("累计: " + all);
        ((TextView) findViewById(R.id.marketTime)).setText("加入时间: " + time);
        // Close only dismisses; nothing is reported back to the caller.
        findViewById(R.id.marketClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSdv(String sdv) {
        this.sdv = sdv;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYqm(String yqm) {
        this.yqm = yqm;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
