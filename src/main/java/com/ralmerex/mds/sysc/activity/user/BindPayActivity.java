/*
 * Binds an Alipay account to the user. initData prefills both fields from SPUtils. submit refuses
 * to send while either field is empty; otherwise it posts the token, account and name. On a reply,
 * httpResponse shows the server message, and only for code 200 does it save the two values and
 * close the screen.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.widget.EditText;
import android.widget.TextView;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;

import rx.Observable;

/**
 * 绑定支付宝: sends the Alipay account and real name, and on success keeps them under the SPUtils
 * keys alipay and aliname that the withdrawal screens prefill from.
 */
public class BindPayActivity extends BaseActivity implements HttpRxListener {
    private EditText etAlipay;
    private EditText etName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_pay);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("绑定支付宝");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        etAlipay = findViewById(R.id.etAlipay);
        etName = findViewById(R.id.etName);
        etAlipay.setText(SPUtils.getAlipay());
        etName.setText(SPUtils.getAliName());
        findViewById(R.id.tvSubmit).setOnClickListener(v -> submit());
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void submit() {
        // An empty field stops here with a toast before the loading dialog is shown, so nothing
        // needs dismissing.
        if (StringUtils.getText(etAlipay).isEmpty() || StringUtils.getText(etName).isEmpty()) {
            toastMsg("请完善信息");
            return;
        }
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<BaseBean> osb = RtRxOkHttp.getApiService().getBindPayNet(parameter);
        // These entries go into the same map object that was already handed to getBindPayNet
        // above.
        parameter.put("token", SPUtils.getToken());
        parameter.put("ali_account", StringUtils.getText(etAlipay));
        parameter.put("name", StringUtils.getText(etName));
        RtRxOkHttp.getInstance().createRtRx(this, osb, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (!isSuccess) {
            // A transport failure keeps the screen open with the typed values, so the user can
            // submit again.
            toastMsg("网络不稳定,请稍后重试");
            return;
        }
        BaseBean bean = (BaseBean) info;
        toastMsg(bean.getMsg2());
        if (bean.getCode2() == 200) {
            // The saved values are read from the fields at reply time, not taken from the request.
            SPUtils.saveAlipay(StringUtils.getText(etAlipay));
            SPUtils.saveAliName(StringUtils.getText(etName));
            finish();
        }
    }
}
