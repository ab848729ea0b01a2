/*
 * Shows a paged list of money records for either the commission pool or the savings pot, chosen by
 * the int "type" intent extra. The radio group picks the record kind, and that kind is sent with
 * the page number to getPotDesNet. httpResponse hands each successful reply to setDataAll, which
 * refreshes the summary header and fills the list. The shared page counter is reset to 1 by
 * refresh and tab changes, advanced by load-more, and rolled back when a later page fails.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.PotDesBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.util.List;

import rx.Observable;

public class PotDesActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rbYuE)
    RadioButton rbYuE;
    @BindView(R.id.rbSY)
    RadioButton rbSY;
    @BindView(R.id.rbYJC)
    RadioButton rbYJC;
    @BindView(R.id.rbTX)
    RadioButton rbTX;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.tvRedPrice)
    TextView tvRedPrice;
    @BindView(R.id.tvTXPrice)
    TextView tvTXPrice;
    @BindView(R.id.tvTI)
    TextView tvTI;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    private String type = "1";// 1 余额 2 收益 3 提现 4 佣金池
    private int detail_type;//1表示佣金池;其他表示储蓄罐
    /**
     * The next page to request. It is also read when a reply arrives, to decide whether the list
     * is replaced or appended to.
     */
    private int page = 1;//页码
    /**
     * Header figures from the latest successful reply, read by setShowHint.
     */
    private PotDesBean.ResultBean result;
    private int num;
    private BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pot_des);
        num = getIntent().getIntExtra("num", 0);
        // With no extra, detail_type is 1 and the screen shows the commission-pool title.
        detail_type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initData() {
        if (detail_type == 1) {
            tvTitle.setText("佣金池明细");
            rbYJC.setVisibility(View.GONE);
        } else {
            tvTitle.setText("储蓄罐明细");
            rbYJC.setVisibility(View.GONE);
        }
        ivBack.setVisibility(View.VISIBLE);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);

        adapter = AdapterUtil.getPotListAdapter(this);
        adapter.setOnLoadMoreListener(this);

        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);

        // Button order does not follow code order: rbTX maps to "3" and rbYJC to "4". Any change
        // of tab starts again from page 1 with the loading dialog shown.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbYuE:
                        type="1";
                        break;
                    case R.id.rbSY:
                        type="2";
                        break;
                    case R.id.rbYJC:
                        type="4";
                        break;
                    case R.id.rbTX:
                        type="3";
                        break;
                }
                page = 1;
                getNet(true);
            }
        });

        getNet(true);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.tvTI})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTI:
                // TXActivity receives a String type: "3" when coming from the commission pool, "1"
                // otherwise.
                startActivity(new Intent(this, TXActivity.class).putExtra("type", detail_type == 1 ? "3" : "1"));
                break;
        }
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        getNet(true);
    }

    /**
     * isShow is true for first-page loads and false for load-more, where the adapter's own footer
     * shows progress.
     */
    private void getNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<PotDesBean> observable = RtRxOkHttp.getApiService().getPotDesNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("page", page + "");
        hashMap.put("detail_type", detail_type+"");
        hashMap.put("type", type+"");
        // The request is tagged with sort 1, which httpResponse uses to choose setDataAll.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If the request fails, httpResponse steps it
        // back.
        this.page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The loading dialog is dismissed on every reply, including load-more replies where none
        // was shown.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    PotDesBean potDesBean = (PotDesBean) info;
                    setDataAll(potDesBean);
                    break;
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
            // A failed load-more gives its page back, so the retry asks for the same page.
            pullRefreshLayout.setRefreshing(false);
            // Only load-more pages are rolled back. For example, a failed request for page 3
            // resets page to 2, and the next load-more asks for 3 again. A failed page 1 leaves
            // the list as it was.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * The header is redrawn from every successful reply, load-more pages included.
     */
    private void setDataAll(PotDesBean bean) {
        this.result = bean.getResult();
        setShowHint(type);
        // Only a first-page reply ends the pull-to-refresh spinner.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Any code other than 200 is treated as no more data. On page 1 the list is also emptied.
        if (bean.getCode() == 200) {
            setDataList(bean.getResult().getData());
        } else {
            if (page == 1) {
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Type "1" shows llTwo with two balance figures. Types "2" to "4" show llOne with one label
     * and one amount. Any other value leaves the header as it was.
     */
    private void setShowHint(String type) {
        switch (type){
            case "1":
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                tvRedPrice.setText(result.getUsable_money());
                tvTXPrice.setText(result.getUsable_withdraw_money());
                break;
            case "2":
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                tvHint.setText("累计收益(元)");
                tvPrice.setText(result.getIncome_money());
                break;
            case "3":
                tvHint.setText("提现总额(元)");
                tvPrice.setText(result.getWithdraw_all_money());
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                break;
            case "4":
                tvHint.setText("累计佣金池(元)");
                tvPrice.setText(result.getFree_money());
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page 1 replaces the list and later pages are appended to it. A page with fewer than 10 rows
     * counts as the last: 7 rows stops further load-more, while 10 rows lets the next scroll
     * request page + 1.
     */
    private void setDataList(List<PotDesBean.ResultBean.DataBean> result) {
        if (adapter != null) {
            if (page == 1) {
                adapter.setNewData(result);
            } else {
                adapter.addAll(result);
            }
            if (result.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
}
