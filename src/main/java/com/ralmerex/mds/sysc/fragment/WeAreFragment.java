/*
 * Shows the user's account page. Each onResume sends the user-info request with tag 1 and picks
 * the login panel or the logged-in panels from whether a token is saved. httpResponse passes a
 * code-200 reply to setViewData, which saves the user through MyApp and fills the views; a reply
 * with any other code clears the saved token, so the next onResume shows the login panel.
 * onViewClicked opens other screens or copies the invitation or customer text kept from the last
 * good reply. It also opens a cache-clearing dialog, or for the order screen runs tbLogin first
 * when the Alibc session is not logged in.
 */
package com.ralmerex.mds.sysc.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.EarningsActivity;
import com.ralmerex.mds.sysc.activity.GeneralizeActivity;
import com.ralmerex.mds.sysc.activity.OrderActivity;
import com.ralmerex.mds.sysc.activity.RankActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.now.ChongActivity;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.activity.user.MyVIPActivity;
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity;
import com.ralmerex.mds.sysc.activity.user.UserInfoActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.UserMessageBean;
import com.ralmerex.mds.sysc.dialog.SelfDialog;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.CacheManager;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;

import rx.Observable;

/**
 * class;我们
 */
public class WeAreFragment extends BaseFragment implements HttpRxListener {
    /**
     * Shows the invitation value after a label and a tab, set in setViewData.
     */
    @BindView(R.id.shareID)
    TextView shareID;//分享的ID
    @BindView(R.id.tvName1)
    TextView tvName1;//名字
    @BindView(R.id.sdvHead_we)
    SimpleDraweeView sdvHead_we;//头像
    /**
     * Receives getCar_gold() directly in setViewData, without the string concatenation used for
     * the other amounts.
     */
    @BindView(R.id.moneyT)
    TextView moneyT;//眼镜钱
    @BindView(R.id.tv_accumulative)
    TextView tv_accumulative;//累计收入
    @BindView(R.id.tv_todayMoney)
    TextView tv_todayMoney;//今日余额
    /**
     * Filled from getAble_score(), the withdrawable amount per the comment in setViewData.
     */
    @BindView(R.id.tv_monthMoney)
    TextView tv_monthMoney;//本月预估
    @BindView(R.id.tv_kf)
    TextView tv_kf;//客服
    //是否登录
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;//登录
    /**
     * Shown with ll_money and ll_mycate when a token is saved; rl_login replaces all three when it
     * is not.
     */
    @BindView(R.id.ll_login)
    LinearLayout ll_login;//已经登录
    @BindView(R.id.ll_money)
    LinearLayout ll_money;//资产
    @BindView(R.id.ll_mycate)
    LinearLayout ll_mycate;//我的分享
    @BindView(R.id.sell_order)
    LinearLayout sell_order;//师祖的订单
    @BindView(R.id.version)
    TextView version;//版本号
    private String money = "";
    private String invitation = "";
    private String custom = "";
    /**
     * Hidden when the user's level is "1" and shown for any other level; see setViewData.
     */
    @BindView(R.id.rl_bigcustom)
    RelativeLayout rl_bigcustom;
    @BindView(R.id.ll_syjl)
    LinearLayout ll_syjl; // 收益记录
    //排行榜

    @BindView(R.id.rlRank)
    RelativeLayout rlRank;

    /**
     * Filled from getGrade_name() in setViewData.
     */
    @BindView(R.id.tvState)//当前等级
    TextView tvState;

