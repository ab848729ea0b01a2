/*
 * Shows the earnings record as a pull-to-refresh list. initData sets the title and back button,
 * installs the account-detail adapter and sends the first request behind a loading dialog. A pull
 * repeats the same request without the dialog. Each response closes both the dialog and the
 * refresh spinner, then either toasts on failure or replaces the list with the returned entries.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.NtBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import rx.Observable;

/**
 * Earnings record: one line per entry, from the server.
 */
public class EarningsActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {
    private PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("收益记录");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pullRefreshLayout = (PullRefreshLayout) findViewById(R.id.pullRefreshLayout);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyc = (RecyclerView) findViewById(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = AdapterUtil.getAccontDetailAdapter(this);
        recyc.setAdapter(adapter);
        showLoading();
        getNet();
    }

    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<NtBean> observable = RtRxOkHttp.getApiService().getEarningsNet(parameter);
        // The token goes into the same map object that was already handed to getEarningsNet.
        parameter.put("token", SPUtils.getToken());
        // Tag 1 is the only request this screen sends, so httpResponse ignores sort.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        // Cleared on every response, so the spinner stops whether the call came from the first
        // load or from a pull.
        pullRefreshLayout.setRefreshing(false);
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
        } else {
            // A successful response replaces the whole list with getResult(); there is no paging
            // or appending.
            adapter.setNewData(((NtBean) info).getResult());
        }
    }

    @Override
    public void onRefresh() {
        getNet();
    }

    @Override
    public void onMove(boolean ismove) {
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
