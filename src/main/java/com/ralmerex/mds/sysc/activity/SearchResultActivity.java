/*
 * Shows goods search results in a pull-to-refresh view that switches between a one-column list and
 * a two-column grid, loading pages from one of two sources. With no url extra, getListNet runs the
 * keyword search and the reply arrives in httpResponse; with a url extra, getTJNet posts to that
 * url and handles the reply itself. Both paths end in setDataAll and setDataList, which replace
 * the shown items on a first page and append otherwise. Each sort tab, platform button, layout
 * toggle and refresh resets page and min_id before reloading. initData relies on initView having
 * set the content view and read the extras.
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
import android.widget.LinearLayout;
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
import com.ralmerex.mds.sysc.https.OkHttpUtil;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.JsonUtil;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import rx.Observable;

/**
 * 商品搜索结果展示列表
 */
public class SearchResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Platform buttons inside rgroup; the listener in initData maps each one to a goods_type from
     * "1" to "5".
     */
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rbQuan)
    RadioButton rbQuan;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbQW)
    RadioButton rbQW;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    /**
     * Holds the platform buttons; it is hidden when no search extra was passed.
     */
    @BindView(R.id.llRG)
    LinearLayout llRG;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * btnZH opens the composite sort popup, while btnXL and btnPrice toggle their sort direction
     * and show an arrow from iconIds.
     */
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    /**
     * Anchor for the sort popup, which is placed just below this view's visible bottom edge.
     */
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;

    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.view)
    View view;
    /**
     * Backdrop shown while the sort popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.viewbg)
    View viewbg;

    /**
     * Built once in initDialogType and reused by every showPup.
     */
    private View popupView;
    private RadioGroup rgroupPup;
    private PopupWindow typePopupWindow;

    private String tag;
    /**
     * Endpoint for getTJNet; when it is empty the keyword search call is used instead.
     */
    private String url;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * goodAdapter backs the list layout and goodAdapter2 the grid. Once both have been built, both
     * stay non-null, which is why the failure paths call loadMoreFail on each.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;

    /**
     * Icons indexed by setTabPic: 0 none, 1 up arrow, 2 down arrow, 3 the composite icon; any
     * other index throws.
     */
    private int iconIds[] = {
            R.mipmap.high_price_off,
            R.mipmap.high_price_up,
            R.mipmap.high_price_down,
            R.mipmap.icon_select00
    };

    private List<String> list = new ArrayList<>();
    /**
     * Numeric page sent when option is 0; load-more advances it and a failed load-more takes it
     * back.
     */
    private int page = 1;//默认1
    /**
     * sort_type is the sort code sent by getTJNet, while type is the one sent by getListNet; the
     * tabs and the popup set both together.
     */
    private String sort_type = "0";//默认综合
    private boolean isLine = false;//默认宫格
    private String keyword = "";//搜索关键词
    /**
     * Platform code from "1" to "5"; under isTG it also decides whether load-more advances page
     * itself.
     */
    private String goods_type = "1";//商品类型
    private String type = "0";//列表排序类型
    /**
     * True when no url extra was given, so loads go through getListNet; otherwise they go through
     * getTJNet.
     */
    private boolean isTG = false;
    private String state = "1";
    /**
     * Only whether it is empty matters: a non-empty value shows the platform buttons.
     */
    private String search = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // May be null if the extra is missing; it becomes the title and the search term.
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
        // A missing goods_type falls back to "1", which also keeps the string switch in initData
        // from running on null.
        if(goods_type == null){
            goods_type = "1";
        }
        search = getIntent().getStringExtra("search");

        url = getIntent().getStringExtra("url");

    }

    @Override
    public void initData() {
        int checkedIndex = -1;

        // The url picks both the source and the paging style. No url means isTG with numeric
        // pages. A url containing either marker switches to cursor paging through min_id (option
        // 1). Any other url keeps option at its initial 0.
        if(TextUtils.isEmpty(url)){
            isTG = true;
            option =0;
        }else{
            if(url.indexOf("hdkcategoods")!=-1||url.indexOf("haodanku_goods")!=-1){
                option = 1;
            }
            isTG = false;
        }

        Logger.e("jrq", "-------isTG--------"+isTG);

        Logger.e("jrq", "-------url--------"+url);

        // Without a search extra the platform buttons are hidden and get no listener, so
        // goods_type stays as passed.
        if(TextUtils.isEmpty(search)){

            llRG.setVisibility(View.GONE);
        }else {

            // goods_type "1" to "5" maps to index 0 to 4; for example "3" gives 2 and checks
            // rbPDD, and rbQuan takes index 1 for "2". Any other value leaves -1 and checks
            // nothing.
            switch (goods_type) {
                case "1":
                    checkedIndex = 0;
                    break;
                case "2":
                    checkedIndex = 1;
                    break;
                case "3":
                    checkedIndex = 2;
                    break;
                case "4":
                    checkedIndex = 3;
                    break;
                case "5":
                    checkedIndex = 4;
                    break;
            }



            // The button is checked before the listener is set, so this starts no reload;
            // initRecyc makes the first load.
            switch (checkedIndex) {

                case 0:
                    rbTB.setChecked(true);
                    break;
                case 1:
                    rbQuan.setChecked(true);
                    break;
                case 2:
                    rbPDD.setChecked(true);
                    break;
                case 3:
                    rbJD.setChecked(true);
                    break;
                case 4:
                    rbQW.setChecked(true);
                    break;
            }

            // A platform change rebuilds the adapter, which drops the shown items, then returns to
            // the first page or cursor and reloads from the current source.
            rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbTB:
                            goods_type = "1";
                            break;
                        case R.id.rbPDD:
                            goods_type = "3";
                            break;
                        case R.id.rbJD:
                            goods_type = "4";
                            break;
                        case R.id.rbQW:
                            goods_type = "5";
                            break;
                        case R.id.rbQuan:
                            goods_type = "2";
                            break;
                    }


                    setAdapterState(isLine);//重建列表适配器

                    page = 1;
                    min_id = "";

                    if (isTG) getListNet(true);
                    else getTJNet(true);


                }
            });

        }


        // The popup must exist before any btnZH click, which clears its group and shows it.
        initDialogType();

        tvTitle.setText(keyword);


        ivBack.setVisibility(View.VISIBLE);
        // initRecyc makes the first load, so the title, source and paging fields must already be
        // set.
        initRecyc();
        setTabPic(btnZH, 3);

    }


    /**
     * Inflates the composite sort popup once; the focusable window is kept and shown again by
     * showPup.
     */
    private void initDialogType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);

        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rbOne pairs type "0" with sort_type "0". rbTwo pairs type "6" with sort_type
                // "5". Each choice closes the popup and reloads from the first page. Only a pick
                // in the open popup counts: clearing the check from the first tab reports here
                // too, before the popup shows.
                if (!typePopupWindow.isShowing()) return;
                switch (i) {
                    case R.id.rbOne:
                        type = "0";
                        sort_type = "0";
                        break;
                    case R.id.rbTwo:
                        sort_type = "5";
                        type = "6";
                        break;
                }

                typePopupWindow.dismiss();

                page = 1;
                min_id = "";

                if (isTG) getListNet(true);
                else getTJNet(true);
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Sets up pull-to-refresh, resets the tab icons, builds the adapter for the current layout and
     * makes the first load with the loading view shown.
     */
    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        setSelectBtn(3);

        setAdapterState(isLine);

        if (isTG) getListNet(true);
        else getTJNet(true);

    }

    /**
     * Builds a fresh adapter and layout manager for the chosen layout and attaches them; the
     * parameter shadows the field, and every caller passes the field. Data is first dropped from
     * any existing adapter, so no items carry over between layouts.
     */
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(SearchResultActivity.this);

        GridLayoutManager manager = new GridLayoutManager(this, 2);

        if(goodAdapter!=null){
            goodAdapter.setNull();
        }
        if(goodAdapter2!=null){
            goodAdapter2.setNull();
        }

        if (isLine) {

            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(SearchResultActivity.this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean info) {
                    // Item taps need a login. Platform "5" hands the whole bean to the detail
                    // screen, and the others pass title, id and type. goods_type is read at tap
                    // time, so it follows the current platform.
                    if (MyApp.getIsLogin()) {
                        if (goods_type.equals("5")) {
                            GoodDetailsActivity.openMain(SearchResultActivity.this, info);
                        } else {
                            GoodDetailsActivity.openMain(SearchResultActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }
                    } else {
                        Toast.makeText(SearchResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            recyc.setAdapter(goodAdapter);
            // Load-more is routed to the loadMore field, not to the activity's own
            // onLoadMoreRequested.
            goodAdapter.setOnLoadMoreListener(loadMore);

        } else {

            recyc.setLayoutManager(manager);
            // Same tap rule as the list adapter, applied to the grid adapter from AdapterUtil.
            goodAdapter2 = AdapterUtil.getHomeAllLists(SearchResultActivity.this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean info) {
                    if (MyApp.getIsLogin()) {
                        if (goods_type.equals("5")) {
                            GoodDetailsActivity.openMain(SearchResultActivity.this, info);
                        } else {
                            GoodDetailsActivity.openMain(SearchResultActivity.this, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }
                    } else {
                        Toast.makeText(SearchResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }

    //设置图片，0是默认，1是上箭头，2是下箭头，3是图标
    private void setTabPic(RadioButton btn, int position) {

        // The drawable goes to the right of the button text, with bounds taken from its minimum
        // size.
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 1 means cursor paging: requests send min_id as page, and the reply's page becomes the next
     * cursor. 0 means numeric paging through page.
     */
    int option =0;

    /**
     * Cursor for option 1, where empty means first page. A null taken from a reply is turned back
     * into empty before the next request, so that request counts as a first page.
     */
    String min_id = "";
    /**
     * Load-more for both adapters. Under isTG, types 3, 4 and 5 advance page here, while types 1
     * and 2 take their page from the reply in httpResponse. Without isTG page advances every time,
     * though under option 1 the cursor is what gets sent.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {


            if (isTG) {
                if ("3".equals(goods_type) || "4".equals(goods_type)||"5".equals(goods_type)) {
                    page++;
                }
                getListNet(false);
            } else {
                page++;
                getTJNet(false);
            }

        }
    };

    /**
     * Implements the interface, but the adapters are given loadMore instead; under isTG this
     * version advances page only for types 3 and 4.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isTG) {
            if ("3".equals(goods_type) || "4".equals(goods_type)) {
                page++;
            }
            getListNet(false);
        } else {
            page++;
            getTJNet(false);
        }
    }


    @OnClick({R.id.ivBack, R.id.btnZH, R.id.floBtn, R.id.btnXL, R.id.btnPrice, R.id.ivState})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                //返回
                finish();
                break;
            case R.id.btnZH:
                //综合筛选
                btnZH.setChecked(true);
                // sort_type is reset here, but no reload happens until an option is picked in the
                // popup. Coming from sales or price, the popup's check is cleared, so picking the
                // option checked before still reloads.
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                    rgroupPup.clearCheck();
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnXL:
                //销量筛选
                btnXL.setChecked(true);
                // Sales toggles between two states. From any sort other than "7" it sets "7" and
                // type "3" with an up arrow; from "7" it sets "4" and type "2" with a down arrow.
                // Starting from composite, taps therefore give 7, 4, 7.
                if ("7".equals(sort_type)) {
                    type = "2";

                    sort_type = "4";
                    setTabPic(btnXL, 2);
                } else {
                    type = "3";

                    sort_type = "7";
                    setTabPic(btnXL, 1);
                }
                // Clears the price arrow, then reloads from the first page or cursor.
                setSelectBtn(2);
                page = 1;
                min_id = "";
                if (!isTG) getTJNet(true);
                else getListNet(true);
                break;
            case R.id.btnPrice:
                //价格筛选
                btnPrice.setChecked(true);
                // Price works the same way: "1" with type "4" and an up arrow, then "2" with type
                // "5" and a down arrow, then back to "1".
                if ("1".equals(sort_type)) {

                    type = "5";
                    sort_type = "2";
                    setTabPic(btnPrice, 2);
                } else {

                    type = "4";
                    sort_type = "1";
                    setTabPic(btnPrice, 1);
                }
                setSelectBtn(1);
                page = 1;
                min_id = "";
                if (!isTG) getTJNet(true);
                else getListNet(true);
                break;
            case R.id.ivState:
                //修改显示状态
                isLine = !isLine;
                // Page and cursor are reset before the adapter is rebuilt and the reload starts,
                // so the new layout begins with a first page.
                page = 1;
                min_id = "";
                setAdapterState(isLine);
                if (isTG) getListNet(true);
                else getTJNet(true);
                break;
        }
    }

    /**
     * Shows the backdrop, then places the popup at full width just below rlTypeAll's visible
     * bottom. The dismiss listener, set again on each show, hides the backdrop.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);

        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);

        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY,
                0, rect.bottom + 1);

        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets the arrow icons. 1 clears the sales arrow when price is chosen, 2 clears the price
     * arrow when sales is chosen, and 0 and 3 clear both, with 3 also putting the composite icon
     * on btnZH. Other values do nothing.
     */
    private void setSelectBtn(int position) {
        switch (position) {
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

    /**
     * Posts a form with page (min_id under option 1, the number otherwise), sort_type and token to
     * url; isShow only controls the loading view.
     */
    private void getTJNet(boolean isShow) {
        if (isShow) showLoading();

        FormBody.Builder builder = new FormBody.Builder();
        if (option == 1) {
            if (min_id == null) {
                min_id = "";
            }
            builder.add("page", "" + min_id);
        } else {
            builder.add("page", "" + page);
        }


        Logger.e("ddddd", " min_id " + min_id);
        Logger.e("ddddd", " option " + option);

        builder.add("sort", "" + sort_type);
        builder.add("token", SPUtils.getToken());

        // On a first request the current adapter is emptied before the call, so old results do not
        // show while loading.
        if (option == 1) {
            if (min_id.equals("")) {
                if (isLine) {
                    goodAdapter.setNull();
                } else {
                    goodAdapter2.setNewData(null);
                }
            }
        } else {
            if (page == 1) {
                if (isLine) {
                    goodAdapter.setNull();
                } else {
                    goodAdapter2.setNewData(null);
                }
            }
        }


        Logger.e("ddddd", " url  " + url);


        // OkHttp runs this callback off the UI thread, so all view and adapter work is posted
        // through runOnUiThread.
        OkHttpUtil.postHttp(url, builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Adapters and the loading view are touched only inside runOnUiThread. The spinner
                // stops, and a failed load-more page is taken back, so that a retry asks for it
                // again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        pullRefreshLayout.setRefreshing(false);
                        if (page > 1) page--;
                        if (goodAdapter != null)
                            goodAdapter.loadMoreFail();
                        if (goodAdapter2 != null)
                            goodAdapter2.loadMoreFail();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, and only the resulting string is
                // passed to the UI thread.
                final String string = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parse errors are caught after dismissLoading has run, so the loading
                        // view never stays up on a malformed reply; the spinner and the footer
                        // are reset as on a failure.
                        try {
                            dismissLoading();
                            HomeTypeListBean infoBean = JsonUtil.jsonToObj(string,
                                    HomeTypeListBean.class);

                            setDataAll(infoBean);

                            // min_id takes the reply's page only after setDataAll, because
                            // setDataList checks the old min_id to choose between replacing and
                            // appending.
                            if (option == 1) {
                                min_id = infoBean.getPage();
                            }
                            Logger.e("---11--11---", "11---111--11" + page);
                        } catch (Exception e) {
                            e.printStackTrace();
                            pullRefreshLayout.setRefreshing(false);
                            if (goodAdapter != null)
                                goodAdapter.loadMoreFail();
                            if (goodAdapter2 != null)
                                goodAdapter2.loadMoreFail();
                        }
                    }
                });

            }
        });

    }

    /**
     * Runs the keyword search. sort carries type, not sort_type, and page is min_id or the number
     * as in getTJNet, followed by keyword, goods_type and token. The map is filled after the
     * observable is built and is the same object handed to the call.
     */
    private void getListNet(boolean isShow) {
        if (isShow) showLoading();

        BaseParameter hashMap = BaseParameter.getHashMap();

        Observable<HomeTypeListBean> responseObservable = RtRxOkHttp.getApiService().getGoodsTypeAllListNet(hashMap);


        hashMap.put("sort", "" + type);

        if (option == 1) {
            if (min_id == null) {
                min_id = "";
            }
            hashMap.put("page", min_id);
        } else {
            hashMap.put("page", "" + page);
        }

        if (option == 1) {
            if (min_id.equals("")) {
                if (isLine) {
                    goodAdapter.setNull();
                } else {
                    goodAdapter2.setNewData(null);
                }
            }
        } else {
            if (page == 1) {
                if (isLine) {
                    goodAdapter.setNull();
                } else {
                    if (goodAdapter2 != null)
                        goodAdapter2.setNewData(null);
                }
            }
        }

        hashMap.put("keyword", keyword);
        hashMap.put("goods_type", goods_type);
        hashMap.put("token", SPUtils.getToken());
        // 2 is the code httpResponse switches on to route this reply.
        RtRxOkHttp.getInstance().createRtRx(this, responseObservable, this, 2);
    }


    @Override
    public void onRefresh() {
        // Restarts from the first page or cursor without the loading view; the pull spinner is
        // stopped by setDataAll or by the failure paths.
        page = 1;
        min_id = "";
        if (isTG) getListNet(false);
        else getTJNet(false);

    }

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * 网络访问
     *
     * @param info      数据信息
     * @param isSuccess 是否成功
     * @param sort      标识
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);

                    // As in getTJNet, min_id is updated only after setDataAll has used the old
                    // value.
                    if (option == 1) {
                        min_id = homeTypeListBean.getPage();
                    }

                    Logger.e("vvvvvvvvvvv", "homeTypeListBean.getPage() " + homeTypeListBean.getPage());

                    // For types 1 and 2 under isTG, the reply's page becomes the next page number;
                    // for example, a reply page of "3" makes the next load-more ask for 3. This is
                    // why load-more does not advance these types itself.
                    if (isTG && ("1".equals(goods_type) || "2".equals(goods_type))) {
                        page = Integer.parseInt(homeTypeListBean.getPage());
                    }

                    break;
            }
        } else {
            // On failure, the spinner stops, a page advanced by load-more (types 3, 4 and 5) is
            // taken back for the retry, and both adapters mark load-more as failed, whichever one
            // is attached.
            pullRefreshLayout.setRefreshing(false);
            if (page > 1 && ("3".equals(goods_type) || "4".equals(goods_type) || "5".equals(goods_type))) {
                page--;
            }
            if (goodAdapter != null)
                goodAdapter.loadMoreFail();
            if (goodAdapter2 != null)
                goodAdapter2.loadMoreFail();
        }
    }

    /**
     * 设置Bean
     *
     * @param homeTypeListBean 实体类
     */
    private void setDataAll(HomeTypeListBean homeTypeListBean) {
        // The spinner is stopped here only on page 1. A code other than 200 ends load-more on each
        // adapter that exists, and empties it first when this was page 1.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getCount(), homeTypeListBean.getResult());
        } else {
            if (goodAdapter2 != null) {
                if (page == 1) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
            if (goodAdapter != null) {
                if (page == 1) {
                    goodAdapter.setNull();
                }
                goodAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 给适配器设置数据
     *
     * @param num    当前返回数目
     * @param result 数据列表
     */
    private void setDataList(int num, List<HomeTypeListBean.ResultBean> result) {
        // The list path chooses between replacing and appending by min_id under option 1, and by
        // page otherwise; the grid path uses page only. An empty result ends load-more, and any
        // items let it continue. For example, with option 0, page 2 with 10 items appends them and
        // completes, and a later page with none appends nothing and ends.
        if (isLine) {
            if (goodAdapter != null) {

                if (option == 1) {
                    if (min_id.equals("")) {
                        goodAdapter.setNewData(result);
                    } else {
                        goodAdapter.addAll(result);
                    }
                } else {
                    if (page == 1) {
                        goodAdapter.setNewData(result);
                    } else {
                        goodAdapter.addAll(result);
                    }
                }
                if (result.size() < 1) {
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
                if (result.size() < 1) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }

        }
    }

}
