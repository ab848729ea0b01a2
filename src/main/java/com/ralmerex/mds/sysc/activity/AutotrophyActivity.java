/*
 * Lists goods for one keyword and goods type, with pull-to-refresh, paged load-more, a list/grid
 * toggle and sort buttons, plus a banner image fetched from a fixed endpoint. The url extra read
 * in initView picks the data source. When it is empty, isTG is set and getListNet sends an Rx
 * request whose reply returns through httpResponse with tag 2. Otherwise getTJNet posts to that
 * url with OkHttp. Both paths end in setDataAll and setDataList, which fill whichever adapter
 * matches isLine. The shared page counter is reset to 1 by each refresh, sort change or layout
 * switch, raised by load-more and lowered again on failure.
 */
package com.ralmerex.mds.sysc.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mtl.log.a_2;
import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.AutotrophyBannerBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.OkHttpUtil;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.JsonUtil;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import rx.Observable;

/**
 * Acts as its own refresh, HTTP and load-more listener, so callbacks from the pull layout,
 * RtRxOkHttp and the list adapter all land in this class.
 */
public class AutotrophyActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    private PopupWindow typePopupWindow;
    private RadioGroup rgroupPup;
    private View popupView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    @BindView(R.id.rlTypeAll) View rlTypeAll;
    /**
     * Sort toggle of this screen, starting at "0" like its icons and type. "0" is combined,
     * "3"/"4" are price asc/desc, and "5"/"6" are sales desc/asc.
     */
    private String sort_type = "0";
    private BaseQuickAdapter<AutotrophyBannerBean.ResultBean, BaseViewHolder> autoadapter;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private AutotrophyBannerBean.ResultBean autoBa;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Right-hand icons for the sort buttons, indexed by setTabPic: 0 for the idle price/sales
     * state, 1 and 2 for the two directions, 3 for the combined button.
     */
    private int[] iconIds = {R.mipmap.high_price_off,R.mipmap.high_price_up,R.mipmap.high_price_down,R.mipmap.icon_select00};
    private List<String> list = new ArrayList<>();
    private int page = 1;   //页数
    /**
     * True shows the one-column list backed by goodAdapter; false shows the two-column grid backed
     * by goodAdapter2.
     */
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "";
    /**
     * Sort key sent to the server as the type field. The popup sets the new or coupon amount
     * values, and the price and sales buttons set the others.
     */
    private String type = "new";
    /**
     * True when no url extra was given; then lists come from getListNet instead of getTJNet.
     */
    private boolean isTG = false;
    private String tag;

    private String url;
    private String state="1";
    @BindView(R.id.rban)
    RelativeLayout rban;

    @BindView(R.id.img_au)
    ImageView img_au;
    /**
     * Picture path from the banner reply, appended to the host before loading into img_au.
     */
    private String link;
    @BindView(R.id.viewbg)
    View viewbg;

    /**
     * Only reads the extras: keyword later becomes the title, and an empty url switches the data
     * source in initData.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_autotrophy);
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
        url = getIntent().getStringExtra("url");

    }

    /**
     * isTG must be set before initDialogType's listener or initRecyc can fire a request, since
     * both choose the endpoint from it. The first list request is issued inside initRecyc.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)){
            isTG = true;
        }else {
            isTG = false;
        }
        initDialogType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        initRecyc();
        setTabPic(btnZH, 3);
        getAutotrophyBannerNet();
        initJson();
    }

    //选择类型pup
    private void initDialogType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A choice replaces the sort key, closes the popup and reloads from page 1 with
                // the loading dialog. An id outside the three cases keeps the previous type but
                // still reloads.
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
                if (isTG) {
                    getListNet(true);
                }else {
                    getTJNet(true);
                }
            }
        });
    }

    /**
     * Sets up refresh, resets the sort icons and builds the adapter for the current layout before
     * issuing the first page request, so the reply has an adapter to fill.
     */
    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        setSelectBtn(3);
        setAdapterState(isLine);
        if (isTG) {
            getListNet(true);
        }else {
            getTJNet(true);
        }
    }
    /**
     * The reply is delivered to httpResponse with tag 1.
     */
    private void getAutotrophyBannerNet() {
        BaseParameter params = BaseParameter.getHashMap();
        Observable<AutotrophyBannerBean> banner = RtRxOkHttp.getApiService().getAutotrophyBannerNet(params);
        RtRxOkHttp.getInstance().createRtRx(this, banner, this, 1);
  }

    /**
     * Fetches the banner with a plain GET; a failure does nothing and leaves img_au empty.
     */
    private void initJson() {
        OkHttpUtil.getAsynHttp("http://www.shop.example/App/Index/high_servant", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread; parsing and the view update then
                // move to the UI thread.
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.e("js","js-----js--js"+json);
                            Gson gson = new Gson();
                            AutotrophyBannerBean bannerBean = gson.fromJson(json, AutotrophyBannerBean.class);
                            Logger.e("Bean","Bean---"+bannerBean.getResult().getPic());
                            link = bannerBean.getResult().getPic();
                            Picasso.with(a_2.getContext())
                                    .load("http://www.shop.example"+link)
                                    .into(img_au);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * Posts page and type as form fields to the url extra. isShow controls the loading dialog;
     * refresh and load-more pass false because the list shows its own progress.
     */
    private void getTJNet(boolean isShow) {
        if (isShow)
            showLoading();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page",""+page);
        builder.add("type",""+type);
        Logger.e("jrq","---url--推荐--"+url);
        OkHttpUtil.postHttp(url, builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // A failed load-more asks for the same page again on retry.
                        if (page > 1)
                            page--;
                        pullRefreshLayout.setRefreshing(false);
                        if (goodAdapter != null)
                            goodAdapter.loadMoreFail();
                        if (goodAdapter2 != null)
                            goodAdapter2.loadMoreFail();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String string = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismissLoading();
                            HomeTypeListBean infoBean = JsonUtil.jsonToObj(string,HomeTypeListBean.class);
                            setDataAll(infoBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An unreadable reply ends the request like a failed one.
                            onFailure(call, new IOException(e));
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears the rows of both existing adapters, then creates a new adapter for the chosen layout
     * and attaches it. The adapter of the other layout keeps its reference but is no longer shown.
     * Callers reset page and reload afterwards.
     */
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager  gridLayoutManager = new GridLayoutManager(this, 2);
        if (goodAdapter != null)
            goodAdapter.setNull();
        if (goodAdapter2 != null)
            goodAdapter2.setNull();
        if (isLine) {
            recyc.setLayoutManager(linearLayoutManager);
            // Tapping an item opens its details only for a logged-in user. Goods type 5 passes the
            // whole item; other types pass title, num_iid and goods type. Otherwise a toast asks
            // the user to log in.
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
        @Override
        public void onGoodDet(HomeTypeListBean.ResultBean info) {
            if (MyApp.getIsLogin())
            {
                if("5".equals(goods_type)) {
                    GoodDetailsActivity.openMain(AutotrophyActivity.this, info);
                }
                else {
                    GoodDetailsActivity.openMain(AutotrophyActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                }
            } else {
                Toast.makeText(AutotrophyActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            }
        }
    });

            recyc.setAdapter(goodAdapter);
            // The list adapter uses this activity's onLoadMoreRequested and the grid adapter uses
            // the loadMore field; both do the same work.
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(gridLayoutManager);
            // Same click rule as the list adapter.
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean info) {
                    if (MyApp.getIsLogin())
                    {
                        if("5".equals(goods_type)) {
                            GoodDetailsActivity.openMain(AutotrophyActivity.this, info);
                        }
                        else {
                            GoodDetailsActivity.openMain(AutotrophyActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }
                    } else {
                        Toast.makeText(AutotrophyActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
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
     * Places iconIds[position] on the right side of the button, sized to the drawable's minimum
     * width and height.
     */
    private void setTabPic(RadioButton btn, int position) {
        Drawable drawable = this.getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.ivBack, R.id.ivState, R.id.floBtn, R.id.btnZH,R.id.btnPrice,R.id.btnXL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:   //返回
                finish();
                break;
            // Combined only resets sort_type and the icons and opens the type popup; the reload
            // happens when a popup option is picked.
            case R.id.btnZH:    //综合
                btnZH.setChecked(true);     //设置默认选项
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice: //价格：升序/降序切换
                btnPrice.setChecked(true);     //设置默认选项
                // Any press that does not follow ascending price starts ascending. From 0, the
                // first press gives price_asc and 3, the second price_desc and 4, and the third
                // ascending again.
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);     //设置价格图片
                } else {
                    type = "price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                onRefresh();    //刷新列表
                break;
            case R.id.btnXL:    //ASC正序销量升序，DESC倒序销量降序
                btnXL.setChecked(true);     //设置默认选项
                // Sales mirrors price but starts descending: the first press gives salse_desc and
                // 5, the second salse_asc and 6.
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
                onRefresh();    //刷新列表
                break;
            case R.id.ivState:  //切换列表/网格
                // Switching layout replaces the adapter, so the list is reloaded from page 1 with
                // the loading dialog.
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                if (isTG) {
                    getListNet(true);
                }else {
                    getTJNet(true);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Shows the dim layer viewbg and drops the type popup just below rlTypeAll. Its on-screen
     * rectangle gives the y offset, bottom plus one pixel, at x 0. Dismissing the popup hides the
     * dim layer again.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect frameChild = new Rect();
        rlTypeAll.getGlobalVisibleRect(frameChild);
        typePopupWindow.showAtLocation((View)rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, frameChild.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets the icons of the buttons not chosen. 1 after a price press clears sales, 2 after a
     * sales press clears price, and 3 clears both and restores the combined icon. Any other value
     * changes nothing.
     */
    private void setSelectBtn(int i) {
        switch (i) {
            case 0: //设置默认数据
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 1: //点击的是价格
                setTabPic(btnXL, 0);
                break;
            case 2:
                setTabPic(btnPrice, 0);
                break;
            case 3: //综合设置默认数据
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
        }
    }

    /**
     * Rx list request carrying page, type, keyword as title, goods type and the saved token. The
     * reply reaches httpResponse with tag 2.
     */
    private void getListNet(boolean isShow) {
        if (isShow)
            showLoading();
        BaseParameter params = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> listNet = RtRxOkHttp.getApiService().getGoodsTypeAllListNet(params);
        params.put("page",""+page);
        params.put("type",""+type);
        params.put("title", keyword);
        params.put("goods_type", goods_type);
        params.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, listNet, this, 2);
    }

    /**
     * Pull-to-refresh reloads page 1 without the loading dialog, as the pull layout shows its own
     * spinner. The price and sales buttons call it too.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (isTG) {
            getListNet(false);
        }else {
            getTJNet(false);
        }
    }


    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Load-more listener for the grid adapter, identical to onLoadMoreRequested. It raises page
     * before the request, and the failure paths lower it again.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            if (isTG) {
                getListNet(false);
            }else {
                getTJNet(false);
            }
        }
    };

    /**
     * Raises page before the request. For example, after page 2 has loaded this asks for page 3,
     * and if that fails page returns to 2.
     */
    @Override
    public void onLoadMoreRequested() {  //加载更多
        page++;
        if (isTG) {
            getListNet(false);
        } else {
            getTJNet(false);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    AutotrophyBannerBean bannerBean = (AutotrophyBannerBean) info;
                    break;
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);
                    break;
            }
        } else {
            // A failed load-more asks for the same page again on retry. Stops the refresh spinner
            // and marks load-more as failed on whichever adapters exist, so their footer leaves
            // the loading state.
            if (sort == 2 && page > 1)
                page--;
            pullRefreshLayout.setRefreshing(false);
            if (goodAdapter != null)
                goodAdapter.loadMoreFail();
            if (goodAdapter2 != null)
                goodAdapter2.loadMoreFail();
        }
    }


    /**
     * Stops the refresh spinner only for page 1 replies. A code other than 200 clears the rows on
     * page 1 and marks loading as ended.
     */
    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        if (page == 1)
            pullRefreshLayout.setRefreshing(false);
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getResult());
        } else {
            if (page == 1)
                goodAdapter.setNull();
            goodAdapter.loadMoreEnd();
            if (goodAdapter2 != null) {
                if (page == 1)
                    goodAdapter2.setNull();
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Page 1 replaces the rows and later pages append. Fewer than 10 items marks the end of the
     * data; otherwise load-more stays armed. A page 3 reply of 7 items is appended and ends
     * loading, while one of 10 allows page 4.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> data) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1)
                    goodAdapter.setNewData(data);
                else
                    goodAdapter.addAll(data);
                if (data.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (goodAdapter2 != null) {
                if (page == 1)
                    goodAdapter2.setNewData(data);
                else
                    goodAdapter2.addAll(data);
                if (data.size() < 10) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }
}
