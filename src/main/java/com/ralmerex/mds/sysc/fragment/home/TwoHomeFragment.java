/*
 * Shows one category's page: a 5-column subcategory grid, a sticky sort bar and a paged goods
 * list, stacked in one RecyclerView through a vlayout DelegateAdapter with a load-more footer
 * around it. bind has to run before initData, because both requests read cateId. initData builds
 * the sections, then requests subcategories with tag 2 and the first goods page with tag 3.
 * httpResponse routes replies by tag: tag 2 pads the grid to full rows, and tag 3 replaces or
 * appends goods according to page. Pull-to-refresh and the sort bar reset page to 1, load-more
 * raises it, and a failed goods request lowers it again.
 */
package com.ralmerex.mds.sysc.fragment.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.HomeTypeMenuActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.adapter.BaseDelegateAdapter2;
import com.ralmerex.mds.sysc.adapter.BaseQuickAdapter;
import com.ralmerex.mds.sysc.base.BaseDelegateAdapter;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.bean.TwoCateBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * class;二级类别列表
 */
public class TwoHomeFragment extends BaseFragment implements HttpRxListener, LoadMoreAdapter.OnLoadMoreListener, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.recy_twohome)
    RecyclerView recy_twohome;
    @BindView(R.id.floBtn)
    ImageView floBtn;//飘窗
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Holds the single sticky item that contains the sort radio group; built in initZH.
     */
    BaseDelegateAdapter zhAdapter;
    BaseDelegateAdapter2<TwoCateBean.ResultBean> twoCateAdapter;
    BaseQuickAdapter<HomeTypeListBean.ResultBean> goodAdapter;
    private LoadMoreAdapter loadMoreWrapper;

    /**
     * Separate view type ids for the three sections: subcategory grid, sort bar and goods list.
     */
    int MENU_VIEW_TYPE = 1;
    int MENU_VIEW_ZH = 2;
    int GRID_VIEW_TYPE = 3;
    /**
     * 1-based goods page; page 1 replaces the list, and higher pages are appended.
     */
    int page = 1;
    /**
     * Reused buffer for the padded subcategory list; cleared before each fill.
     */
    private List<TwoCateBean.ResultBean> listType = new ArrayList<>();
    /**
     * Taken from the first bound sort-bar holder and kept after that.
     */
    private RadioGroup rgroup;
    private RadioButton rbTJ, rbXL, rbNew;
    private String sort = "11"; // 11 推荐, 4 销量, 0 最新
    String cateId = "";
    int shop = 0;
    int xu = 0;

    @Override
    public View initView() {
        return View.inflate(getContext(), R.layout.fragment_homepage_two, null);
    }

    @Override
    public void initData() {
        initRcy();
        getTwoCateNet();
        getHomeListNet();
    }

    /**
     * Only stores the values, so it must be called before initData for the requests to carry this
     * category id.
     */
    public void bind(String id, int shop, int xu) {
        cateId = id;
        this.shop = shop;
        this.xu = xu;

    }

    private void getTwoCateNet() {
        BaseParameter<String, String> params = BaseParameter.getHashMap();
        Observable<TwoCateBean> responseObservable = RtRxOkHttp.getApiService().getTwoCateNet(params);
        // The same cateId goes out as id here and as cate_id in the goods request.
        params.put("id", "" + cateId);
        params.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), responseObservable, this, 2);
    }

    private void getHomeListNet() {
        BaseParameter<String, String> params = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> responseObservable = RtRxOkHttp.getApiService().getTwoGoodNet(params);
        // page and sort are read when the request is built, so onRefresh, onLoadMore and the sort
        // bar set them before calling this.
        params.put("page", "" + page);
        params.put("leixing", "1");
        params.put("cate_id", "" + cateId);
        params.put("sort", sort);
        params.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), responseObservable, this, 3);
    }

    //切换综合
    private void initZH() {
        StickyLayoutHelper stLayoutHelper = new StickyLayoutHelper();
        zhAdapter = new BaseDelegateAdapter(MyApp.context, stLayoutHelper, R.layout.item_zh, 1, MENU_VIEW_ZH) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (rgroup == null) {
                    rgroup = holder.getView(R.id.rgroup);
                    rbTJ = holder.getView(R.id.rbTJ);
                    rbXL = holder.getView(R.id.rbXL);
                    rbNew = holder.getView(R.id.rbNew);
                }
                // Set again on each bind; setOnCheckedChangeListener replaces the earlier
                // listener, so only one stays attached.
                rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        switch (checkedId) {
                            case R.id.rbTJ://推荐
                                sort = "11";
                                break;
                            case R.id.rbXL://销量
                                sort = "4";
                                break;
                            case R.id.rbNew://默认
                                sort = "0";
                                break;
                        }
                        TwoHomeFragment.this.onRefresh();
                    }
                });
            }
        };

    }

    //初始化rcv
    private void initRcy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        pullRefreshLayout.setOnRefreshListener(this);
        adapters = new LinkedList<>();
        //第一步：几列？
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recy_twohome.setLayoutManager(layoutManager);
        recy_twohome.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滚动距离超过1000时显示飘窗
                if (layoutManager.getOffsetToStart() > 1000) {
                    floBtn.setVisibility(View.VISIBLE);
                } else {
                    floBtn.setVisibility(View.GONE);
                }
            }
        });
        // Five columns, which match the padding in httpResponse that fills the last row up to a
        // multiple of 5.
        twoCateAdapter = new BaseDelegateAdapter2<TwoCateBean.ResultBean>(getActivity(), new GridLayoutHelper(5), R.layout.home_menu_type, 0, MENU_VIEW_TYPE) {

            @Override
            protected void convert(BaseViewHolder helper, TwoCateBean.ResultBean item, int position) {
                helper.setText(R.id.tvCateName, item.getCategory_name());
                helper.getView(R.id.tvFL).setVisibility(View.GONE);
                Picasso.with(TwoHomeFragment.this.getContext()).load(item.getPict_url()).into((RoundedImageView) helper.getView(R.id.ivPic));
                //跳转
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the category menu with the tapped item's id and name and
                        // goods_type "1".
                        TwoHomeFragment.this.startActivity(new Intent(TwoHomeFragment.this.getActivity(), HomeTypeMenuActivity.class).putExtra("cate_id", item.getId()).putExtra("keyword", item.getCategory_name()).putExtra("goods_type", "1"));
                    }
                });
            }
        };

        //综合
        initZH();
        //第二步：设置可复用的RecyclerView rcv优化三部曲
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recy_twohome.setRecycledViewPool(viewPool);
        // Allows the shared pool to keep up to 30 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 30);
        //第三步：设置Adapter
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recy_twohome.setAdapter(delegateAdapter);
        goodAdapter = AdapterUtil.getHomeListData(getActivity(), GRID_VIEW_TYPE);
        // Section order: subcategory grid at 0, sort bar at 1, goods list last.
        adapters.add(0, twoCateAdapter);
        adapters.add(1, zhAdapter);
        adapters.add(goodAdapter);
        delegateAdapter.setAdapters(adapters);
        // The no-more footer is enabled here; whether more loading happens is set later through
        // setLoadMoreEnabled.
        loadMoreWrapper = LoadMoreWrapper.with(delegateAdapter).setShowNoMoreEnabled(true)
                .setListener(this).into(recy_twohome);
        noMoreData();
    }


    /**
     * Page 1 replaces the goods and later pages append to them; result must be non-null because
     * its size is read. A page with fewer than 10 items counts as the last one: 7 items switch
     * load-more off, while 10 items switch it back on for the next page.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (goodAdapter != null) {
            if (page == 1) {
                goodAdapter.setNewData(result);
            } else {
                goodAdapter.addData(result);
            }
            if (result.size() < 10) {
                noMoreData();
            } else {
                loadMoreWrapper.setLoadMoreEnabled(true);
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Switches load-more off, makes sure the no-more footer is shown, and redraws the wrapped
     * adapter so the footer updates. Does nothing if it runs before initRcy has created the
     * wrapper.
     */
    public void noMoreData() {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadMoreEnabled(false);
            if (!loadMoreWrapper.getShowNoMoreEnabled())
                loadMoreWrapper.setShowNoMoreEnabled(true);
            loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                case 2://二级类别
                    TwoCateBean twoCateBean = (TwoCateBean) info;
                    if (twoCateBean.getCode() == 200 && twoCateBean.getResult() != null) {
                        // Example: 12 items give lastRow 2, so 3 nulls are added to reach 15 and
                        // fill the last row of 5. 10 items give 0 and are used unchanged.
                        int lastRow = twoCateBean.getResult().size() % 5;
                        if (lastRow == 0) {
                            twoCateAdapter.setNewData(twoCateBean.getResult());
                        } else {
                            //补位
                            listType.clear();
                            listType.addAll(twoCateBean.getResult());
                            for (int i = 0; i < 5 - lastRow; i++) {
                                listType.add(null);
                            }
                            twoCateAdapter.setNewData(listType);
                        }
                    }
                    break;
                case 3://商品列表
                    //下拉刷新
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    if (homeTypeListBean.getCode() == 200) {
                        setDataList(homeTypeListBean.getResult());
                    } else {
                        // A non-200 reply clears the list only on page 1; later pages keep what is
                        // already shown. In both cases load-more stops.
                        if (page == 1) {
                            goodAdapter.setNull();
                        }
                        noMoreData();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A failed goods request stops the pull spinner on page 1 and otherwise steps page
            // back, so the retry asks for the same page again.
            if (sort == 3) {
                if (page == 1) {
                    pullRefreshLayout.setRefreshing(false);
                } else {
                    page--;
                }
            }
            // After any failed request, tag 2 included, load-more is switched back on so that
            // scrolling can retry.
            goodAdapter.loadMoreEnd();
            loadMoreWrapper.setLoadMoreEnabled(true);
            loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Called by the wrapper when the footer is reached. If loading is enabled, it advances page
     * and requests that page; otherwise it only redraws to show the footer state.
     */
    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
        if (enabled.getLoadMoreEnabled()) {
            page++;
            getHomeListNet();
        } else {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }


    }

    //下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        getHomeListNet();
    }

    /**
     * Required by the refresh listener; this page takes no action on move.
     */
    @Override
    public void onMove(boolean ismove) {

    }
}
