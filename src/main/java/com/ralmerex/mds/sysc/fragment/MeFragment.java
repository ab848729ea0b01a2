/*
 * Shows the signed-in user's profile page. initData requests the profile once, and httpResponse
 * passes a successful code-200 result to setDataAll, which stores it through MyApp and picks one
 * of two header layouts by level. Level 1 shows rlTop1, filled by setViewOne; levels 2 and 3 show
 * llTop2, filled by setViewTwo. onViewClicked routes taps to other screens, and the order tap
 * first checks the Alibc login, otherwise logging out and back in to Taobao and then reporting the
 * session to the server. Requests are tagged 1 for the profile and 2 for the Taobao login, and
 * only tag 1 is acted on.
 */
package com.ralmerex.mds.sysc.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ralmerex.mds.sysc.MainActivity;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.user.IncomeActivity;
import com.ralmerex.mds.sysc.activity.user.KFActivity;
import com.ralmerex.mds.sysc.activity.user.MyOrderActivity;
import com.ralmerex.mds.sysc.activity.user.MyVIPActivity;
import com.ralmerex.mds.sysc.activity.user.PotActivity;
import com.ralmerex.mds.sysc.activity.user.PrivilegeActivity;
import com.ralmerex.mds.sysc.activity.user.SetActivity;
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity;
import com.ralmerex.mds.sysc.activity.user.TXActivity;
import com.ralmerex.mds.sysc.activity.user.UserInfoActivity;
import com.ralmerex.mds.sysc.activity.user.VideoHelpListActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.UserInfoBean;
import com.ralmerex.mds.sysc.bean.UserMessageBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;

import rx.Observable;

