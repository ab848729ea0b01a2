/*
 * Shows a paged goods list for one category, with platform, sort and list-or-grid controls. Intent
 * extras supply the category id, a title keyword and the starting goods_type. Each filter or sort
 * change resets page to "1" and calls getListNet; the reply returns through httpResponse with code
 * 2 and passes through setDataAll and setDataList into the adapter for the current layout. isLine
 * picks a one-column goodAdapter or a two-column goodAdapter2, and setAdapterState rebuilds the
 * adapter on each toggle. The shared page field decides replace ("1") or append, and after each
 * successful reply it takes the page the response reports.
 */
package com.ralmerex.mds.sysc.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class HomeTypeMenuActivity extends BaseActivity
        implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewbg)
    View viewbg;
    /**
     * Popup, its view and its radio group are built once in initDialogType and reused on every
     * showPup.
     */
    private PopupWindow typePopupWindow;
    private View popupView;
    private RadioGroup rgroupPup;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    /**
     * Icons indexed by setTabPic: index 0 is the off icon, 1 and 2 are the two toggle states used
     * by btnPrice and btnXL, and 3 is the icon for btnZH; positions outside 0 to 3 throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] iconIds = {
            R.mipmap.high_price_off, R.mipmap.high_price_up,
            R.mipmap.high_price_down, R.mipmap.icon_select00};

    private LinearLayoutManager linearLayoutManager;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Page to request, kept as text; "1" makes setDataAll and setDataList replace the shown data
     * instead of appending to it.
     */
    private String page = "1";
    /**
     * True shows the one-column list with goodAdapter, false the two-column grid with
     * goodAdapter2.
     */
    private boolean isLine = true;
    /**
     * Read from the intent and used only as the title; it is not sent with the request.
     */
    private String keyword = "";
    private String goods_type = "1";
    /**
     * Sent as the "sort" parameter; the popup sets it to "0" or "6", and the price and sales
     * buttons set it to a value from "2" to "5".
     */
    private String type = "0";
    private String pdd_cate_id = "";
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;

    /**
     * Load-more listener for the grid adapter; it fetches the next page without showing the
     * loading dialog.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getListNet(false);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // A missing extra comes back as null, so each of these three fields may be null after
        // this.
        pdd_cate_id = getIntent().getStringExtra("cate_id");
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
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Platform tabs map rbTB to "1", rbQuan to "2", rbPDD to "3" and rbJD to "4"; any
                // other id keeps the current goods_type but still reloads from page 1.
                switch (checkedId) {
                    case R.id.rbTB:
                        goods_type = "1";
                        break;
                    case R.id.rbQuan:
                        goods_type = "2";
                        break;
                    case R.id.rbPDD:
                        goods_type = "3";
                        break;
                    case R.id.rbJD:
                        goods_type = "4";
                        break;
                }
                page = "1";
                getListNet(true);
            }
        });
    }

    //分类选择弹出筐
    private void initDialogType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is shown.
        typePopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // rbOne sets sort "0" and rbTwo sets "6"; the popup is dismissed before the
                // reload, which also hides viewbg through the dismiss listener set in showPup.
                switch (checkedId) {
                    case R.id.rbOne:
                        type = "0";
                        break;
                    case R.id.rbTwo:
                        type = "6";
                        break;
                }
                page = "1";
                typePopupWindow.dismiss();
                getListNet(true);
            }
        });
    }


    //初始化
    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // Puts every sort icon into the general-sort state before the first request.
        setSelectBtn(3);
        setAdapterState(isLine);
        getListNet(true);
    }

    //设置adapter
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Old adapters are emptied with setNull before a new one is built; their references stay
        // set, so the other layout's adapter still exists afterwards.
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
                        // goods_type "5" opens details with the whole bean, while other types pass
                        // title, num_iid and the item's own goods_type; a user who is not logged
                        // in only gets a toast.
                        if (goods_type.equals("5")) {
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this, info);
                        } else {
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this,
                                    info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }
                    } else {
                        Toast.makeText(HomeTypeMenuActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter);
            // The list adapter loads more through onLoadMoreRequested instead, which does show the
            // loading dialog.
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(manager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean info) {
                    if (MyApp.getIsLogin()) {
                        if (goods_type.equals("5")) {
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this, info);
                        } else {
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this,
                                    info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }
                    } else {
                        Toast.makeText(HomeTypeMenuActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }

    //设置数据
    private void setDataAll(HomeTypeListBean homeTypeListBean) {

        // page here is still the page that was requested, because httpResponse replaces it only
        // after this call returns.
        if (page.equals("1")) {
            pullRefreshLayout.setRefreshing(false);
        }
        // Any code other than 200 is treated as no more data: on page 1 each existing adapter is
        // emptied, and load-more is ended on each.
        if (homeTypeListBean.getCode() == 200) {
            setDataList(homeTypeListBean.getResult());
        } else {
            if (goodAdapter2 != null) {
                if (page.equals("1")) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
            if (goodAdapter != null) {
                if (page.equals("1")) {
                    goodAdapter.setNull();
                }
                goodAdapter.loadMoreEnd();
            }
        }
    }

    //设置数据
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page.equals("1")) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                // A page of fewer than 10 items ends load-more; for example, a reply of 7 items on
                // page 3 is appended and no further page is requested, while a reply of exactly 10
                // items keeps load-more active.
                if (result.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (goodAdapter2 != null) {
                if (page.equals("1")) {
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

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    //设置排序按钮图标
    private void setTabPic(RadioButton btn, int position) {
        // position indexes iconIds, and the drawable goes into the right-hand compound slot of the
        // button.
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.ivBack, R.id.btnZH, R.id.floBtn, R.id.btnPrice, R.id.ivState, R.id.btnXL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.floBtn:
                // floBtn is in the click list but does nothing here.
                break;
            case R.id.ivState:
                // Flips between list and grid, rebuilds the adapter for the new layout and reloads
                // from page 1 with the loading dialog.
                isLine = !isLine;
                page = "1";
                setAdapterState(isLine);
                getListNet(true);
                break;
            case R.id.btnZH:
                btnZH.setChecked(true);
                // General sort only resets sort_type, resets the icons and opens the popup; type
                // and the list stay unchanged until an option in the popup is chosen.
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                // Price toggles between two states: from any other state the first tap sets
                // sort_type "3", type "5" and icon 1; a tap while at "3" sets sort_type "4", type
                // "4" and icon 2; the next tap returns to "3".
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "4";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "5";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                page = "1";
                // setSelectBtn(1) resets only the sales icon, so the price icon just set stays.
                setSelectBtn(1);
                onRefresh();
                break;
            case R.id.btnXL:
                btnXL.setChecked(true);
                // Sales works the same way: the first tap gives sort_type "5", type "2" and icon
                // 1, and the next gives "6", type "3" and icon 2. Coming from price always starts
                // sales at its first state, because sort_type then holds "3" or "4".
                if ("5".equals(sort_type)) {
                    type = "3";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                } else {
                    type = "2";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                page = "1";
                onRefresh();
                break;
        }
    }

    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        // Places the popup at the left edge just below rlTypeAll, using its on-screen bottom plus
        // one pixel as y; viewbg stays visible until the popup is dismissed.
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
     * Price and sales toggle state of this screen, starting at "0" like its icons and type.
     */
    private String sort_type = "0";

    //设置按钮状态
    private void setSelectBtn(int position) {
        // Position 0 resets the price and sales icons, 1 resets only sales, 2 resets only price,
        // and 3 resets both and puts the general-sort icon on btnZH; other values change nothing.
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

    //获取商品列表
    private void getListNet(boolean isShow) {
        // isShow controls only whether the loading dialog appears; httpResponse dismisses it on
        // every reply either way.
        if (isShow) {
            showLoading();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService()
                .getGoodsMenuListNet(hashMap);
        // cate_id comes from the intent and sort comes from type; leixing is always "2", and
        // keyword is not sent.
        hashMap.put("page", "" + page);
        hashMap.put("cate_id", pdd_cate_id);
        hashMap.put("sort", type);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("goods_type", goods_type);
        hashMap.put("leixing", "2");
        // The final 2 is the code httpResponse switches on to send this reply to setDataAll.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    @Override
    public void onRefresh() {
        // Called by pull-to-refresh and by the price and sales buttons; it always starts over from
        // page 1.
        page = "1";
        getListNet(true);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Used by the list adapter; it requests the page value that the last reply set.
        getListNet(true);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) info;
                    setDataAll(homeTypeListBean);
                    // The page this reply reports is the one the next request sends, load-more
                    // included.
                    page = homeTypeListBean.getPage();
                    break;
            }
        } else {
            // On failure the refresh spinner stops, and both adapters that exist get
            // loadMoreFail, including one no longer attached to recyc.
            pullRefreshLayout.setRefreshing(false);
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }
        }
    }

}
