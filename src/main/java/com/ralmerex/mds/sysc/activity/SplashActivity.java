/*
 * Decides where the app goes at start-up. onCreate makes the window full-screen, reads the
 * installed versionName and passes it to loadVer, which sets isFirst and, when online, asks the
 * server about that version. A server code of 200 continues to openActivity. Any other code shows
 * an upgrade dialog, whose No continues only when qianggeng is "0". openActivity routes to the
 * guide page, the main screen or login, and finishes the splash. A separate invite-code dialog
 * posts a code and, on success, stores it and opens the guide page.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralmerex.mds.sysc.MainActivity;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.VerBean;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.dialog.SelfFeeDialog;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.update.ApkUpdateUtils;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.NetworkUtils;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.Token;

import rx.Observable;

public class SplashActivity extends AppCompatActivity {

    private String token;
    /**
     * Download link from the latest version reply; the upgrade dialog's Yes button opens it.
     */
    String url;

    //是否第一次启动  是：显示引导页
    private boolean isFirst;

    boolean isStart = false;
    boolean isVersion = false;
    SelfDialog selfDialog = null;//升级提示框
    //是否强更
    String qianggeng = "0";//0未强更1强更

    /**
     * Invite-code dialog built by show(); its text is read when confirm is pressed.
     */
    private SelfFeeDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title feature and fullscreen flag are applied before setContentView, because Android
        // requires requestWindowFeature to precede adding content.
        setContentView(R.layout.activity_splash);
        // Registers the splash with MyApp's addActivity.
        MyApp.getInstance().addActivity(this);
        // The version check sets isFirst before any openActivity call, so the first launch of a
        // version goes to the guide page.
        getAPPVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //隐藏虚拟按键, 并且全屏
    protected void hideBottomUIMenu() {
        // Between Honeycomb and KitKat, both excluded, a single legacy value is passed. From
        // KitKat on, the navigation and status bars are hidden in sticky immersive mode, so a
        // swipe shows them briefly and they hide again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower
            // api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void getAPPVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pi;
        try {
            // Reads this app's own package info with flags 0. If the lookup throws, only the stack
            // trace is printed and loadVer is never called, so no next screen opens.
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            //名字形式的版本号
            String versionName = pi.versionName;
            loadVer(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadVer(String ver) {
        isFirst = Token.INSTANCE.isVersion(ver);
        // Offline, the version check is skipped: a toast is shown and navigation happens at once,
        // using the isFirst value just set.
        if (NetworkUtils.isNetAvailable(SplashActivity.this)) {
            version(ver);
        } else {
            Toast.makeText(getApplicationContext(), "请检查网络链接", Toast.LENGTH_SHORT).show();
            openActivity();
        }
    }


    /**
     * 判断版本
     */
    void version(String versions) {
        BaseParameter parameter = BaseParameter.getHashMap();
        // The installed versionName is sent as "versions", and the reply reaches the inline
        // listener with tag 1.
        parameter.put("versions", versions);
        Observable<VerBean> observable = RtRxOkHttp.getApiService().getVersionNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(this, observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean b, int t) {
                if (b) {
                    // If the cast or building the dialog throws, the error is logged and start-up
                    // still continues to openActivity.
                    try {
                        VerBean infoBean = (VerBean) obj;
                        dialog(infoBean);
                    } catch (Exception e) {
                        Logger.e("ddddd", "fffffff Exception  " + e);
                        openActivity();
                    }
                } else {
                    // A failed request also continues to the next screen, and then shows a
                    // network-error toast.
                    openActivity();
                    Toast.makeText(getApplicationContext(), "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

        }, 1);
    }

    private void dialog(VerBean bean) {
        url = bean.getDown_link();
        qianggeng = bean.getQianggeng();
        // Code 200 means no upgrade is needed: isVersion is set and openActivity runs on a newly
        // started thread rather than on the callback's thread.
        if (bean.getCode() == 200) {//不升级直接进入下一页
            new Thread(new Runnable() {
                @Override
                public void run() {
                    isVersion = true;
                    openActivity();
                }
            }).start();
        } else {
            // Any other code builds the upgrade dialog, titled with the server's qianggeng_info
            // text.
            selfDialog = new SelfDialog(SplashActivity.this);
            selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // With qianggeng "0", No dismisses the dialog and continues. With any other
                    // value only a toast appears and the dialog stays open.
                    if (qianggeng.equals("0")) {
                        selfDialog.dismiss();
                        isVersion = true;
                        openActivity();
                    } else {
                        Toast.makeText(SplashActivity.this, "请更新到最新版本，享受更多优惠", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Yes dismisses the dialog and opens the stored url in a browser; the splash
                    // does not move on by itself.
                    selfDialog.dismiss();
                    ApkUpdateUtils.openBrowser(SplashActivity.this, url);
                }
            });
            selfDialog.setTitle(bean.getQianggeng_info());
            selfDialog.show();
        }

    }

    private void openActivity() {
        // isFirst chooses the guide page. Otherwise the saved login state picks the main screen or
        // login. finish() in both paths keeps Back from returning to the splash.
        if (isFirst) {//第一次
            startActivity(new Intent(SplashActivity.this, ShowActivity.class));
            finish();
        } else {
            if (SPUtils.isLogin()) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, LoginNewActivity.class));
            }
            finish();
        }
    }

    /**
     * Shows the invite-code dialog: confirm submits the typed code, and the logo action opens
     * login with tag "yqm".
     */
    private void show() {
        mDialog = new SelfFeeDialog(this);
        mDialog.setYesOnclickListener(new SelfFeeDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String txt= mDialog.getTxt();
                getYQMNet(txt);
            }

            @Override
            public void onLogoClick() {
                Intent intent=new Intent(SplashActivity.this,LoginNewActivity.class);
                intent.putExtra("tag","yqm");
                startActivity(intent);
            }
        });
        mDialog.show();
    }
    private void getYQMNet( final String txt){
        // Build.SERIAL is sent as device_number, together with platform "2" and the typed code.
        String serialNumber = android.os.Build.SERIAL;
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getYQMNet(parameter);
        parameter.put("device_number", serialNumber);
        parameter.put("platform", "2");
        parameter.put("invite_code", txt);
        RtRxOkHttp.getInstance().createRtRx(this, observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object obj, boolean b, int t) {
                if(b) {
                    BaseBean infoBean = (BaseBean) obj;
                    // A code2 of 200 accepts the code: "isfirst" is saved as false, the code is
                    // kept under "yqm", and the guide page opens before the splash finishes.
                    // Otherwise the server's msg2 is toasted and nothing else changes.
                    if(infoBean.getCode2() == 200){
                        SPUtils.saveBoolean("isfirst",false);
                        SPUtils.saveString("yqm",txt);
                        startActivity(new Intent(SplashActivity.this, ShowActivity.class));
                        finish();
                    }else {
                        Toast.makeText(getApplicationContext(), infoBean.getMsg2(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1);
    }


}