public class MeFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.tvSet1)
    TextView tvSet1;
    @BindView(R.id.tvTXPrice1)
    TextView tvTXPrice1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvState2)
    TextView tvState2;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHG)
    ImageView ivHG;
    @BindView(R.id.tvYuE)
    TextView tvYuE;
    @BindView(R.id.tvCXGPrice)
    TextView tvCXGPrice;
    @BindView(R.id.tvJlPrice)
    TextView tvJlPrice;
    @BindView(R.id.tvCurrMonth)
    TextView tvCurrMonth;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tvTQ)
    TextView tvTQ;
    @BindView(R.id.llTop2)
    LinearLayout llTop2;
    @BindView(R.id.rlTop1)
    RelativeLayout rlTop1;
    @BindView(R.id.rlIncome)
    RelativeLayout rlIncome;
    @BindView(R.id.rlTeam)
    RelativeLayout rlTeam;
    @BindView(R.id.rlJL)
    RelativeLayout rlJL;
    @BindView(R.id.rlYG)
    RelativeLayout rlYG;
    @BindView(R.id.rlCXG)
    RelativeLayout rlCXG;
    @BindView(R.id.tvYaoQing)
    TextView tvYaoQing;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.rlTI)
    RelativeLayout rlTI;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvTI)
    TextView tvTI;
    @BindView(R.id.rlPrivilege1)
    RelativeLayout rlPrivilege1;
    @BindView(R.id.rlPrivilege2)
    RelativeLayout rlPrivilege2;
    @BindView(R.id.sdvHead2)
    SimpleDraweeView sdvHead2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.sdvHead)
    SimpleDraweeView sdvHead;
    /**
     * Taobao session from the latest successful login in taobaoLogin, also copied into
     * MyApp.session.
     */
    private Session session;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_me, null);
    }

    @Override
    public void initData() {
        // The profile is fetched only here; onResume does nothing beyond the superclass, so
        // returning to this page does not refresh it.
        getNet();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The token is put into the same map object that getMeInfoNet received, before createRtRx runs
     * the request with tag 1, the tag httpResponse matches.
     */
    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<UserInfoBean> observable = RtRxOkHttp.getApiService().getMeInfoNet(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    /**
     * Dispatches taps by view id; an id with no case falls through with no action.
     */
    @OnClick({2131296559, 2131296954, 2131296895, 2131296901, 2131296902, R.id.tvState, 2131297169, 2131297170,
            R.id.sdvHead, R.id.tvName, 2131297221, 2131297143, 2131297105, 2131297223, 2131297181, 2131297109, 2131297202,
            2131297185, 2131296894, 2131296897, 2131297178, 2131296906, 2131297203, 2131297182, 2131297121, 2131297205,
            2131297179, 2131297217, 2131297125, 2131297224})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdvHead2:
            case R.id.sdvHead:
            case R.id.rlHead:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tvYaoQing:
            case R.id.tvYQ:
                openActivity(ShareNewPosterActivity.class);

                break;
            case R.id.tvZQ:
                MainActivity activity = (MainActivity) getActivity();
                break;
            case R.id.tvIncome:

                openActivity(IncomeActivity.class);
                break;
            case R.id.tvVideo:
                openActivity(VideoHelpListActivity.class);
                break;
            case R.id.tvVIP:


                openActivity(MyVIPActivity.class);
                break;
            case R.id.tvKF:


                openActivity(KFActivity.class);
                break;
            case R.id.tvSet:
            case R.id.tvSet1:

                openActivity(SetActivity.class);
                break;
            case R.id.tvTX:
            case R.id.tvTX3:

                // Both tvTX and tvTX3 open TXActivity with the string extra type set to "3".
                startActivity(new Intent(getActivity(), TXActivity.class)
                        .putExtra("type", "3"));
                break;
            case R.id.tvCopy:
                // Copies the text of tvNum, which setViewTwo fills with the user id.
                StringUtils.setCopy(StringUtils.getText(tvNum), getActivity());
                break;
            case R.id.tvTJOrder:

                // Opens the order list only when the Alibc SDK reports a login; otherwise taobao()
                // runs the logout-then-login chain and the order list is not opened on this tap.
                if (AlibcLogin.getInstance().isLogin()) {
                    openActivity(MyOrderActivity.class);
                } else {
                    taobao();
                }

                break;
            case R.id.rlCXG:
            case R.id.rlTI:

                openActivity(PotActivity.class);
                break;
            case R.id.rlPrivilege1:
            case R.id.rlPrivilege2:
                // PrivilegeActivity receives the level returned by SPUtils as its type extra.
                startActivity(new Intent(getActivity(), PrivilegeActivity.class)
                        .putExtra("type", SPUtils.getLevel())
                );
                break;
        }
    }


    /**
     * Logs out of Taobao first and starts taobaoLogin only from the logout success callback, so a
     * login always follows a completed logout; if the logout fails, nothing further happens.
     */
    private void taobao() {
        AliManage.logOut(getContext(), new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                taobaoLogin();
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    private void taobaoLogin() {
        AliManage.loginTaobao(getContext(), new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // Reads the session from the SDK once the login succeeds and shares it app-wide
                // through MyApp.session.
                session = AlibcLogin.getInstance().getSession();

                MyApp.session = session;
                BaseParameter parameter = BaseParameter.getHashMap();
                // Sends the token with the session's openId, nick and avatar URL; the reply
                // returns with tag 2, which httpResponse does not handle.
                Observable<BaseBean> observable = RtRxOkHttp.getApiService().getTBLoginNet(parameter);
                parameter.put("token", SPUtils.getToken());
                parameter.put("openid", session.openId);
                parameter.put("nick", session.nick);
                parameter.put("ava", session.avatarUrl);
                RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, MeFragment.this, 2);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });


    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests are dropped without notice; among successes only tag 1 is handled, and a
        // code other than 200 shows the server message as a toast.
        if (isSuccess) {

            Logger.e("ffffffffff", " sort == " + sort);
            switch (sort) {
                case 1:
                    // 个人信息

                    UserInfoBean userInfoBean = (UserInfoBean) info;
                    if (userInfoBean.getCode() == 200) {
                        Logger.e("ffffffffff", " 200 == ");
                        setDataAll(userInfoBean.getResult());
                    } else {
                        toastMsg(userInfoBean.getMsg());
                    }

                    break;

            }
        }
    }

    private void setDataAll(UserInfoBean.ResultBean userInfoBean) {

        // Saves id, token, level, phone, Ali account, name, nickname and avatar through MyApp
        // before any view changes, so the stored data updates even for a level with no layout
        // case.
        MyApp.saveUserInfo(userInfoBean.getId() + "", userInfoBean.getToken()
                , userInfoBean.getLevel() + "", userInfoBean.getPhone()
                , userInfoBean.getAli_account(), userInfoBean.getName(), userInfoBean.getNick_name(),
                userInfoBean.getAvatar());

        // Level picks the header: 1 hides llTop2 and shows rlTop1, 2 and 3 share the opposite
        // layout, and any other value leaves both views as they were.
        switch (userInfoBean.getLevel()) {
            case 1:
                // 粉丝
                llTop2.setVisibility(View.GONE);
                rlTop1.setVisibility(View.VISIBLE);
                setViewOne(userInfoBean);
                break;
            case 2:
                // 代理
            case 3:
                // 金牌代理
                rlTop1.setVisibility(View.GONE);
                llTop2.setVisibility(View.VISIBLE);
                setViewTwo(userInfoBean);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the agent header: balances get a ¥ prefix and the team count a 人 suffix, so fans 12
     * reads "12人"; numbers become text by concatenation with an empty string.
     */
    private void setViewTwo(UserInfoBean.ResultBean userInfoBean) {
        tvNum.setText(userInfoBean.getId() + "");


        tvYuE.setText("¥" + userInfoBean.getGold());

        tvCurrMonth.setText("¥" + userInfoBean.getMonth_money());
        tvToday.setText("¥" + userInfoBean.getToday_gold_money());
        tvTeam.setText(userInfoBean.getFans() + "人");

        AdapterUtil.setImg(sdvHead2, userInfoBean.getAvatar());
        tvCXGPrice.setText(userInfoBean.getRed_account_gold() + "");
        tvName.setText(userInfoBean.getNick_name());
        // Level chooses the badge text, the privilege label and the crown image; an unmatched
        // level keeps whatever those views showed before.
        switch (userInfoBean.getLevel()) {
            case 1:
                tvState2.setText("粉丝");
                tvTQ.setText("粉丝特权");
                ivHG.setImageResource(R.mipmap.bg_hg1);
                break;
            case 2:
                tvState2.setText("代理");
                tvTQ.setText("代理特权");
                ivHG.setImageResource(R.mipmap.bg_hg2);
                break;
            case 3:
                tvState2.setText("金牌代理");
                tvTQ.setText("金牌代理特权");
                ivHG.setImageResource(R.mipmap.bg_hg);
                break;
            default:
                break;

        }

        tvTXPrice1.setText(userInfoBean.getRed_gold() + "");
        Logger.e("ffffffffff", "userInfoBean.getGold_money() == " + userInfoBean.getGold_money());
        tvJlPrice.setText(userInfoBean.getGold_money() + "");

    }

    /**
     * Fills the fan header with a fixed 粉丝 label, since setDataAll calls this only for level 1. It
     * writes tvTXPrice1, tvJlPrice and tvCXGPrice, the same views setViewTwo sets.
     */
    private void setViewOne(UserInfoBean.ResultBean userInfoBean) {
        AdapterUtil.setImg(sdvHead, userInfoBean.getAvatar());
        tvName1.setText(userInfoBean.getNick_name());
        tvTXPrice1.setText(userInfoBean.getRed_gold() + "");
        tvState.setText("粉丝");
        Logger.e("ffffffffff", "userInfoBean.getGold_money() == " + userInfoBean.getGold_money());
        tvJlPrice.setText(userInfoBean.getGold_money() + "");
        tvCXGPrice.setText(userInfoBean.getRed_account_gold() + "");

    }
}
