/*
 * Runs the same initView, addActivity and initData sequence as BaseActivity and records itself in
 * BaseActivity.top in onCreate and onResume. The shared static loading dialog therefore also
 * appears over these screens. Its showLoading and dismissLoading simply forward to BaseActivity's
 * static versions.
 */
package com.ralmerex.mds.sysc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralmerex.mds.sysc.utils.ToastUtils;

/**
 * Kotlin 页面的基类，不用 ButterKnife
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // top is package-private in BaseActivity and reachable here because both classes are in
        // the same package.
        BaseActivity.top = this;
        initView();
        addActivity();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.top = this;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void addActivity();

    public void showLoading() {
        BaseActivity.showLoading();
    }

    public void dismissLoading() {
        BaseActivity.dismissLoading();
    }

    public void toastMsg(String msg) {
        ToastUtils.toast(this, msg);
    }
}
