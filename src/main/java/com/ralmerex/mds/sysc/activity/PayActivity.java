/*
 * Lets the user pay for a membership upgrade. The Pay button posts the token and isPay to the
 * server. On a 200 code the returned order string goes to Alipay's PayTask on a worker thread.
 * PayTask's result map comes back through mHandler on the main thread, where resultStatus picks
 * the toast and whether the page closes.
 */
package com.ralmerex.mds.sysc.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.PayBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.util.Map;

import rx.Observable;

/**
 * Membership upgrade: extra isPay "no" upgrades to agent, "yes" to partner. Paying asks the server
 * for an order and hands it to Alipay; only resultStatus "9000" counts as paid.
 */
public class PayActivity extends BaseActivity implements HttpRxListener {
    /**
     * Read from the intent in initView and sent unchanged in the order request.
     */
    private String isPay;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay);
        isPay = getIntent().getStringExtra("isPay");
    }

    @Override
    public void initData() {
        // Example: isPay "yes" gives the partner grade, while "no", any other value or a missing
        // extra gives the agent grade.
        String grade = "yes".equals(isPay) ? "合伙人" : "代理";
        ((TextView) findViewById(R.id.tvTitle)).setText("升级" + grade);
        ((TextView) findViewById(R.id.tvDes)).setText("支付后升级为" + grade);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPayNet();
            }
        });
    }

    private void getPayNet() {
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<PayBean> observable = RtRxOkHttp.getApiService().getPayNet(parameter);
        parameter.put("token", SPUtils.getToken());
        parameter.put("isPay", isPay);
        // The result arrives in httpResponse with sort 1, which closes the loading dialog opened
        // above.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Closed first so the dialog goes away on network failure, error codes and success alike.
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
        } else if (((PayBean) info).getCode() == 200) {
            // getResult is passed unchanged as the order string for payV2.
            aliPay(((PayBean) info).getResult());
        } else {
            toastMsg(((PayBean) info).getMsg());
        }
    }

    private void aliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its result is
        // posted to mHandler rather than touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                // The true argument lets the SDK show its own loading UI; the returned map carries
                // resultStatus among other keys.
                msg.obj = new PayTask(PayActivity.this).payV2(orderInfo, true);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created during construction on the main thread with the default looper, so handleMessage
     * runs there and can toast and finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
            // Only 9000 closes the page. 6001 means the user cancelled and keeps the page open.
            // Any other status, including a missing key, is reported as failure.
            if ("9000".equals(resultStatus)) {
                toastMsg("支付成功");
                finish();
            } else if ("6001".equals(resultStatus)) {
                toastMsg("取消了支付");
            } else {
                toastMsg("支付失败");
            }
        }
    };

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
