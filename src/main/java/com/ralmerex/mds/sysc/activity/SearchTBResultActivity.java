/*
 * Shows goods matching a search keyword, fetched page by page from the goods API in a chosen sort
 * order, either as a list or as a two-column grid. initView reads the keyword and goods_type from
 * the intent, and initData builds the sort popup and the recycler and fires the first request.
 * Every request goes through getNet, which reads the shared page, type, keyword and goods_type
 * fields. Every answer comes back through httpResponse under sort code 1, where setDataAll and
 * setDataList replace or append rows in whichever adapter is showing. Pull-to-refresh, load-more,
 * the sort tabs and the popup only change page and type and then call getNet.
 */
package com.ralmerex.mds.sysc.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchTBResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;


    /**
     * The popup pieces are built once by initDialogType and reused every time the first tab is
     * tapped.
     */
    private View popupView;
    private PopupWindow typePopupWindow;
    private RadioGroup rgroupPup;

    /**
     * Right-hand tab icons, chosen by index in setTabPic. Index 0 goes on an unselected price or
     * sales tab, 1 and 2 mark the two sort directions of the selected one, and 3 goes on the first
     * tab.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
    private LinearLayoutManager linearLayoutManager;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    /**
     * 1-based page number sent to the server. A refresh, a popup pick or a layout switch resets it
     * to 1, and load-more raises it.
     */
    private int page = 1;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private String url;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    /**
     * true shows the linear list in goodAdapter and false the two-column grid in goodAdapter2.
     * Only the matching adapter receives data.
     */
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "";
    /**
     * Sort value sent as the request's type parameter. The popup and the price and sales tabs
     * overwrite it.
     */
    private String type = "new";
    /**
     * "3"/"4" mean price ascending/descending, "5"/"6" sales descending/ascending, and "0" the
     * first tab.
     */
    private String sort_type = "0";//排序方式

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // keyword becomes both the title and the search term. goods_type chooses the shop in
        // getNet and the form of the detail-page call.
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
    }


    @Override
    public void initData() {
        initDialogType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        initRecyc();
        setTabPic(btnZH, 3);
    }

    //下拉窗口
    private void initDialogType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only a pick in the open popup counts: clearing the check from the first tab
                // reports here too, before the popup shows.
                if (!typePopupWindow.isShowing()) {
                    return;
                }
                // Any other id leaves type unchanged, but the popup still closes and the list
                // still reloads from page 1.
                switch (i) {
                    case R.id.rbOne:
                        type = "new";
                        break;
                    case R.id.rbTwo:
                        type = "couponamount_desc";
                        break;
                    case R.id.rbThree:
                        type = "couponamount_asc";
                        break;
                }
                typePopupWindow.dismiss();
                page = 1;
                // The list is fetched again from page 1 with the loading dialog, because the rows
                // already shown follow the old order.
                getNet(true);
            }
        });

    }

    private void getNet(boolean isShow) {
        if (isShow) {
            showLoading();
        }
        // The map is filled with page, type, token, shoptype and keyword. This activity is passed
        // as the listener, so the answer arrives in httpResponse with sort code 1.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> goodsTBAllListNet = RtRxOkHttp.getApiService().getGoodsTBAllListNet(hashMap);
        hashMap.put("page", page + "");
        hashMap.put("type", type + "");
        hashMap.put("token", "" + SPUtils.getToken());

        // goods_type "1" searches taobao. Every other value, including "5", searches pinduoduo.
        if (goods_type.equals("1")) {
            hashMap.put("shoptype", "taobao");
        } else {
            hashMap.put("shoptype", "pinduoduo");
        }
        hashMap.put("keyword", keyword);
        RtRxOkHttp.getInstance().createRtRx(this, goodsTBAllListNet, this, 1);
    }


    /**
     * Load-more listener for the grid adapter. It does the same as the activity's own
     * onLoadMoreRequested, which serves the list adapter: advance the page and fetch it without
     * the loading dialog.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            getNet(false);
        }
    };


    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // The tab icons are put in their first-tab state before the first fetch.
        setSelectBtn(3);
        setAdapterState(isLine);
        getNet(true);
    }


    /**
     * Builds a fresh adapter for the chosen layout on every call. Both old adapters are emptied
     * with setNull first, so switching layouts never shows stale rows. The caller must reset page
     * and fetch again, as the ivState case does.
     */
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (isLine) {
            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean info) {
                    if (MyApp.getIsLogin()) {
                        // goods_type "5" passes the whole item to the detail screen. Other types
                        // pass the title, num_iid and the item's own goods_type.
                        if (goods_type.equals("5")) {
                            GoodDetailsActivity.openMain(SearchTBResultActivity.this, info);
                        } else {
                            GoodDetailsActivity.openMain(SearchTBResultActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());

                        }
                    } else {
                        // When not logged in, the user only sees a short toast asking them to log
                        // in, and no screen opens.
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            recyc.setAdapter(goodAdapter);
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(manager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean info) {
                    if (MyApp.getIsLogin()) {
                        if (goods_type.equals("5")) {
                            GoodDetailsActivity.openMain(SearchTBResultActivity.this, info);
                        } else {
                            GoodDetailsActivity.openMain(SearchTBResultActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }
                    } else {
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    /**
     * position indexes iconIds, so valid values are 0 to 3. The icon is sized to the drawable's
     * minimum width and height and placed to the right of the text.
     */
    private void setTabPic(RadioButton btn, int position) {
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null); // 设置右图标
    }


    @OnClick({R.id.ivBack, R.id.floBtn, R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Resets sort_type so the next price tap starts ascending and the next sales tap
            // starts descending. It does not change type or refetch; the fetch happens when a
            // popup option is picked. Coming from price or sales, the popup's check is cleared,
            // so picking the option checked before still fires.
            case R.id.btnZH:
                btnZH.setChecked(true);
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                    rgroupPup.clearCheck();
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                // Price switches between ascending and descending only while price stays selected.
                // Coming from "0" or a sales value, the first tap gives price_asc ("3", icon 1)
                // and the next gives price_desc ("4", icon 2). A third tap gives price_asc again,
                // because "4" is not "3".
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                // onRefresh fetches page 1 without the loading dialog.
                onRefresh();
                break;
            case R.id.btnXL:
                btnXL.setChecked(true);
                // Sales switches the other way round: the first tap gives salse_desc ("5", icon
                // 1), the second gives salse_asc ("6", icon 2), and the third returns to
                // salse_desc.
                if ("5".equals(sort_type)) {
                    type = "salse_asc";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                } else {
                    type = "salse_desc";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                onRefresh();
                break;
            case R.id.ivState:
                // Switching layout restarts at page 1, because the new adapter is empty, and shows
                // the loading dialog.
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                getNet(true);
                break;
        }
    }

    private void showPup() {
        // viewbg covers the screen behind the popup while it is open. The dismiss listener hides
        // it again however the popup closes.
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        // The popup is placed at x 0, one pixel below rlTypeAll's bottom edge on screen, so it
        // drops down directly under the tab row.
        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * i names the selected tab. With 1 (price) or 2 (sales) only the other tab's icon is reset,
     * since the caller sets the selected one. With 3 the first tab is marked and both others are
     * reset, and with 0 both are reset.
     */
    private void setSelectBtn(int i) {
        switch (i) {
            case 0:
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 1:
                setTabPic(btnXL, 0);
                break;
            case 2:
                setTabPic(btnPrice, 0);
                break;
            case 3:
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;

        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. It shows no loading dialog because pull-to-refresh
        // shows its own spinner.
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // The dialog is dismissed on every outcome, including requests sent without showing it.
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    // Sort code 1 is the one getNet passes, and other codes are ignored.
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);
                    break;
            }

        } else {
            // The spinner stops, and a failed load-more page is taken back, so that a retry asks
            // for it again. Either adapter may be showing, so both are told the load failed.
            pullRefreshLayout.setRefreshing(false);
            if (page > 1) {
                page--;
            }
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }

        }

    }

    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        // Only a first-page load can come from the pull spinner. Later pages are finished through
        // the adapter's load-more calls instead.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getResult());
        } else {
            if (page == 1) {
                // goodAdapter is non-null here because initRecyc always builds the list adapter
                // first.
                goodAdapter.setNull();
            }
            goodAdapter.loadMoreEnd();
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }


    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        // Only the adapter for the current layout gets the rows. Page 1 replaces its contents, and
        // later pages are appended.
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                // Fewer than 10 rows counts as the last page. For example, 7 rows end load-more,
                // while 10 rows mark it complete, so scrolling to the end asks for page + 1.
                if (result.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }

        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }
}