    /**
     * Inflates fragment_weare with no parent view.
     */
    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_weare, null);
    }

    /**
     * Only the version label is set once here; user data is loaded in onResume instead, so it
     * refreshes each time the page comes back to the foreground.
     */
    @Override
    public void initData() {
        getAPPVersion();
    }

    //获取版本号
    private void getAPPVersion() {
        // Looks up this app's own package; flag 0 asks for no extra package details.
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            // For example, versionName 1.2 and versionCode 12 show as "V1.2(12) ", with a trailing
            // space.
            version.setText("V" + pi.versionName + "(" + pi.versionCode + ") ");
        } catch (PackageManager.NameNotFoundException e) {
            // On failure only the trace is printed, and the label keeps its layout text.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent before the token check, so it also runs with an empty token; the
        // reply fills the views only when its code is 200.
        getNet();
        // The panels follow the saved token, not the reply, so they switch at once. A non-200
        // reply clears the token, and the change shows at the next onResume.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            ll_login.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            rl_login.setVisibility(View.VISIBLE);
            ll_mycate.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(SPUtils.getToken())) {
            ll_login.setVisibility(View.VISIBLE);
            ll_money.setVisibility(View.VISIBLE);
            rl_login.setVisibility(View.GONE);
            ll_mycate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keys are put into params after the Observable is built. Any new key must still be added
     * before createRtRx. The tag 1 routes the reply to the user-info case in httpResponse.
     */
    private void getNet() {
        BaseParameter<String, String> params = BaseParameter.getHashMap();
        Observable<UserMessageBean> responseObservable = RtRxOkHttp.getApiService().getUserInfoNet(params);
        params.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), responseObservable, this, 1);
    }

    /**
     * Builds a confirm dialog: the no button only closes it, and the yes button clears all cached
     * data through CacheManager before closing.
     */
    private void dialog() {
        SelfDialog selfDialog = new SelfDialog(getContext());
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                CacheManager.clearAllCache(getContext());
                selfDialog.dismiss();
            }
        });
        selfDialog.setTitle("要清除缓存么?");
        selfDialog.show();
    }

    /**
     * One handler for every listed view, branching on the view id. The login checks differ per
     * case: rl_ktx checks SPUtils.getToken, rlRank checks MyApp.getIsLogin, my_market checks
     * SPUtils.isLogin and sell_order checks the Alibc login. The other cases open their screens
     * with no check.
     */
    @OnClick({R.id.rl_ktx, R.id.ll_kt, R.id.rl_yjzd, R.id.ll_syjl, R.id.rl_tg, R.id.sell_order, R.id.rl_problem,
            R.id.rl_noob, R.id.rl_aboutwe, R.id.rl_login, R.id.cache_hc, R.id.ll_fz, R.id.sdvHead_we, R.id.tv_copy, R.id.my_market, R.id.rlRank,
    }
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ktx://专享聚划算
                // With no token the login screen opens, and return skips starting ChongActivity.
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    openActivity(LoginNewActivity.class);
                    return;
                }
                openActivity(ChongActivity.class);
                break;
            case R.id.sell_order://师徒订单
                // Depends on the Alibc session, not the app token; without it, tbLogin runs and
                // opens the order screen only after its login succeeds.
                if (AlibcLogin.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), OrderActivity.class));
                } else {
                    tbLogin();
                }
                break;
            case R.id.cache_hc://清除缓存
                dialog();
                break;
            case R.id.rl_aboutwe://关于我们
                // Each web entry passes WebActivity a title and a fixed page address.
                WebActivity.openMain(context, "关于我们", "http://www.mall.example/App/team/del");
                break;
            case R.id.rl_problem://常见问题
                WebActivity.openMain(context, "常见问题", "http://www.mall.example/html/help.html");
                break;
            case R.id.rl_noob://新手教程
                WebActivity.openMain(context, "新手教程", "http://www.mall.example/App/help/jiao_cheng");
                break;

            case R.id.rlRank://排行榜
                if (MyApp.getIsLogin()) {
                    openActivity(RankActivity.class);
                } else {
                    // Without login this only shows a toast; unlike other cases it does not open
                    // the login screen.
                    toastMsg("请先登录");
                }
                break;

            case R.id.tv_copy://复制
                // invitation holds the value from the last reply with code 200, and stays ""
                // until one arrives.
                StringUtils.setCopy(invitation, getActivity());//复制
                break;

            case R.id.rl_login:
                openActivity(LoginNewActivity.class);
                break;
            case R.id.ll_fz://复制客服微信
                // custom is set with invitation in httpResponse, so it is "" until user info has
                // loaded once.
                StringUtils.setCopy(custom, getActivity());//复制
                Logger.e("1111", "--copy_customer" + custom);
                break;
            case R.id.rl_yjzd://一键赚单
                // GeneralizeActivity also serves rl_tg; the type extra, "1" here and "2" there,
                // tells the two entries apart.
                startActivity(new Intent(getContext(), GeneralizeActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_syjl://收益记录
                startActivity(new Intent(getContext(), EarningsActivity.class));
                break;
            case R.id.rl_tg://推广技巧
                startActivity(new Intent(getContext(), GeneralizeActivity.class).putExtra("type", "2"));
                break;

            case R.id.ll_kt://一键开团
                startActivity(new Intent(getContext(), ShareNewPosterActivity.class));
                break;


            case R.id.my_market:
                // Without login the login screen opens in place of the VIP screen.
                if (SPUtils.isLogin()) {
                    startActivity(new Intent(getContext(), MyVIPActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginNewActivity.class));
                }

                break;
            case R.id.sdvHead_we:
                openActivity(UserInfoActivity.class);
                break;


        }
    }

    //给组件赋值
    private void setViewData(UserMessageBean.ResultBean userInfoBean) {
        // id and level are turned into strings with "" before they are saved.
        MyApp.saveUserInfo(userInfoBean.getId() + "", userInfoBean.getToken(), "" + userInfoBean.getLevel(), userInfoBean.getPhone(), userInfoBean.getAli_account(), userInfoBean.getName(), userInfoBean.getNick_name(), userInfoBean.getAvatar());
        AdapterUtil.setImg(sdvHead_we, userInfoBean.getAvatar());
        money = userInfoBean.getCar_gold() + "";//总的资产
        tvName1.setText(userInfoBean.getNick_name());
        shareID.setText("邀请ID:\t" + userInfoBean.getInvitation());

        tv_accumulative.setText(userInfoBean.getTotal() + "");//累计收益

        tv_todayMoney.setText(userInfoBean.getToday() + "");//今日收益

        tv_monthMoney.setText(userInfoBean.getAble_score() + "");//可提现

        tvState.setText(userInfoBean.getGrade_name() + "");//当前等级

        tv_kf.setText(userInfoBean.getCustomer() + "");//客服卡片


        moneyT.setText(userInfoBean.getCar_gold());

        // getLevel() must be non-null here because equals is called on it; only "1" hides
        // rl_bigcustom.
        if (userInfoBean.getLevel().equals("1")) {//大客户经理
            Logger.e("jrq", "========大客户经理============");
            rl_bigcustom.setVisibility(View.GONE);
        } else {
            rl_bigcustom.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Hides the loading indicator on every reply, success or failure, then acts only on tag 1 when
     * the call succeeded; a failed call changes nothing else.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {

                case 1:
                    UserMessageBean userInfoBean = (UserMessageBean) info;
                    // Only code 200 updates the views. Any other code on a completed call clears
                    // the token, which logs the user out at the next onResume.
                    if (userInfoBean.getCode() == 200) {
                        Logger.e("111", "--00--");
                        setViewData(userInfoBean.getResult());
                        // invitation and custom change only on a reply with code 200. Older values
                        // stay in place otherwise.
                        invitation = userInfoBean.getResult().getInvitation();
                        custom = userInfoBean.getResult().getCustomer();//客服微信
                    } else {
                        SPUtils.saveToken("");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs out of the Ali session first and logs in again only when the logout succeeds, using the
     * application context for both. A logout failure ends with no action, and the order screen
     * opens only after a successful login.
     */
    public void tbLogin() {
        AliManage.logOut(MyApp.context, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {

                AliManage.loginTaobao(MyApp.context, new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i) {
                        Logger.e("jrq", "----淘宝-----成功-----");
                        startActivity(new Intent(getContext(), OrderActivity.class));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Logger.e("jrq", "----淘宝-----失败-----");
                    }
                });
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }
}
