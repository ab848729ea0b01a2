/*
 * Settings screen that shows the user id, cache size and app version, and handles a persisted
 * on/off switch, copying the id, cache clearing, logout and app sharing. The switch state lives in
 * SPUtils under "set_off" and is mirrored in isOff, which picks the icon. Cache clearing and exit
 * share one confirm dialog, and the isExit flag, set just before it opens, decides what its
 * confirm button does. Sharing first requests a share URL from the server; httpResponse stores it
 * and opens the popup, whose callbacks then send that URL to WeChat or QQ.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ralmerex.mds.sysc.MainActivity;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.dialog.ShareUrlPopupwindow;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.CacheManager;
import com.ralmerex.mds.sysc.utils.QQShare;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.ralmerex.mds.sysc.utils.WXShare;
import com.fanli.ccy.alibaic.AliManage;
import com.kepler.jd.login.KeplerApiManager;

import java.util.ArrayList;

import rx.Observable;

public class SetActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener, HttpRxListener {


    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.llCopy) LinearLayout llCopy;
    @BindView(R.id.tvNum) TextView tvNum;
    @BindView(R.id.llAll) LinearLayout llAll;
    @BindView(R.id.ivOnOff) ImageView ivOnOff;
    @BindView(R.id.tvVersion) TextView tvVersion;
    @BindView(R.id.tvAbout) TextView tvAbout;
    @BindView(R.id.tvExit) TextView tvExit;
    @BindView(R.id.tvCache) TextView tvCache;
    @BindView(R.id.llCaChe) LinearLayout llCaChe;
    @BindView(R.id.tvShare) TextView tvShare;

    @BindView(R.id.llAlipay) TextView llAlipay;

    /**
     * Set only when a share reply succeeds with code2 200; the share callbacks use whatever value
     * it holds at the time they run.
     */
    private String shareUrl;
    private ShareUrlPopupwindow mPopupwindow;
    private SelfDialog selfDialog;
    /**
     * Holds the single logo URL passed to the Qzone share as its image list; it is filled in
     * initData.
     */
    ArrayList<String> list;
    String shareTitle="全网优惠券大全";
    String shareSummary="搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";
    /**
     * Mirrors the "set_off" preference: "0" shows icon_8, and any other value shows icon_set9.
     */
    private String isOff = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_set);
        mPopupwindow = new ShareUrlPopupwindow(this, this,false);
    }

    @Override
    public void initData() {
        // Defaults to "0" when the preference has never been saved.
        isOff =  SPUtils.getString("set_off","0");
        setOff();
        String id= SPUtils.getID();
        tvTitle.setText("设置");
        tvNum.setText(id);
        ivBack.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        list.add("http://www.store.example/public/logo.png");
        tvCache.setText(CacheManager.getTotalCacheSize(MyApp.context));
        tvVersion.setText(StringUtils.getVersion(MyApp.context));

    }


    private void setOff() {
        if ("0".equals(isOff)){
            ivOnOff.setImageResource(R.mipmap.icon_8);
        }else {
            ivOnOff.setImageResource(R.mipmap.icon_set9);
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.llAlipay,R.id.ivOnOff, R.id.tvAbout, R.id.tvExit,R.id.tvShare,R.id.llCaChe,R.id.llCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivOnOff:
                // Flips between "0" and "1", then reads the value back so isOff matches what was
                // stored. For example, "0" saves "1", rereads "1", and shows icon_set9.
                if (isOff.equals("0")){
                    SPUtils.saveString("set_off","1");
                }else{
                    SPUtils.saveString("set_off","0");
                }
                isOff= SPUtils.getString("set_off","0");
                setOff();
                break;
            case R.id.llAlipay:
                openActivity(BindPayActivity.class);
                break;
            case R.id.llCaChe:
                // The flag must be set before the dialog opens, because the dialog's confirm
                // handler reads it to choose between clearing the cache and exiting.
                isExit=false;
                showConfirmDialog("您确定要清除缓存吗");
                break;
            case R.id.llCopy:
                StringUtils.setCopy(SPUtils.getID(),this);
                break;
            case R.id.tvAbout:
                WebActivity.openMain(this,"关于我们","http://www.store.example/App/Main/about");
                break;
            case R.id.tvExit:
                isExit=true;
                showConfirmDialog("请确定要退出吗");
                break;
            case R.id.tvShare:
                getShareNet();
                break;

        }
    }
    /**
     * Cancels the KeplerApiManager web authorization, starts an asynchronous Alibaba logout whose
     * success callback only shows a toast, then runs the app exit, opens MainActivity and finishes
     * this screen.
     */
    private void setExit() {
        //反授权
        KeplerApiManager.getWebViewService().cancelAuth(this);
        AliManage.logOut(this, new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i) {
                        Toast.makeText(SetActivity.this, "退出成功 ", Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onFailure(int i, String s) {}
                });
        MyApp.getInstance().AppExit(getApplicationContext(),true);
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * Chooses the action for the shared confirm dialog: true means exit, false means clear the
     * cache.
     */
    private boolean isExit=false;
    private void getShareNet(){
        // The loading indicator shown here is dismissed in httpResponse for every reply.
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean>mObservable= RtRxOkHttp.getApiService().getSetShareAppNet(parameter);
        parameter.put("token", SPUtils.getToken());
        // The sort value 1 routes the reply to case 1 in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this,mObservable,this,1);
    }

    @Override
    public void weixin() {
        // weixin passes 1 and pengyou passes 0; that integer is the only difference between the
        // two WeChat shares.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        QQShare.getInstance(this).onClickShare(shareUrl, "http://www.store.example/public/logo.png", shareTitle, shareSummary);
    }

    @Override
    public void zone() {
        QQShare.getInstance(this).shareToQzone(shareUrl,list,shareTitle, shareSummary);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }

    @Override
    public void wb() {

    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Loading is dismissed for every reply. A failure, or a code2 other than 200, shows a retry
        // toast instead of the share panel.
        dismissLoading();
        if (isSuccess){
            switch (sort){
                case 1:
                    BaseBean shareInfo= (BaseBean) info;
                    // Only code2 200 counts as success here; any other code gives the same retry
                    // toast as a failed request.
                    if (shareInfo.getCode2()==200){
                        shareUrl=shareInfo.getResult().getUrl();
                        // The popup is anchored to llAll at bottom-center, and it only appears
                        // once shareUrl has been set.
                        mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }else {
                        toastMsg("网络不稳定,请稍后重试");
                    }
                    break;
            }
        }else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    private void showConfirmDialog(String str) {
        // The dialog is created once and then reused; both listeners are reattached on every call,
        // with the title replaced each time.
        if (null == selfDialog) {
            selfDialog = new SelfDialog(this);
        }
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Any exception from exiting or clearing the cache is caught and printed, so it
                // does not propagate from the click.
                try {
                    if (isExit){
                        setExit();
                    }else{
                        CacheManager.clearAllCache(MyApp.context);
                        selfDialog.dismiss();
                        // After clearing, the label is set to the fixed text "0K" instead of being
                        // measured again.
                        tvCache.setText("0K");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        selfDialog.setTitle(str);
        selfDialog.show();
    }
}
