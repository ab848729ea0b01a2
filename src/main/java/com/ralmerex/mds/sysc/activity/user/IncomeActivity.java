/*
 * Shows the user's earnings. initData requests the profile with the stored token right away. On a
 * 200 reply, httpResponse writes the total, today's and withdrawable amounts into three text
 * views, each prefixed with ¥. Any other code shows the server message, and a transport failure
 * shows a retry toast.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.UserMessageBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import rx.Observable;

/**
 * 我的收益: total, today's and withdrawable earnings from the user profile.
 */
public class IncomeActivity extends BaseActivity implements HttpRxListener {

    @Override
    public void initView() {
        setContentView(R.layout.activity_income);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("我的收益");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Loading is shown before the request and dismissed at the start of httpResponse, on
        // success and on failure alike.
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<UserMessageBean> osb = RtRxOkHttp.getApiService().getUserInfoNet(parameter);
        // The token is added to the same map object that was already passed to getUserInfoNet.
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, osb, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
            return;
        }
        UserMessageBean bean = (UserMessageBean) info;
        if (bean.getCode() == 200) {
            ((TextView) findViewById(R.id.tvTotal)).setText("¥" + bean.getResult().getTotal());
            ((TextView) findViewById(R.id.tvToday)).setText("¥" + bean.getResult().getToday());
            ((TextView) findViewById(R.id.tvAble)).setText("¥" + bean.getResult().getAble_score());
        } else {
            toastMsg(bean.getMsg());
        }
    }
}
