/*
 * Lists goods for one platform with category filtering, text search and paging. initData wires the
 * search key, refresh and app bar, builds the tab bar and the category popup, installs the goods
 * adapter, then fires two requests: categories with tag 1 and the first goods page with tag 2.
 * cate_id, search, page and isLine feed every goods request. select, search, the layout toggle and
 * refresh reset page to 1 and reload, while load-more increments it. The tab adapter shows types
 * without entry 0 and the popup shows it in full, so tab position p maps to types index p+1.
 */
package com.ralmerex.mds.sysc.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.HomeTypeBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Goods of one platform (extra goods_type "1" taobao, "2" pinduoduo, "3" jd, other all), titled by extra keyword: category
 * tabs from the server, keyword search, list or grid, pull-to-refresh and load-more.
 */
public class HomeTypeAllActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycGood)
    RecyclerView review;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.sdvPic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.btnTB)
    RadioButton btnTB;
    @BindView(R.id.btnPDD)
    RadioButton btnPDD;
    @BindView(R.id.btnJD)
    RadioButton btnJD;
    @BindView(R.id.btnKF)
    RadioButton btnKF;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recycTab)
    RecyclerView recycTab;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.llTitle)
    View llTitle;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Sent with both the category request and every goods request.
     */
    private String goods_type;
    private String keyword;
    /** Sent as "keyword": the typed text (the extra keyword is only the title). */
    private String search = "";
    /**
     * "0" means no category filter, and select sets it back to "0" for index 0.
     */
    private String cate_id = "0";
    /**
     * 1-based: page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    /**
     * false shows a two-column grid and true a single-column list; ivMore flips it.
     */
    private boolean isLine = false;
    /** Server categories; entry 0 is "all" and labels rbAll, the rest are the tabs. */
    private List<HomeTypeBean.ResultBean> types = new ArrayList<>();
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private PopupWindow typePopupWindow;

    /**
     * Opens the goods detail only for a logged-in user; otherwise it only toasts.
     */
    private AdapterUtil.GoodDetListener detListener = new AdapterUtil.GoodDetListener() {
        @Override
        public void onGoodDet(HomeTypeListBean.ResultBean info) {
            if (MyApp.getIsLogin()) {
                GoodDetailsActivity.openMain(HomeTypeAllActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());
            } else {
                Toast.makeText(HomeTypeAllActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Tabs show types without entry 0, so adapter position p is types index p+1; for example,
     * tapping the first tab calls select(1).
     */
    private BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterTab = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.item_home_type) {
        @Override
        protected void convert(BaseViewHolder helper, HomeTypeBean.ResultBean item, final int position) {
            RadioButton radioButton = helper.getView(R.id.rbChild);
            radioButton.setText(item.getCategory_name());
            radioButton.setChecked(item.isIsSelect());
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(position + 1);
                }
            });
        }
    };

    /**
     * The popup shows all of types, entry 0 included, so its position equals the types index and
     * is passed to select unchanged.
     */
    private BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterDialogType = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.popu_type) {
        @Override
        protected void convert(BaseViewHolder helper, HomeTypeBean.ResultBean item, final int position) {
            RadioButton radioButton = helper.getView(R.id.rbItem);
            radioButton.setText(item.getCategory_name());
            radioButton.setChecked(item.isIsSelect());
            if (!TextUtils.isEmpty(item.getPict_url())) {
                Picasso.with(HomeTypeAllActivity.this).load(item.getPict_url()).into((ImageView) helper.getView(R.id.ivPic));
            }
            helper.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first also hides viewbg through the dismiss listener.
                    typePopupWindow.dismiss();
                    select(position);
                }
            });
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_type_all);
        goods_type = getIntent().getStringExtra("goods_type");
        keyword = getIntent().getStringExtra("keyword");
        // Null becomes empty so that tvTitle is set only for a non-empty keyword.
        if (keyword == null) {
            keyword = "";
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            tvTitle.setText(keyword);
        }
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press searches once;
                // returning true keeps the EditText from handling Enter itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh only while the app bar is fully expanded.
                pullRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        // Horizontal, so the category tabs scroll sideways.
        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycTab.setLayoutManager(tabManager);
        recycTab.setAdapter(adapterTab);
        // The popup must exist before the first ivType click, and the goods adapter must exist
        // before the tag-2 response arrives.
        initDialogType();
        setAdapterState();
        // Both requests are in flight together, and whichever answers first dismisses the loading
        // dialog.
        getTypeNet();
        getListNet(true);
    }

    private void initDialogType() {
        View popupView = getLayoutInflater().inflate(R.layout.dialog_home_type, null);
        RecyclerView reviewType = (RecyclerView) findView(R.id.rview_type, popupView);
        // Four categories per row in the popup grid.
        reviewType.setLayoutManager(new GridLayoutManager(this, 4));
        reviewType.setAdapter(adapterDialogType);
        // Passing true makes the popup focusable.
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        findView(R.id.ivBack2, popupView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePopupWindow.dismiss();
            }
        });
        // viewbg is shown when the popup opens and hidden here, so every way of closing the popup
        // clears it.
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * index 0 is "all" (the extra keyword, no category); other indexes pick that category.
     */
    private void select(int index) {
        // The flags are set on the shared beans, and the tab adapter's list holds those same
        // objects, so notifyDataSetChanged redraws the new checked state.
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setIsSelect(i == index);
        }
        rbAll.setChecked(index == 0);
        adapterTab.notifyDataSetChanged();
        // For example, tapping the second tab calls select(2), so cate_id becomes
        // types.get(2).getId().
        cate_id = index == 0 ? "0" : types.get(index).getId();
        // search is left as it is, so a category change keeps filtering by the last searched text.
        page = 1;
        getListNet(true);
    }

    private void search() {
        // Empty input toasts and sends nothing, and the previous search text stays in effect.
        String content = StringUtils.getText(etSearch);
        if (TextUtils.isEmpty(content)) {
            toastMsg("请先输入搜索内容");
            return;
        }
        // Kept for later pages, refreshes and category changes until a new search replaces it.
        search = content;
        page = 1;
        getListNet(true);
    }

    private void setAdapterState() {
        // A new adapter is built on each toggle, which drops the shown goods; ivMore reloads page
        // 1 right after.
        if (isLine) {
            review.setLayoutManager(new LinearLayoutManager(this));
            goodAdapter = AdapterUtil.getHomeAllList(this, detListener);
        } else {
            review.setLayoutManager(new GridLayoutManager(this, 2));
            goodAdapter = AdapterUtil.getHomeAllLists(this, detListener);
        }
        review.setAdapter(goodAdapter);
        // The load-more listener has to be set again on each new adapter.
        goodAdapter.setOnLoadMoreListener(this);
    }

    private void getTypeNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("goods_type", goods_type);
        Observable<HomeTypeBean> observable = RtRxOkHttp.getApiService().getHomeTypeNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    private void getListNet(boolean isShow) {
        // Refresh and load-more pass false because they show their own progress.
        if (isShow) {
            showLoading();
        }
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsAllListNet(parameter);
        // Every filter is sent with every page, so each page matches the current category, text
        // and platform.
        parameter.put("page", "" + page);
        parameter.put("keyword", search);
        parameter.put("cate_id", cate_id);
        parameter.put("goods_type", goods_type);
        parameter.put("token", SPUtils.getToken());
        // Tag 2 marks goods responses; httpResponse treats any tag other than 1 as goods.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Every response, of either tag, closes the dialog and the spinner.
        dismissLoading();
        pullRefreshLayout.setRefreshing(false);
        if (sort == 1) {
            HomeTypeBean typeBean = (HomeTypeBean) info;
            // A failed or empty category reply leaves types and the tabs as they were; get(0)
            // below needs at least one entry.
            if (isSuccess && typeBean.getCode() == 200 && typeBean.getResult().size() > 0) {
                types.clear();
                types.addAll(typeBean.getResult());
                // Entry 0 is marked selected only while no category is chosen.
                types.get(0).setIsSelect("0".equals(cate_id));
                rbAll.setText(types.get(0).getCategory_name());
                // The copy drops entry 0, which labels rbAll instead of appearing as a tab.
                adapterTab.setNewData(new ArrayList<>(types.subList(1, types.size())));
            }
        } else if (!isSuccess) {
            // A failed goods request puts the adapter into its load-more failure state.
            goodAdapter.loadMoreFail();
        } else {
            HomeTypeListBean listBean = (HomeTypeListBean) info;
            // A non-200 code is treated as an empty page.
            List<HomeTypeListBean.ResultBean> result = listBean.getCode() == 200 ? listBean.getResult() : new ArrayList<HomeTypeListBean.ResultBean>();
            if (page == 1) {
                goodAdapter.setNewData(result);
            } else {
                goodAdapter.addAll(result);
            }
            // Fewer than ten items marks the last page: seven items end load-more, while exactly
            // ten leave it open for the next page.
            if (result.size() < 10) {
                goodAdapter.loadMoreEnd();
            } else {
                goodAdapter.loadMoreComplete();
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.floBtn, R.id.rbAll, R.id.etSearch, R.id.ivType, R.id.ivMore, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.floBtn:
                review.scrollToPosition(0);
                appbar.setExpanded(true);
                break;
            case R.id.rbAll:
                select(0);
                break;
            case R.id.etSearch:
                // Tapping the search box collapses the app bar at once, without animation.
                appbar.setExpanded(false, false);
                break;
            case R.id.ivType:
                // The popup gets the full types list, including entry 0.
                adapterDialogType.setNewData(types);
                viewbg.setVisibility(View.VISIBLE);
                // Drops down below ivType's parent with viewbg made visible; the dismiss listener
                // hides viewbg again.
                typePopupWindow.showAsDropDown((View) ivType.getParent());
                break;
            case R.id.ivMore:
                isLine = !isLine;
                setAdapterState();
                page = 1;
                getListNet(true);
                break;
            case R.id.tvSearch:
                search();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getListNet(false);
    }

    @Override
    public void onMove(boolean ismove) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the response sees page above 1 and appends.
        page++;
        getListNet(false);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
