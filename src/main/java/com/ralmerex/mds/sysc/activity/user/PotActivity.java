/*
 * Overview screen for the savings pot and the commission pool. initData fires two first-page
 * requests back to back, with detail_type 1 and 2. Each passes the same number as the sort, so
 * httpResponse can tell the replies apart and fill the matching block. Clicks on the headings and
 * detail links open PotDesActivity for the chosen pool, and the withdraw links open TXActivity
 * with a type string.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.PotDesBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import rx.Observable;

/**
 * Savings pot (C) and commission pool (Y) overview. Each block's totals come from the first
 * PotDes page of its pool (sort 2 = pot, sort 1 = pool); the detail_type values match PotDesActivity.
 */
public class PotActivity extends BaseActivity implements HttpRxListener {
    /**
     * These fields are filled by ButterKnife from the layout; initData uses tvTitle and ivBack, so
     * binding has to happen before it runs.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvCXG)
    TextView tvCXG;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tvCPrice)
    TextView tvCPrice;
    @BindView(R.id.tvCShouYi)
    TextView tvCShouYi;
    @BindView(R.id.tvCYuE)
    TextView tvCYuE;
    @BindView(R.id.tvCDes)
    TextView tvCDes;
    @BindView(R.id.tvCTX)
    TextView tvCTX;
    @BindView(R.id.tvYPrice)
    TextView tvYPrice;
    @BindView(R.id.tvYSHouYi)
    TextView tvYSHouYi;
    @BindView(R.id.tvYYuE)
    TextView tvYYuE;
    @BindView(R.id.tvYDes)
    TextView tvYDes;
    @BindView(R.id.tvYTX)
    TextView tvYTX;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pot);
    }

    @Override
    public void initData() {
        tvTitle.setText("储蓄罐");
        ivBack.setVisibility(View.VISIBLE);
        // Each call shows the loading dialog and each reply dismisses it, so the two requests
        // overlap on the same dialog.
        getNet(1);
        getNet(2);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void getNet(int detailType) {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<PotDesBean> observable = RtRxOkHttp.getApiService().getPotDesNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("page", "1");
        hashMap.put("detail_type", detailType + "");
        // type is fixed at 1, and only page 1 is asked for; this screen reads just the totals of
        // the reply, not its list.
        hashMap.put("type", "1");
        // Passing detailType as the sort is what links each reply to its block in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, detailType);
    }

    @OnClick({R.id.iv_back, R.id.tvCXG, R.id.tvYJ, R.id.tvCDes, R.id.tvCTX, R.id.tvYDes, R.id.tvYTX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvCXG:
            case R.id.tvCDes:
                // PotDesActivity gets the type as an int extra, while TXActivity below gets a
                // String extra.
                startActivity(new Intent(this, PotDesActivity.class).putExtra("type", 2));
                break;
            case R.id.tvYJ:
            case R.id.tvYDes:
                startActivity(new Intent(this, PotDesActivity.class).putExtra("type", 1));
                break;
            case R.id.tvCTX:
                // Withdrawing from the pot sends type "1"; withdrawing from the pool sends "3".
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "1"));
                break;
            case R.id.tvYTX:
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "3"));
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
            return;
        }
        PotDesBean bean = (PotDesBean) info;
        if (bean.getCode() != 200) {
            // A non-200 reply leaves that block's text untouched and shows no message.
            return;
        }
        PotDesBean.ResultBean result = bean.getResult();
        // sort 2 fills the pot block with usable_money; any other sort fills the pool block with
        // free_money. Both blocks then show the income and withdrawable amounts.
        if (sort == 2) {
            tvCPrice.setText(result.getUsable_money());
            tvCShouYi.setText(result.getIncome_money());
            tvCYuE.setText(result.getUsable_withdraw_money());
        } else {
            tvYPrice.setText(result.getFree_money());
            tvYSHouYi.setText(result.getIncome_money());
            tvYYuE.setText(result.getUsable_withdraw_money());
        }
    }
}
