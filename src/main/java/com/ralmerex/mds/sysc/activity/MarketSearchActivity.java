/*
 * Shows a search screen that sends the text of the search box to the market API and lists the
 * reply in a recycler view with pull-to-refresh. initData builds the list and fires the first
 * request. The search button and a pull both call getNet again. httpResponse, called back with tag
 * 1, either fills the adapter or stops the spinner.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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
import com.ralmerex.mds.sysc.bean.MarketBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MarketSearchActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener{

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    /**
     * Built by AdapterUtil in initRecy, before the first request, so it is set when a reply
     * arrives.
     */
    private  BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> adapter;

    private int page = 1;

    private String type="1";

    @Override
    public void initView() {
        setContentView(R.layout.activity_market_search);
    }

    @Override
    public void initData() {
        initRecy();
    }

    /**
     * The listener and the adapter are set up before getNet, so the first reply finds both in
     * place.
     */
    public void initRecy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);

        adapter = AdapterUtil.getMarketSearchAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);

        getNet();
    }

    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<MarketBean> observable = RtRxOkHttp.getApiService().getMarketNet(parameter);

        // The token and keyword are put on the same map instance that was passed to getMarketNet.
        // The keyword is whatever the box holds at call time, so the first request, made from
        // initRecy, uses the box's initial text.
        parameter.put("token", SPUtils.getToken());
        parameter.put("keyword", StringUtils.getText(et_search));

        // The last argument is the tag that comes back as sort in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack1, R.id.tv_search_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tv_search_custom:
                getNet();
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case 1:
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    MarketBean marketBean = (MarketBean)info;
                    if(marketBean.getCode()==200){
                        // The reply carries a single result, which is wrapped in a one-element
                        // list so the adapter shows one row. A code other than 200 leaves the
                        // previous rows unchanged.
                        List<MarketBean.ResultBean> list = new ArrayList<>();
                        list.add(marketBean.getResult());
                        adapter.setNewData(list);
                    }
                    break;
            }
        } else {
            // On failure only the spinner is stopped, and the list keeps its old rows.
            pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onRefresh() {
        // Resets page to 1, so the success branch of httpResponse stops the spinner.
        page = 1;
        getNet();

    }
}
