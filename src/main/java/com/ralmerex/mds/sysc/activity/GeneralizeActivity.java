/*
 * Lists articles of the type passed in the intent extra. initView reads the type; initData titles
 * the screen from it, sets up the refreshable list with the help adapter and sends the first
 * request, and each pull sends it again. Responses stop the loading dialog and the spinner, toast
 * on a network failure, and replace the list only when the server code is 200.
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
import com.ralmerex.mds.sysc.bean.HelpMyBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;

import rx.Observable;

/**
 * Article list of extra type "1" (一键赚单) or "2" (推广技巧); a row opens its page in WebActivity.
 */
public class GeneralizeActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {
    private PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder> adapter;
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_refresh_list);
        // Kept for every request, since each pull sends it again as the type parameter.
        type = getIntent().getStringExtra("type");
    }

    /**
     * Any type other than "1", null included, gets the 推广技巧 title, but the request still carries
     * the raw value.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("1".equals(type) ? "一键赚单" : "推广技巧");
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
        adapter = AdapterUtil.getHelpAdapter(this);
        recyc.setAdapter(adapter);
        showLoading();
        getNet();
    }

    private void getNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HelpMyBean> observable = RtRxOkHttp.getApiService().getGeneralizeNet(parameter);
        parameter.put("type", type);
        // Tag 1 is the only request this screen sends.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        pullRefreshLayout.setRefreshing(false);
        // A failed call toasts. A successful call whose code is not 200 leaves the current list
        // untouched and shows nothing.
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
        } else if (((HelpMyBean) info).getCode() == 200) {
            adapter.setNewData(((HelpMyBean) info).getResult());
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
