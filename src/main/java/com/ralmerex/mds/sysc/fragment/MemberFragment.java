/*
 * Shows the membership centre. Each onResume requests the user's data with tag 1, and a code-200
 * reply goes to setUserData, which fills the header and an invite progress bar according to the
 * level string. Level "1" needs 3 invites to qualify as an agent, level "6" needs 15 to qualify as
 * a partner, and level "8" shows a full bar with a congratulation. The level and people fields
 * that setUserData sets are read later by onViewClicked and setPay, which open PayActivity only
 * once the invite count meets the level's threshold.
 */
package com.ralmerex.mds.sysc.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.PayActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.bean.UserMessageBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.warkiz.widget.IndicatorSeekBar;

import rx.Observable;

/**
 *  会员
 */
public class MemberFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.sdvHead_we1)
    SimpleDraweeView sdvHead_we1;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userMem)
    TextView tv_userMem;
    @BindView(R.id.tvCurrGrade)
    TextView tvCurrGrade;
    @BindView(R.id.tvCurrGrade2)
    TextView tvCurrGrade2;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.percent_indicator)
    IndicatorSeekBar percent_indicator;
    @BindView(R.id.llAllOne)
    LinearLayout llAllOne;
    Unbinder unbinder;

    /**
     * Level string from the server. It stays "1" until the first reply, so a tap before then is
     * judged by the 3-invite rule with people at 0.
     */
    private String level="1";
    /**
     * Invite count. At its default of 0, no upgrade can start before data arrives.
     */
    private int people=0;
    /**
     * Commission hint shown for level "1"; hint2 is shown for levels "6" and "8".
     */
    private String hint="第一市场20%返佣 第二市场10%返佣";
    private String hint2="第一市场35%返佣 第二市场20%返佣";
    /**
     * Extra passed to PayActivity, set in setPay just before each launch.
     */
    private String isPay="no";

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_member,null);
    }


    @Override
    public void initData() {

        tvTitle.setText("会员中心");


        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    public void  getUserInfo(){
        // 获取用户信息
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<UserMessageBean> observable = RtRxOkHttp.getApiService().getUserInfoNet(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the level and invite count shown follow the server each
        // time the page becomes visible.
        getUserInfo();

    }

    public void setUserData(UserMessageBean.ResultBean userData) {

        // Does nothing when the head view is not bound, so a reply that arrives without a bound
        // view leaves level and people unchanged.
        if (sdvHead_we1!=null) {
            AdapterUtil.setImg(sdvHead_we1, userData.getAvatar());
            people=userData.getPeople();
            level=userData.getLevel();
            switch (level){
                case "1":
                    tvCurrGrade.setText("普通会员");
                    tvCurrGrade2.setText("代理会员");
                    tvCurrGrade2.setVisibility(View.VISIBLE);
                    tvHint2.setText(hint);
                    // From 3 invites up, the bar's max becomes the count itself, so it shows full:
                    // people 5 gives 5 of 5. tvCurrGrade2 then switches to the upgrade text with
                    // the bg_item_2 background.
                    if (people>=3){
                        tvHint1.setText("您已获得升级代理资格");
                        tvCurrGrade2.setText("立即升级");
                        percent_indicator.setMax(people);
                        percent_indicator.setProgress(people);
                        tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_item_2);
                        tvCurrGrade2.setBackgroundDrawable(drawable);
                    }else {
                        // Below 3, the bar is out of 3, so 2 invites shows 2 of 3, with bg_item_1
                        // behind tvCurrGrade2.
                        if (people==0){
                            tvHint1.setText("累积邀请3人,既可获得升级代理资格");
                            tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                            percent_indicator.setMax(3);
                            percent_indicator.setProgress(people);
                            Drawable drawable = getResources().getDrawable(R.drawable.bg_item_1);
                            tvCurrGrade2.setBackgroundDrawable(drawable);

                        }else {
                            tvHint1.setText("累积邀请3人,既可获得升级代理资格");
                            tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                            percent_indicator.setMax(3);
                            percent_indicator.setProgress(people);
                            Drawable drawable = getResources().getDrawable(R.drawable.bg_item_1);
                            tvCurrGrade2.setBackgroundDrawable(drawable);

                        }
                    }

                    break;
                case "6":
                    tvHint2.setText(hint2);
                    tvCurrGrade.setText("代理");
                    tvCurrGrade2.setText("合伙人");
                    tvCurrGrade2.setVisibility(View.VISIBLE);
                    // Same scheme with a threshold of 15: people 20 shows 20 of 20, and people 7
                    // shows 7 of 15.
                    if (people>=15){
                        percent_indicator.setMax(people);
                        percent_indicator.setProgress(people);
                        tvHint1.setText("您已获得升级合伙人资格");
                        tvCurrGrade2.setText("立即升级");
                        tvHint1.setTextColor(getResources().getColor(R.color.title_font));

                        Drawable drawable = getResources().getDrawable(R.drawable.bg_item_2);
                        tvCurrGrade2.setBackgroundDrawable(drawable);
                    }else {
                        if (people==0){

                            tvHint1.setText("累积邀请15人,既可获得升级合伙人资格");
                            tvHint1.setTextColor(getResources().getColor(R.color.title_font));

                            percent_indicator.setMax(15);
                            percent_indicator.setProgress(people);

                            Drawable drawable = getResources().getDrawable(R.drawable.bg_item_1);
                            tvCurrGrade2.setBackgroundDrawable(drawable);

                        }else {

                            tvHint1.setText("累积邀请15人,既可获得升级合伙人资格");
                            percent_indicator.setMax(15);
                            percent_indicator.setProgress(people);
                            tvHint1.setTextColor(getResources().getColor(R.color.title_font));
                            Drawable drawable = getResources().getDrawable(R.drawable.bg_item_1);
                            tvCurrGrade2.setBackgroundDrawable(drawable);

                        }
                    }
                    break;

                case "8":

                    // Level "8" always fills the bar by using the count as its max; with 0
                    // invites, both max and progress are 0.
                    percent_indicator.setMax(people);
                    percent_indicator.setProgress(people);
                    tvCurrGrade.setText("合伙人");
                    tvCurrGrade2.setText("星辰优选");
                    tvHint1.setText("恭喜成为[星辰优选]合伙人");
                    tvHint1.setTextColor(getResources().getColor(R.color.bg_ff921d));
                    tvHint2.setText(hint2);

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_item_1);
                    tvCurrGrade2.setBackgroundDrawable(drawable);

                    break;

                // Other levels change no level-specific views, but the grade name and nickname
                // below are still refreshed.
                default:


                    break;
            }
            // Concatenating with an empty string prints "null" rather than throwing when a field
            // is missing.
            tv_userMem.setText(""+userData.getGrade_name());
            tv_userName.setText(""+userData.getNick_name());

        }
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Only tag 1 is handled; failures and non-200 codes leave the screen as it was.
        if (isSuccess) {

            switch (sort) {
                case 1:


                    // 个人信息
                    UserMessageBean userMessageBean = (UserMessageBean) info;
                    if (userMessageBean.getCode() == 200) {
                        setUserData(userMessageBean.getResult());
                    }

                    break;

            }
        }
    }


    /**
     * Only levels "1" and "6" reach setPay, with thresholds 3 and 15 that match the progress bar;
     * taps at level "8" do nothing.
     */
    @OnClick({R.id.tvCurrGrade2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCurrGrade2:
                switch (level){
                    case "1":
                        setPay(3);
                        break;
                    case "6":
                        setPay(15);
                        break;
                }
                break;
        }
    }

    /**
     * Starts PayActivity only when people reaches needed, and ignores the tap below it. isPay is
     * "no" for level "1" and "yes" otherwise, so level "6" with 15 invites sends "yes".
     */
    private void setPay(int needed) {
        if (people>=needed) {
            if ("1".equals(level)) {
                isPay="no";
            } else {
                isPay="yes";
            }
            startActivity(new Intent(getActivity(), PayActivity.class)
                    .putExtra("isPay",isPay));
        }
    }
}
