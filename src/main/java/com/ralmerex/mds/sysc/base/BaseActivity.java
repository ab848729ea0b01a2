/*
 * Base for the Java screens. onCreate runs the subclass hooks in a fixed sequence and records the
 * screen in the static top. A single static loading dialog is shown over that screen. It also
 * offers shared helpers for toasts, image loading, runtime permission requests, Taobao login
 * before opening a URL, and uploading saved order numbers.
 */
package com.ralmerex.mds.sysc.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.https.CPresenter;
import com.ralmerex.mds.sysc.listener.TaoGoodsLitener;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 子类在 initView 中 setContentView，绑定 ButterKnife 后再 addActivity、initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * setPermission checks and requests only these two permissions.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    // 当前页面，静态 showLoading 在它上面弹出
    static Activity top;
    /**
     * One dialog shared by every screen; showLoading always dismisses the previous one first, so
     * at most one is tracked.
     */
    private static ProgressDialog loading;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Set here as well as in onResume, so that showLoading called from initData already has
        // this screen as parent; onResume restores it when the user comes back from another
        // screen.
        top = this;
        initView();
        // Must follow initView, because ButterKnife looks up views in the layout that
        // setContentView installed.
        ButterKnife.bind(this);
        addActivity();
        // Runs last so it can use the bound views and the registration done in addActivity.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        top = this;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void addActivity();

    public static void showLoading() {
        dismissLoading();
        // ProgressDialog.show needs a live Activity. top is only as current as the last onCreate
        // or onResume, and it is still null if no screen has started yet.
        loading = ProgressDialog.show(top, null, "加载中...");
    }

    public static void dismissLoading() {
        // isShowing skips dismissing a dialog that is already closed, and clearing the field lets
        // the next showLoading start fresh.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public void toastMsg(String msg) {
        ToastUtils.toast(this, msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public View findView(int id, View parent) {
        return parent.findViewById(id);
    }

    public void setImg(SimpleDraweeView view, String url) {
        AdapterUtil.setImg(view, url);
    }

    /**
     * 页面显示后再申请未授予的权限
     */
    public void setPermission(View view) {
        // Collects only the permissions not yet granted, so a later call asks only for what is
        // still missing; if everything is granted, nothing is requested.
        final List<String> need = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                need.add(p);
            }
        }
        if (!need.isEmpty()) {
            // Posting to the view's queue puts the request off until the view has been laid out.
            // 100 is the request code that comes back in onRequestPermissionsResult.
            view.post(new Runnable() {
                @Override
                public void run() {
                    ActivityCompat.requestPermissions(BaseActivity.this, need.toArray(new String[0]), 100);
                }
            });
        }
    }

    /**
     * 淘宝授权成功后打开 url
     */
    public void tbLogin(final String url) {
        // The URL is opened only from onSuccess; on failure the user sees a toast and nothing is
        // opened.
        AliManage.loginTaobao(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                AliManage.getInstance(BaseActivity.this).showUrl(url, new TaoGoodsLitener());
            }

            @Override
            public void onFailure(int i, String s) {
                toastMsg("淘宝授权失败");
            }
        });
    }

    /**
     * 上传淘宝下单回调记下的订单号
     */
    public void saveOrder() {
        // An empty value means no order numbers are waiting. After they are handed to
        // saveOrderAll, the stored value is reset so a later call won't send them again.
        String orders = SPUtils.getString(TaoGoodsLitener.ORDERS, "");
        if (!orders.isEmpty()) {
            CPresenter.INSTANCE.saveOrderAll(orders);
            SPUtils.saveString(TaoGoodsLitener.ORDERS, "");
        }
    }
}
