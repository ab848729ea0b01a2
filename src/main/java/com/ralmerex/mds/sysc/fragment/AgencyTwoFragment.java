/*
 * initData titles the page, makes the back arrow finish the activity and preselects plan "1";
 * select keeps type and both markers in step. For tvPay, the loader is shown and token, isPay
 * "yes" and type go through getPayNet with sort 1. httpResponse hides the loader and either toasts
 * an error or hands the returned order string to Alipay on a worker thread.
 */
package com.ralmerex.mds.sysc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.bean.PayBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import rx.Observable;

/**
 * Partner upgrade by plan: llPric1 is the monthly plan ("1"), llPric2 the yearly one ("2"); tvView1/2
 * mark the chosen plan. rlPay folds the pay-method list llPay; tvPay orders the plan through the
 * same upgrade_pay call as PayActivity and pays with Alipay.
 */
public class AgencyTwoFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvView1)
    TextView tvView1;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvMonth1)
    TextView tvMonth1;
    @BindView(R.id.llPric1)
    LinearLayout llPric1;
    @BindView(R.id.tvView2)
    TextView tvView2;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.llPric2)
    LinearLayout llPric2;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.llPay)
    LinearLayout llPay;

    /**
     * Plan sent with the order; only "1" or "2" is ever stored, starting at "1".
     */
    private String type = "1";

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_agency_two, null);
    }

    @Override
    public void initData() {
        tvTitle.setText("升级合伙人");
        ivBack.setOnClickListener(v -> getActivity().finish());
        select("1");
    }

    private void select(String plan) {
        type = plan;
        // INVISIBLE rather than GONE keeps both markers' space, so the rows do not shift when the
        // plan changes.
        tvView1.setVisibility("1".equals(plan) ? View.VISIBLE : View.INVISIBLE);
        tvView2.setVisibility("2".equals(plan) ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.tvPay, R.id.llPric1, R.id.llPric2, R.id.rlPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPric1:
                select("1");
                break;
            case R.id.llPric2:
                select("2");
                break;
            case R.id.rlPay:
                // Toggles between VISIBLE and GONE; any other state, such as INVISIBLE, turns into
                // VISIBLE.
                llPay.setVisibility(llPay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvPay:
                // The loader stays up until httpResponse runs, on success or failure.
                showLoding();
                BaseParameter parameter = BaseParameter.getHashMap();
                Observable<PayBean> observable = RtRxOkHttp.getApiService().getPayNet(parameter);
                parameter.put("token", SPUtils.getToken());
                parameter.put("isPay", "yes");
                parameter.put("type", type);
                // Sort 1 comes back as the sort argument of httpResponse.
                RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
        } else if (((PayBean) info).getCode() != 200) {
            toastMsg(((PayBean) info).getMsg());
        } else {
            final String orderInfo = ((PayBean) info).getResult();
            // payV2 blocks until the Alipay flow ends, so it runs off the UI thread; the true
            // argument asks the SDK to show its own loading indicator.
            new Thread(() -> {
                String status = new PayTask(getActivity()).payV2(orderInfo, true).get("resultStatus");
                // Toasts go back on the UI thread; only resultStatus "9000" counts as paid, any
                // other or missing status shows 支付失败.
                getActivity().runOnUiThread(() -> toastMsg("9000".equals(status) ? "支付成功" : "支付失败"));
            }).start();
        }
    }
}
