/*
 * Wraps CountDownTimer so callers work in whole seconds: both durations are multiplied by 1000 on
 * the way in, and each tick's remaining time is divided back down.
 */
package com.ralmerex.mds.sysc.utils;

import android.os.CountDownTimer;

/**
 * 以秒计的倒计时，每次回调剩余秒数
 */
public class CountDown extends CountDownTimer {
    private final CountDownCallback callback;

    public CountDown(long seconds, long intervalSeconds, CountDownCallback callback) {
        super(seconds * 1000, intervalSeconds * 1000);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 2999 ms left reports 2.
        callback.ongoingCallback(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface CountDownCallback {
        void ongoingCallback(long time);

        void onFinish();
    }
}
