/*
 * Passes each vertical scroll position from onScrollChanged to at most one listener; setting a new
 * listener replaces the previous one.
 */
package com.ralmerex.mds.sysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll offset to a listener.
 */
public class MyScrollView extends ScrollView {
    private OnScrollListenter listener;

    public interface OnScrollListenter {
        void onScrollY(int scrollY);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenter(OnScrollListenter listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // t is the new absolute vertical offset in pixels, not the change since the last call.
            listener.onScrollY(t);
        }
    }
}
