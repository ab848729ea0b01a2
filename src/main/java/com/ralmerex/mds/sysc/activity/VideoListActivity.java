/*
 * Shows server-paged video goods with pull-to-refresh and load-more. page is the shared cursor:
 * onRefresh resets it to 1, onLoadMoreRequested advances it, and getNet sends it with the token.
 * httpResponse replaces the list on page 1 and appends otherwise. It ends load-more once a page
 * returns fewer than 10 items.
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
import com.ralmerex.mds.sysc.bean.VideoListBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Paged list of video goods from the server; a row opens GoodVideoDetailsActivity.
 */
public class VideoListActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Page number sent to the server, starting at 1; only onRefresh and onLoadMoreRequested change
     * it.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_refresh_list);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText("视频商品");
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
        // Built by AdapterUtil; this class only feeds it data and load-more state.
        adapter = AdapterUtil.getVideoListAdapter(this);
        recyc.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // The first load shows the loading dialog; refresh and load-more pass false because their
        // own indicators are already visible.
        getNet(true);
    }

    private void getNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<VideoListBean> observable = RtRxOkHttp.getApiService().getVideoListNet(parameter);
        // page is read at call time, so callers set it before calling getNet.
        parameter.put("page", "" + page);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Both indicators are reset on every response because nothing records which one started
        // the request.
        dismissLoading();
        pullRefreshLayout.setRefreshing(false);
        if (!isSuccess) {
            // Marks the load-more footer as failed; the list is left as it was.
            adapter.loadMoreFail();
            return;
        }
        VideoListBean bean = (VideoListBean) info;
        // A non-200 code counts as an empty page. On page 1 that clears the list, and in either
        // case it ends load-more.
        List<VideoListBean.ResultBean> result = bean.getCode() == 200 ? bean.getResult() : new ArrayList<VideoListBean.ResultBean>();
        if (page == 1) {
            adapter.setNewData(result);
        } else {
            adapter.addAll(result);
        }
        // Example: 7 items ends paging, while exactly 10 keeps it open; if the next page then
        // comes back empty, that response ends it.
        if (result.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Starting again from 1 makes httpResponse replace rather than append.
        page = 1;
        getNet(false);
    }

    /**
     * Required by the refresh listener interface; movement is not used here.
     */
    @Override
    public void onMove(boolean ismove) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so getNet sends the next page number.
        page++;
        getNet(false);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
