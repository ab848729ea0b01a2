/*
 * Lets the user withdraw sales commission to an Alipay account. initData shows the available
 * amount passed in the intent, fills in the account and name saved in SPUtils, and asks the server
 * for the fee. A tap on ivSubmit checks the form and sends the withdrawal. Both requests report to
 * httpResponse, told apart by sort code 5 for the fee and 1 for the withdrawal.
 */
package com.ralmerex.mds.sysc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class SellActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivSubmit)
    ImageView ivSubmit;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etAlipay)
    EditText etAlipay;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.sxf)
    TextView sxf;

    String alipay = "";
    String aliName = "";
    /**
     * Available amount taken from the intent extra. It is only displayed, and the entered amount
     * is not checked against it.
     */
    String account_gold;


    @Override
    public void initView() {
        setContentView(R.layout.activity_sell);
    }

    @Override
    public void initData() {
        tvTitle.setText("销售佣金提现");
        account_gold=getIntent().getStringExtra("account_gold");
        tvPrice.setText("可提现:¥" + account_gold);

        alipay = SPUtils.getAlipay();
        aliName = SPUtils.getAliName();
        etName.setText(aliName);
        etAlipay.setText(alipay);
        // The cursor goes to the end of the pre-filled text, so typing adds to it.
        etName.setSelection(aliName.length());
        etAlipay.setSelection(alipay.length());

        // This request shows the loading dialog, which httpResponse dismisses.
        getSXFNet();
    }


    @OnClick({R.id.ivBack, R.id.ivSubmit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSubmit:
                // Nothing is sent unless isSubmit passes, and isSubmit shows its own toast when it
                // fails.
                if (isSubmit()) {
                    getNet();
                }
                break;
        }
    }

    private void getNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getTXNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        // type "3" goes with the amount, account and name as read from the three fields.
        hashMap.put("type", "3");
        hashMap.put("gold", StringUtils.getText(etPrice));
        hashMap.put("ali_account", StringUtils.getText(etAlipay));
        hashMap.put("name", StringUtils.getText(etName));

        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    private boolean isSubmit() {

        boolean filled = false;
        // This only checks that the three fields are not empty. The amount's format and size are
        // left for the server to judge.
        if (TextUtils.isEmpty(StringUtils.getText(etName)) || TextUtils.isEmpty(StringUtils.getText(etAlipay)) || TextUtils.isEmpty(StringUtils.getText(etPrice))) {
            toastMsg("请完善数据");
        } else {
            filled = true;
        }
        return filled;
    }

    private void getSXFNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getTXSXFNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        // Sort code 5 sends the answer to the fee branch in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 5);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        // On failure only the loading dialog closes, and no message is shown.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    BaseBean txBean = (BaseBean) info;
                    toastMsg(txBean.getMsg2());
                    // The server's message is shown whatever the code. Only 200 closes the screen,
                    // so on other codes the user can correct the form and retry.
                    if (txBean.getCode2() == 200) {
                        finish();
                    }
                    break;
                case 5:
                    BaseBean sxfBean = (BaseBean) info;
                    // 200 shows the fee from the result and 500 hides the label. Any other code
                    // leaves the label as it was.
                    if (sxfBean.getCode2() == 200) {
                        sxf.setVisibility(View.VISIBLE);
                        sxf.setText("手续费：¥" + sxfBean.getResult().getShou_xu_fei());
                    } else if (sxfBean.getCode2() == 500) {
                        sxf.setVisibility(View.GONE);
                    }
                    break;

            }

        }

    }
}
