/*
 * Shows a searchable, paged list of JD goods filtered by category, with pull-to-refresh, load-more
 * and a switch between a one-column list and a two-column grid. initView reads the intent extras,
 * and initData wires the views and calls initRcy, which sends the category request (sort 1) and
 * the first goods request (sort 2). Both replies arrive in httpResponse, which branches on sort.
 * The fields page, category_id, selectIndex and isLine are shared by every request and decide
 * which adapter is filled and whether results replace or extend it. Tapping a good runs toJD,
 * which makes two server calls and then opens a coupon page in the Kepler web view; onResume then
 * opens the turntable screen once.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.award.SudokuTurnTableActivity;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.BaseView;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.HomeTypeBean;
import com.ralmerex.mds.sysc.bean.JDBean;
import com.ralmerex.mds.sysc.https.CPresenter;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.OkHttpUtil;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.ralmerex.mds.sysc.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import rx.Observable;

/**
 * The activity is its own HTTP listener, its own pull-to-refresh listener and the load-more
 * listener of the one-column adapter.
 */
public class HomeJDActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static int count = 0;
    private int action;
    private String name;
    private String url;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.btnJD)
    RadioButton btnJD;
    @BindView(R.id.btnKF)
    RadioButton btnKF;
    @BindView(R.id.btnPDD)
    RadioButton btnPDD;
    @BindView(R.id.btnTB)
    RadioButton btnTB;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.sdvPic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.review)
    RecyclerView review;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.recycTab)
    RecyclerView recycTab;
    @BindView(R.id.llTitle)
    View llTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewbg)
    View viewbg;
    private ImageView ivBack2;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    /**
     * Index into tabTypes of the checked tab, or -1 while the "all" entry is chosen.
     */
    private int selectIndex = -1;
    /**
     * Sent as cate_id; "0" is the value used for "all", and showPopupView checks it to mark that
     * entry.
     */
    private String category_id = "0";
    private boolean isShow = false;
    private boolean flo = false;
    /**
     * Page number kept as a decimal string. "1" means the next results replace the list instead of
     * being appended. Load-more raises it and a failed goods request lowers it again.
     */
    private String page = "1";
    /**
     * true shows goodAdapter in a one-column list; false, the starting value, shows goodAdapter2
     * in a two-column grid.
     */
    private boolean isLine = false;
    private View popupView;

    private RecyclerView reviewType;
    private PopupWindow typePopupWindow;
    private String keyword;
    private int totalDy = 0;
    private String goods_type = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_type);
        goods_type = getIntent().getStringExtra("goods_type");
        Logger.e("jrq","-----HomeJDActivity----------" + goods_type);
        keyword = getIntent().getStringExtra("keyword");
    }

    /**
     * The popup is built once and reused by showPopupView. The last constructor argument makes it
     * focusable, and ivBack2 inside it closes it.
     */
    private void initDialogType() {
        popupView = getLayoutInflater().inflate(R.layout.dialog_home_type, null);
        reviewType = (RecyclerView) findView(R.id.rview_type, popupView);
        ivBack2 = (ImageView) findView(R.id.ivBack2, popupView);
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ivBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePopupWindow.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        etSearch.setOnKeyListener(searchKeyListener);
        initDialogType();
        // With no keyword extra, the title set by the layout stays.
        if (!TextUtils.isEmpty(keyword)) {
            tvTitle.setText(keyword);
        }
        initRcy();
    }
    /**
     * Empties only the adapter of the current layout. getListNet calls it on page 1 so old goods
     * vanish before the new ones arrive.
     */
    private void setAdapterNull() {
        if (isLine) {
            goodAdapter.setNull();
        } else {
            goodAdapter2.setNull();
        }
    }

    private void initRcy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before getListNet below, because getListNet calls setAdapterNull,
        // which dereferences goodAdapter or goodAdapter2.
        setAdapterState(isLine);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) == 0){
                    flo = false;
                }
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
                // Any collapse gives a negative offset and turns it off, so a downward drag in a
                // collapsed bar is not taken as a refresh.
                if (verticalOffset >= 0){//展开状态
                    pullRefreshLayout.setEnabled(true);
                }else{
                    pullRefreshLayout.setEnabled(false);
                }

            }
        });
        getTypeNet();
        getListNet(true);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * A refresh starts again at page 1 without the loading dialog, because the refresh spinner
     * already shows. setDataListAll or the failure branch of httpResponse stops the spinner.
     */
    @Override
    public void onRefresh() {
        isShow = false;
        page = "1";
        getListNet(false);
    }

    View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down is consumed. Empty text shows a toast and sends no request.
            // getListNet reads the search text itself, so the keyword set here is not what gets
            // sent.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                String content = StringUtils.getText(etSearch);
                if (!TextUtils.isEmpty(content)) {
                    page = "1";
                    keyword = content;
                    Logger.e("gyk", "walk");
                    getListNet(true);
                } else {
                    toastMsg("请先输入搜索内容");
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * position is an index into tabTypes; selectIndex -1 means "all" is selected. Both the previous
     * item and the entry at selectIndex are cleared, so only one tab stays checked.
     */
    private void setSelectOther(HomeTypeBean.ResultBean item, int position) {
        rbAll.setChecked(false);
        if (curSelect != null) {
            curSelect.setIsSelect(false);
        }
        curSelect = item;
        if (selectIndex != -1)
            tabTypes.get(selectIndex).setIsSelect(false);
        selectIndex = position;
        tabTypes.get(selectIndex).setIsSelect(true);
        category_id = "" + item.getId();
        adapterTab.notifyDataSetChanged();
        keyword = item.getName();
        isShow = true;
        page = "1";
        getListNet(true);
    }

    /**
     * isShow only decides whether the loading dialog appears. Every call sends the current page,
     * category and search text.
     */
    private void getListNet(boolean isShow) {
        if (isShow)
            showLoading();
        if ("1".equals(page)) {
            setAdapterNull();
        }
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<JDBean> observable = RtRxOkHttp.getApiService().getGoodsJDListNet(parameter);
        parameter.put("page", "" + page);
        parameter.put("cate_id", "" + category_id);
        // The search box's text, sent by Enter and by the search button alike.
        parameter.put("keyword", StringUtils.getText(etSearch));
        parameter.put("token", SPUtils.getToken());
        // Sort 2 routes the reply to the goods branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    private void getTypeNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("parent_id", "0");
        Observable<HomeTypeBean> observable = RtRxOkHttp.getApiService().getHomeJDTypeNet(parameter);
        // Sort 1 routes the reply to the category branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Called for every reply, including requests started without showLoading.
        dismissLoading();
        Logger.e("jrq","-----info--------" + goods_type);
        if (isSuccess) {
            switch (sort) {
                case 1:
                    HomeTypeBean homeTypeBean = (HomeTypeBean) info;
                    // With any other code, tabTypes and allType stay empty, so the category popup
                    // will not open.
                    if (homeTypeBean.getCode() == 200) {
                        setTypeData(homeTypeBean.getResult());
                    }
                    break;
                case 2:
                    JDBean jdBean = (JDBean) info;
                    setDataListAll(jdBean);
                    break;

            }
        } else {
            // On failure the spinner stops and both adapters, when present, show the load-more
            // error state. A failed goods page is taken back, so that a retry asks for it again.
            pullRefreshLayout.setRefreshing(false);
            // Example: a failed request for page "3" sets page back to "2", and the next load-more
            // asks for "3" again. Page "1" is never lowered.
            if (sort == 2 && !"1".equals(page)) {
                page = "" + (Integer.parseInt(page) - 1);
            }
            if (null != goodAdapter) {
                goodAdapter.loadMoreFail();
            }
            if (null != goodAdapter2) {
                goodAdapter2.loadMoreFail();
            }
        }
    }

    private void setDataListAll(JDBean jdBean) {
        // The spinner is stopped only for page 1, since only a refresh or a new search starts
        // there.
        if ("1".equals(page)) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (jdBean.getCode() == 200) {
            if ("1".equals(page)) {
                AdapterUtil.setImg(sdvPic, jdBean.getBanner());
            }
            // 2 is the minimum result count for loading to continue; see setDataList.
            setDataList(2, jdBean.getResult());
        } else {
            // A non-200 code empties both adapters on page 1 and ends load-more on both, so
            // scrolling asks for no further page.
            if (null != goodAdapter) {
                if ("1".equals(page)) {
                    goodAdapter.setNull();
                }
                goodAdapter.loadMoreEnd();
            }
            if (null != goodAdapter2) {
                if ("1".equals(page)) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * count is the minimum number of results for another page to be expected; this parameter hides
     * the static field of the same name. Example: with count 2, a page of 1 item calls loadMoreEnd
     * and paging stops, while a page of 10 calls loadMoreComplete, so the next scroll to the end
     * asks for the next page. Only the adapter of the current layout is updated.
     */
    private void setDataList(int count, List<JDBean.ResultBean> result) {
        if (isLine) {
            if (null != goodAdapter) {
                if ("1".equals(page)) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                if (result.size() < count) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (null != goodAdapter2) {
                if ("1".equals(page)) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < count) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }

    BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterDialogType =
            new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.popu_type) {
                @Override
                protected void convert(BaseViewHolder helper, HomeTypeBean.ResultBean item, int position) {
                    RadioButton radioButton = helper.getView(R.id.rbItem);
                    // The checked state comes from the bean, so a rebound row shows the selection
                    // kept in the data.
                    if (item.isIsSelect()) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                    Picasso.with(HomeJDActivity.this)
                            .load(item.getPict_url())
                            .into((ImageView) helper.getView(R.id.ivPic));
                    radioButton.setText(item.getCategory_name());
                    helper.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Position 0 in the dialog is the "all" entry prepended in
                            // showPopupView. Every other position is shifted by one against tabTypes,
                            // hence position - 1 for both the selection and the tab scroll.
                            if (position == 0) {
                                Logger.e("problem", "---problem---111");
                                rbAll.setChecked(true);
                                setFirst();
                            } else {
                                setSelectOther(item, position - 1);
                                recycTab.smoothScrollToPosition(position - 1);
                            }
                            typePopupWindow.dismiss();
                        }
                    });
                }
            };
    /**
     * Holds the same bean objects as allType, minus the first. A setIsSelect call on one of them
     * therefore shows in both the tab row and the popup.
     */
    private List<HomeTypeBean.ResultBean> tabTypes = new ArrayList<>();
    /**
     * Horizontal tab row. The adapter position equals the tabTypes index, so it is passed
     * unchanged to setSelectOther.
     */
    private BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterTab = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.item_home_type) {

        @Override
        protected void convert(BaseViewHolder helper, HomeTypeBean.ResultBean item, int position) {
            RadioButton radioButton = helper.getView(R.id.rbChild);
            radioButton.setText(item.getCategory_name());
            radioButton.setChecked(item.isIsSelect());
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.e("problem", "---problem---222");
                    setSelectOther(item, position);
                }
            });
        }
    };
    /**
     * Created by setAdapterState. After a layout switch, the adapter of the other layout stays
     * non-null, so the failure branch of httpResponse reaches both.
     */
    private BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder> goodAdapter;
    private BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder> goodAdapter2;
    private HomeTypeBean.ResultBean curSelect;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The first server entry is the "all" category. It labels rbAll and is removed from tabTypes, so
     * tabTypes index = server index - 1. The list must hold at least one entry, or get(0) throws.
     */
    private void setTypeData(List<HomeTypeBean.ResultBean> result) {
        // tabTypes is cleared first, but allType below is only appended to.
        tabTypes.clear();
        tabTypes.addAll(result);
        // allType keeps the full server list, including the "all" entry that showPopupView puts at
        // position 0.
        allType.addAll(result);
        rbAll.setText(result.get(0).getCategory_name());
        keyword = result.get(0).getCategory_name();
        tabTypes.remove(0);
        // This local manager hides the field of the same name, which is used only for the goods
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycTab.setLayoutManager(linearLayoutManager);
        recycTab.setAdapter(adapterTab);
        adapterTab.setNewData(tabTypes);
    }

    @OnClick({R.id.ivBack, R.id.floBtn, R.id.etSearch, R.id.ivMore, R.id.ivType, R.id.rbAll, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivType:
                // The bar is collapsed without animation before showPopupView reads the on-screen
                // position of llTitle.
                appbar.setExpanded(false, false);
                showPopupView();
                break;
            case R.id.ivMore:
                // Switching layout builds a new adapter and reloads from page 1 with the loading
                // dialog.
                isLine = !isLine;
                isShow = false;
                page = "1";
                appbar.setExpanded(false, false);
                setAdapterState(isLine);
                getListNet(true);
                break;
            case R.id.rbAll:
                setFirst();
                break;
            case R.id.etSearch:
                // A tap in the search box collapses the app bar.
                appbar.setExpanded(false, false);
                break;
            case R.id.tvSearch:
                // Unlike the Enter key, this sends the request even when the search text is empty.
                page = "1";
                getListNet(true);
                break;
        }
    }

    /**
     * Both existing adapters are emptied, then only the adapter for the chosen layout is recreated
     * and attached. The two layouts use different load-more listeners, but both raise page and
     * fetch without the dialog.
     */
    private void setAdapterState(boolean isLine) {
        if (null != goodAdapter) {
            goodAdapter.setNull();
        }
        if (null != goodAdapter2) {
            goodAdapter2.setNull();
        }
        if (isLine) {
            linearLayoutManager = new LinearLayoutManager(this);
            review.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getJDList(this, new AdapterUtil.JDListener() {
                @Override
                public void onJD(JDBean.ResultBean result) {
                    toJD(result);
                }
            });
            review.setAdapter(goodAdapter);
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            review.setLayoutManager(manager);
            goodAdapter2 = AdapterUtil.getJDLists(this, new AdapterUtil.JDListener() {
                @Override
                public void onJD(JDBean.ResultBean result) {
                    toJD(result);
                }
            });
            review.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }

    /**
     * Two steps: a form POST with the URL-encoded link, the SKU id and the token, then
     * CPresenter.getPayQuan with the good's details. Only when both return code2 200 does the
     * coupon page open. UI work inside the OkHttp callbacks goes through runOnUiThread, and every
     * path ends by dismissing the loading dialog.
     */
    public void toJD(final JDBean.ResultBean result) {
        showLoading();
        FormBody.Builder builder = new FormBody.Builder();
        //将URL转换码才行
        builder.add("link", Uri.encode(result.getLink()));
        builder.add("id", result.getSkuId());
        builder.add("token", SPUtils.getToken());
        OkHttpUtil.postHttp("https://www.shop.example/App/Jd/jd_couponSendFront", builder, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.toast(HomeJDActivity.this, "获取数据失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Logger.e("ggggggg", "string" + string);
                // The body is parsed with Gson; code2 and msg2 carry the server's status and
                // message.
                final BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                if (baseBean.getCode2() != 200) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            ToastUtils.toast(HomeJDActivity.this, baseBean.getMsg2());
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The URL opened later comes from the first reply (baseBean), not from
                            // the getPayQuan result.
                            CPresenter.INSTANCE.getPayQuan(result.getTitle(), result.getSkuId(), result.getCoupon_money(),
                                    result.getPict_url(), new BaseView<BaseBean>() {
                                        @Override
                                        public void result(BaseBean bean) {
                                            dismissLoading();
                                            if (bean.getCode2() == 200) {
                                                // Set before the page opens, so that onResume, when
                                                // the user comes back, starts the turntable screen.
                                                luck = 1;
                                                KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                                                try {
                                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(baseBean.getResult().getUrl(), keplerAttachParameter);
                                                } catch (KeplerBufferOverflowException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.toast(HomeJDActivity.this, bean.getMsg2());
                                            }
                                        }

                                        @Override
                                        public void error() {
                                            dismissLoading();
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissLoading();
        // luck is reset after each check, so the turntable opens only once per coupon page that
        // was opened.
        if (luck == 1) {
            startActivity(new Intent(this, SudokuTurnTableActivity.class));
        }
        luck = 0;
    }

    /**
     * 1 after a coupon page was opened, otherwise 0.
     */
    int luck = 0;

    /**
     * Clears the tab selection and reloads page 1 of every category with the dialog. The keyword
     * is taken from rbAll, which setTypeData labelled with the first server category.
     */
    private void setFirst() {
        isShow = true;
        category_id = "0";
        page = "1";
        if (selectIndex != -1)
            tabTypes.get(selectIndex).setIsSelect(false);
        if (null != adapterTab)
            adapterTab.notifyDataSetChanged();
        selectIndex = -1;
        recycTab.smoothScrollToPosition(0);
        keyword = rbAll.getText().toString();
        getListNet(true);
    }

    private List<HomeTypeBean.ResultBean> allType = new ArrayList<>();

    /**
     * Shows nothing until setTypeData has filled allType, whose first entry is the "all" category.
     */
    private void showPopupView() {
        if (allType.isEmpty())
            return;
        viewbg.setVisibility(View.VISIBLE);
        // Rebuilt on each opening: the "all" entry at position 0, then every tab, which is why the
        // dialog adapter subtracts one from its positions.
        List<HomeTypeBean.ResultBean> list = new ArrayList<>();
        list.add(allType.get(0));
        // The "all" entry is marked only while category_id is "0". The tab entries keep the flags
        // set by setSelectOther and setFirst.
        if (category_id.equals("0")) {
            list.get(0).setIsSelect(true);
        } else {
            list.get(0).setIsSelect(false);
        }
        list.addAll(tabTypes);
        // Four columns, arranged vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        reviewType.setLayoutManager(gridLayoutManager);
        reviewType.setAdapter(adapterDialogType);
        adapterDialogType.setNewData(list);
        adapterDialogType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                typePopupWindow.dismiss();
            }
        });
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        Rect rect = new Rect();
        llTitle.getGlobalVisibleRect(rect);
        // x is 0 and y is one pixel below the bottom of the global visible rect of llTitle.
        // Example: if that bottom is 200, the popup's top sits at 201.
        typePopupWindow.showAtLocation((View) llTitle.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        // viewbg becomes visible when the popup opens and hides again here on any dismissal.
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Load-more listener of the two-column grid adapter.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            Logger.e("kkkkkkkk", "ddddddd== " + page);
            // Example: page "2" becomes "3". Since page is then not "1", getListNet keeps the
            // current items and the reply is appended.
            int i = Integer.parseInt(page);
            i++;
            page = "" + i;
            Logger.e("kkkkkkkk", "ddddddd 2== " + page);
            getListNet(false);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        int i = Integer.parseInt(page);
        i++;
        page = "" + i;
        getListNet(false);
    }
}
