/*
 * Shows the customer-service WeChat id. initData wires the copy button and fetches the user
 * profile. A 200 reply stores the id in customer and displays it, and the copy button copies
 * whatever customer holds at the moment of the click.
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
import com.ralmerex.mds.sysc.utils.StringUtils;

import rx.Observable;

/**
 * 联系客服: shows the service WeChat id from the user profile and copies it.
 */
public class KFActivity extends BaseActivity implements HttpRxListener {
    /**
     * Replaced only by a 200 reply; until then the copy button copies this initial value.
     */
    private String customer = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_kf);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("联系客服");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // The lambda reads customer when it is clicked, not when it is wired, so it picks up the
        // value set later in httpResponse.
        findViewById(R.id.tv_copy).setOnClickListener(v -> StringUtils.setCopy(customer, this));
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        // Same profile request as the earnings screen; only getCustomer is used from the reply.
        Observable<UserMessageBean> osb = RtRxOkHttp.getApiService().getUserInfoNet(parameter);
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
            customer = bean.getResult().getCustomer();
            ((TextView) findViewById(R.id.tv_kf)).setText(customer);
        } else {
            toastMsg(bean.getMsg());
        }
    }
}
