/*
 * Inflates pop_share_url as a full-width, content-high focusable popup, labels it from isPic and
 * registers itself as click handler for six views. onClick closes the popup first, then maps the
 * tapped id to one listener method; the listener is fixed at construction.
 */
package com.ralmerex.mds.sysc.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;

/**
 * Bottom sheet of share targets (WeChat, Moments, QQ, Qzone, Weibo); a tap closes it and calls the
 * listener's method for that target. isPic titles it for sharing pictures rather than a link.
 */
public class ShareUrlPopupwindow extends PopupWindow implements View.OnClickListener {
    /**
     * Must not be null: every share tap calls it.
     */
    private final OnShareClickListener listener;

    public interface OnShareClickListener {
        void weixin();

        void qq();

        void zone();

        void pengyou();

        void wb();
    }

    public ShareUrlPopupwindow(Activity activity, OnShareClickListener listener, boolean isPic) {
        // The final true makes the popup focusable, so it takes touches and the back key.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share_url, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        View view = getContentView();
        ((TextView) view.findViewById(R.id.shareTitle)).setText(isPic ? "分享图片到" : "分享链接到");
        // Cancel is registered too but matches no branch in onClick, so it only closes the popup.
        int[] ids = {R.id.shareWx, R.id.sharePyq, R.id.shareQq, R.id.shareZone, R.id.shareWb, R.id.shareCancel};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // A background is set so outside touches can close the popup; transparent keeps the
        // layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.shareWx) {
            listener.weixin();
        } else if (id == R.id.sharePyq) {
            listener.pengyou();
        } else if (id == R.id.shareQq) {
            listener.qq();
        } else if (id == R.id.shareZone) {
            listener.zone();
        } else if (id == R.id.shareWb) {
            listener.wb();
        }
    }
}
