/*
 * Lists the user's orders page by page. initData sets up the RecyclerView with the shared order
 * adapter, registers this screen for load-more and fetches page 1. Each load-more request raises
 * page and fetches again. httpResponse replaces the list on page 1 and appends on later pages,
 * then ends paging when a page brings fewer than ten rows.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.MyOrderListBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.util.List;

import rx.Observable;

/**
 * 我的订单: the orders credited to this user, ten to a page.
 */
public class MyOrderActivity extends BaseActivity implements HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Page number sent to the server, counting from 1; it is raised before each load-more request,
     * so the first load-more asks for page 2.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("我的订单");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView recyc = findViewById(R.id.recyc);
        adapter = AdapterUtil.getOrderListAdapter(this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        getNet();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void getNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<MyOrderListBean> observable = RtRxOkHttp.getApiService().getMyOrderNet(hashMap);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("page", page + "");
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNet();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
            // loadMoreFail puts the adapter's next-page footer into its failed state instead of
            // leaving it loading.
            adapter.loadMoreFail();
            return;
        }
        MyOrderListBean bean = (MyOrderListBean) info;
        if (bean.getCode() != 200) {
            // A non-200 code is treated like the end of the list, and no message is shown.
            adapter.loadMoreEnd();
            return;
        }
        List<MyOrderListBean.ResultBean> data = bean.getResult();
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addAll(data);
        }
        // Ten rows count as a full page: a page of 7 rows ends paging, while a page of 10 rows
        // leaves load-more active for the next page.
        if (data.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
