/*
 * onCreate inflates dialog_self_fee, keeps the code input and routes both buttons to the single
 * listener, which reads the entered code back through getTxt. The listener must be set before the
 * dialog is shown, since both clicks call it directly.
 */
package com.ralmerex.mds.sysc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralmerex.mds.sysc.R;

/**
 * Asks for an invitation code; confirm hands it over through getTxt(), the login link calls
 * onLogoClick().
 */
public class SelfFeeDialog extends Dialog {
    /**
     * Null until onCreate, so getTxt only works once the dialog has been created.
     */
    private EditText etCode;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();

        void onLogoClick();
    }

    public SelfFeeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_self_fee);
        etCode = findViewById(R.id.etYqm);
        findViewById(R.id.feeYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onYesClick();
            }
        });
        findViewById(R.id.feeLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesOnclickListener.onLogoClick();
            }
        });
    }

    /**
     * Returns the input without surrounding spaces, so "  ab12 " gives "ab12" and blank input
     * gives an empty string.
     */
    public String getTxt() {
        return etCode.getText().toString().trim();
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        yesOnclickListener = listener;
    }
}
