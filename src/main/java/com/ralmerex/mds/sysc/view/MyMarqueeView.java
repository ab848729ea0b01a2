/*
 * Builds one single-line TextView per notice inside a ViewFlipper and lets the flipper cycle
 * through them. The overload with animations sets them before filling the list, so they apply from
 * the first flip.
 */
package com.ralmerex.mds.sysc.view;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows a list of one-line notices one after the other, flipping every 3 seconds.
 */
public class MyMarqueeView extends ViewFlipper {

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> notices) {
        // Stopping and clearing first lets the list be replaced on a later call without old
        // children mixed in.
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(0xff333333);
            // setTextSize with one argument uses sp.
            tv.setTextSize(13);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one notice, or none, flipping never starts, so a single line stays still.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void startWithList(List<String> notices, @AnimRes int inAnim, @AnimRes int outAnim) {
        setInAnimation(getContext(), inAnim);
        setOutAnimation(getContext(), outAnim);
        startWithList(notices);
    }
}
