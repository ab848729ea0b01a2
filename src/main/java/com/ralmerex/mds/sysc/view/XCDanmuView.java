/*
 * Scrolls a set of single-line text labels across the view on a repeating timer.
 * initDanmuItemViews builds one TextView per bean, and start posts the launch Runnable. While
 * working is true, launch sends the next label and reposts itself every 1500 ms; stop clears the
 * flag and the pending post. Each sent label slides from the right edge to just past the left edge
 * over 6000 ms and is removed when its animation ends.
 */
package com.ralmerex.mds.sysc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.bean.HomeCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls its items from right to left in two rows, sending a new one every 1.5 s and starting
 * over at the end of the list, until stop().
 */
public class XCDanmuView extends FrameLayout {
    private final List<TextView> items = new ArrayList<>();
    private boolean working;
    /**
     * Counts launches, not labels: next % size picks the label and next % 2 picks the row. With 3
     * labels, label 0 goes to the top at next 0 and to the bottom at next 3.
     */
    private int next;
    private final Runnable launch = new Runnable() {
        @Override
        public void run() {
            if (working && !items.isEmpty()) {
                send(items.get(next % items.size()), next % 2 == 0 ? Gravity.TOP : Gravity.BOTTOM);
                next++;
                postDelayed(this, 1500);
            }
        }
    };

    public XCDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDanmuItemViews(List<HomeCateBean.ResultBean> data) {
        items.clear();
        next = 0;
        for (HomeCateBean.ResultBean bean : data) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getName() + " " + bean.getContent());
            tv.setSingleLine();
            tv.setTextSize(12);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.bg_danmu);
            tv.setPadding(20, 6, 20, 6);
            items.add(tv);
        }
    }

    public void start() {
        working = true;
        // Removing before posting keeps a second start() from running two launch loops side by
        // side.
        removeCallbacks(launch);
        post(launch);
    }

    public void stop() {
        working = false;
        removeCallbacks(launch);
    }

    public boolean isWorking() {
        return working;
    }

    private void send(final TextView tv, int gravity) {
        // A label still attached from an earlier pass is skipped. A label stays on screen for 6000
        // ms and launches come every 1500 ms, so with three or fewer labels a label comes round
        // again while it is still showing.
        if (tv.getParent() != null) {
            return;
        }
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        // measure(0, 0) is an UNSPECIFIED spec, so the measured width is the label's natural
        // width, which becomes the end offset that takes it fully off the left edge.
        tv.measure(0, 0);
        tv.setTranslationX(getWidth());
        tv.animate().translationX(-tv.getMeasuredWidth()).setDuration(6000)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(tv);
                    }
                }).start();
    }
}
