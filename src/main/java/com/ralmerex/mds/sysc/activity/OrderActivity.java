/*
 * Shows the user's orders in a pull-to-refresh list that is filtered by a radio group of three
 * types. initView sets the layout, binds the views with Butter Knife and builds the list. The
 * first load, each tab change and each pull send the current type and token to the order API.
 * httpResponse then merges the six order lists of the reply into one list for the adapter. The
 * binding made in initView is released in onDestroy, and saveOrder runs both when the screen is
 * built and when it finishes.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.OrderBean;
import com.ralmerex.mds.sysc.bean.TabInfo;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OrderActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {

    /**
     * Holds the binding made in initView. onDestroy unbinds it, so it must be set by then.
     */
    private Unbinder bind;

    @BindView(R.id.rgroup)
    RadioGroup rgroup;

    @BindView(R.id.rbAll)
    RadioButton rbAll;

    @BindView(R.id.rbZS)
    RadioButton rbZS;

    @BindView(R.id.rbTJ)
    RadioButton rbTJ;

    @BindView(R.id.rl_x)
    RelativeLayout rl_x;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_dd)
    RecyclerView rl_dd;

    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    private List<TabInfo> listTab = new ArrayList<>();

    private List<OrderBean.ResultBean.SelfpddBean> mlist =new ArrayList<>();

    private List<OrderBean.ResultBean.SelfpddBean> alllist =new ArrayList<>();

    private BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> adapter;

    private int page = 1;

    /**
     * Type code of the selected tab, read by getNet: "1" for rbAll, "2" for rbZS and "3" for rbTJ.
     */
    private String type="1";

    @Override
    protected void onDestroy() {
        bind.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_orderhh);
        // Binding has to follow setContentView, because the lookups search the layout just set.
        // The views used by initRecyc exist only after this line.
        bind = ButterKnife.bind(this);

        saveOrder();
        initRecyc();
    }

    /**
     * Sum of the vertical scroll deltas since the last tab change. A tab change scrolls back to
     * the top and resets it to 0.
     */
    private int scrollY = 0;

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);

        adapter = AdapterUtil.getOrderpddadapter(this);
        rl_dd.setLayoutManager(new LinearLayoutManager(this));
        rl_dd.setAdapter(adapter);
        rl_dd.addOnScrollListener(scrollListener);

        getNet(true);



        // An id that matches none of the three cases keeps the previous type, but the list still
        // scrolls up and reloads.
        rgroup.setOnCheckedChangeListener((radioGroup, i) -> {

            switch (i){
                case R.id.rbAll:
                    type = "1";

                    break;
                case R.id.rbTJ:
                    type = "3";

                    break;
                case R.id.rbZS:
                    type = "2";

                    break;
            }

            rl_dd.smoothScrollToPosition(0);
            scrollY = 0;
            getNet(true);
        });
    }

    /**
     * Adds each dy, so scrolling down 120 and then up 40 leaves scrollY at 80.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY += dy;
        }

    };

    private void getNet(boolean isShow) {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<OrderBean> observable = RtRxOkHttp.getApiService().getfindNet(parameter);

        // The token and type go onto the map instance that was handed to getfindNet. The tag 1
        // comes back as sort in httpResponse.
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", type);

        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void initData() {
        tvTitle.setText("我的订单");
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.img_x, R.id.ivBack})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_x:
                rl_x.setVisibility(View.GONE);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The loading dialog and the refresh spinner are stopped on every reply, success or
        // failure.
        dismissLoading();

        if (isSuccess) {
            switch (sort) {
                case 1:
                    pullRefreshLayout.setRefreshing(false);
                    OrderBean orderBean = (OrderBean) info;

                    if (orderBean.getCode() == 200) {
                        setDataAll(orderBean);
                    }else{
                        // A code other than 200 empties the list instead of keeping the old
                        // orders.
                        adapter.setNull();
                    }
                    break;
            }
        } else {
            pullRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rebuilds mlist from scratch on each reply by appending the selfpdd, selftb, selfjd, p2_jd,
     * p2_tb and p2_pdd lists in that order, skipping any that are null. For example, 2 selfpdd
     * orders, a null selftb and 1 p2_jd order give a list of 3, with the two selfpdd entries
     * first. An empty result clears the adapter.
     */
    private void setDataAll(OrderBean orderBean) {
        mlist.clear();
        if (orderBean.getResult().getSelfpdd() != null) {
            mlist.addAll(orderBean.getResult().getSelfpdd());
        }

        if (orderBean.getResult().getSelftb() != null) {

            mlist.addAll(orderBean.getResult().getSelftb());
        }


        if (orderBean.getResult().getSelfjd() != null) {

            mlist.addAll(orderBean.getResult().getSelfjd());
        }

        if (orderBean.getResult().getP2_jd() != null) {
            mlist.addAll(orderBean.getResult().getP2_jd());
        }

        if (orderBean.getResult().getP2_tb() != null) {
            mlist.addAll(orderBean.getResult().getP2_tb());
        }

        if (orderBean.getResult().getP2_pdd() != null) {
            mlist.addAll(orderBean.getResult().getP2_pdd());
        }

        if (mlist!=null&&mlist.size()>0) {
            adapter.setNewData(mlist);
        }else{
            adapter.setNull();
        }
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // The list is emptied before the request, so a failed reload leaves it blank.
        adapter.setNull();
        getNet(false);
    }

    @Override
    public void finish() {
        // saveOrder runs before super.finish on the back button and on any other call to finish.
        saveOrder();
        super.finish();
    }
}
