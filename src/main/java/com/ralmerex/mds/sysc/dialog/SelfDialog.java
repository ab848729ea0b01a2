/*
 * Stores title, content, button labels and listeners in fields; onCreate inflates dialog_self,
 * wires both buttons and calls initData to copy the fields into the views. setTitle also updates a
 * view that already exists, while setContent2 and label changes only show at the next initData, so
 * set them before first showing.
 */
package com.ralmerex.mds.sysc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;

/**
 * Message dialog with confirm and cancel. setTitle sets the message; a button without a listener
 * just closes the dialog. Mode "1" is a notice: it shows setContent2's text with confirm only.
 */
public class SelfDialog extends Dialog {
    /**
     * Null until onCreate runs; initData and setTitle depend on that order.
     */
    private TextView tvTitle, tvContent, yes, no;
    private String titleStr, content2;
    private final String mode;
    /**
     * Protected so subclasses can replace the labels before onCreate reads them.
     */
    protected String yesStr = "确定", noStr = "取消";
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialog(Context context) {
        this(context, "");
    }

    public SelfDialog(Context context, String mode) {
        super(context, R.style.CustomDialog);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_self);
        tvTitle = findViewById(R.id.dialogTitle);
        tvContent = findViewById(R.id.dialogContent);
        yes = findViewById(R.id.dialogYes);
        no = findViewById(R.id.dialogNo);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the default close, so it has to dismiss the dialog itself if
                // it should close.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
        initData();
    }

    public void initData() {
        // A null title leaves the title view's existing text untouched.
        if (titleStr != null) {
            tvTitle.setText(titleStr);
        }
        tvContent.setText(content2);
        // A null content2 hides the content view; an empty string still shows it.
        tvContent.setVisibility(content2 == null ? View.GONE : View.VISIBLE);
        yes.setText(yesStr);
        no.setText(noStr);
        // Only mode "1" hides cancel; any other value, including null, shows it.
        no.setVisibility("1".equals(mode) ? View.GONE : View.VISIBLE);
    }

    /**
     * Overloads Dialog.setTitle for String arguments; before onCreate only the field is set and
     * initData applies it later.
     */
    public void setTitle(String title) {
        titleStr = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setContent2(String content) {
        content2 = content;
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        noOnclickListener = listener;
    }
}
