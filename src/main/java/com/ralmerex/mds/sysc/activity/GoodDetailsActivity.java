/*
 * Shows one product's detail page, filled either from a list bean passed in the launching intent
 * or from a detail request (sort 1), while a related-goods request (sort 2) runs in both cases.
 * Network replies come back through httpResponse, which hands the detail to setViewData and the
 * related list to the adapter. The buy and coupon clicks go through setBuyClick, which sets the
 * luck flag; the next onResume clears the loading state and, if the flag is set, opens the
 * turntable screen. Share popup callbacks send shareUrl, built when the product data is applied.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.user.ShareActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.adapter.GoodImageHolder;
import com.ralmerex.mds.sysc.award.SudokuTurnTableActivity;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.BaseView;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.GoodDetailBean;
import com.ralmerex.mds.sysc.bean.GoodLikeListBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.dialog.ShareUrlPopupwindow;
import com.ralmerex.mds.sysc.https.CPresenter;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.listener.TaoGoodsLitener;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.NoLinearManager;
import com.ralmerex.mds.sysc.utils.QQShare;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.ToastUtils;
import com.ralmerex.mds.sysc.utils.WXShare;
import com.ralmerex.mds.sysc.view.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fanli.ccy.alibaic.AliManage;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GoodDetailsActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {
    /**
     * Base key for every intent extra: the bare key carries num_iid, and the suffixes "1", "2" and
     * "6" carry title, goods_type and the list bean; both openMain overloads and initView must use
     * the same keys.
     */
    private static final String POSITION = "GoodDetailsActivity";
    /**
     * Non-null only when started through the bean overload of openMain; initData then skips the
     * detail request and fills the page from this bean.
     */
    HomeTypeListBean.ResultBean bean;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.recycPic)
    RecyclerView recycPic;
    @BindView(R.id.recycLike)
    RecyclerView recycLike;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvSharePrice)
    TextView tvSharePrice;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.viewState)
    View viewState;
    @BindView(R.id.picLinear)
    LinearLayout picLinear;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;
    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_sharezhuan)
    TextView tv_sharezhuan;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;
    @BindView(R.id.tv_datatime)
    TextView tv_datatime;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_xl)
    TextView tv_xl;

    /**
     * Related-goods list; its data is replaced as a whole by the sort 2 response.
     */
    private BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Only its item count is read here, for logging; the detail images themselves are added as
     * ImageViews to picLinear.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;
    /**
     * One-based index of the visible banner page; together with bannerNum it forms the "n/m" text
     * in tvState.
     */
    private int selectNum = 1;
    private int bannerNum = 1;
    private String num_iid;
    private String title;
    private String goods_type;
    /**
     * Product data passed to ShareActivity. In the bean path it is built in initView from a subset
     * of the bean's fields; in the network path it stays null until a sort 1 response with code
     * 200 replaces it.
     */
    private GoodDetailBean.ResultBean infos;
    private ShareUrlPopupwindow mPopupwindow;

    /**
     * Empty until setViewData or setTaobaoData runs; the buy flow opens this URL after the coupon
     * request succeeds.
     */
    private String coupon_url = "";
    private String userID = "";
    /**
     * Null until the product data has been applied; each share callback passes it on as it stands.
     */
    private String shareUrl;
    /**
     * Image list for the Qzone share; initData adds the single logo URL.
     */
    private ArrayList<String> listShare = new ArrayList<>();
    String shareTitle = "示例商店";
    String shareSummary = "";
    String pic_url = "";
    String coupon_money = "";

    /**
     * Launches the network path; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
     * screen. goods_type decides the buy flow and which rows are shown.
     */
    public static void openMain(Context context, String title, String num_iid,String goods_type) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra(POSITION, num_iid);
        intent.putExtra(POSITION + "1", title);
        intent.putExtra(POSITION + "2", goods_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launches the bean path; the bean must be Serializable, because initView reads it back with
     * getSerializableExtra.
     */
    public static void openMain(Context context, HomeTypeListBean.ResultBean info) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra(POSITION + "6", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods);
        // A bean extra takes precedence over the id extras; in that path goods_type is forced to
        // "1". Both paths share with the user's id.
        bean = (HomeTypeListBean.ResultBean) getIntent().getSerializableExtra(POSITION + "6");
        if (bean != null) {
            num_iid = bean.getNum_iid();
            title = bean.getTitle();
            goods_type = "1";
            // Copying the bean into infos gives ShareActivity data in this path, which never gets
            // a detail response; the bean's small_images list becomes pict_url.
            infos = new GoodDetailBean.ResultBean();
            infos.setPict_url(bean.getSmall_images());
            infos.setUser_type(bean.getUser_type());
            infos.setFanli_money(bean.getFanli_money());
            infos.setTitle(bean.getTitle());
            infos.setCoupon_price(bean.getCoupon_price());
            infos.setCoupon_money(bean.getCoupon_money());
            infos.setReserve_price(bean.getReserve_price());
            infos.setNum_iid(bean.getNum_iid());
            infos.setCoupon_click_url(bean.getCoupon_click_url());
        } else {
            num_iid = getIntent().getStringExtra(POSITION);
            title = getIntent().getStringExtra(POSITION + "1");
            goods_type = getIntent().getStringExtra(POSITION + "2");
        }
        userID = SPUtils.getID();
        // The activity is both context and click listener, so the popup's choices call weixin, qq,
        // wb, zone and pengyou below.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
    }

    @Override
    public void initData() {
        listShare.add("http://www.mall.example/public/logo.png");
        setParam();
        initRcy();
        initRcyPic();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager reports a zero-based position; for example, position 2 of 5 pages
                // shows "3/5".
                selectNum = position + 1;
                tvState.setText(selectNum + "/" + bannerNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only the network path fetches details; the bean path fills the views at once, with no
        // loading indicator.
        if (bean == null) {
            getDesNet();
        } else
            setTaobaoData(bean);
        getLikeNet();
        scrollView.setListenter(new MyScrollView.OnScrollListenter() {
            @Override
            public void onScrollY(int scrollY) {
                // Fades the status bar view from transparent to black6 over the first 300 pixels
                // of scroll; for example, scrollY 150 gives alpha 0.5, a half blend. At 300 or
                // more the colour is fully opaque.
                if (scrollY < 300) {
//                    计算百分比
                    float alpha = (float) scrollY / 300;
                    try {
                        viewState.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                                ContextCompat.getColor(GoodDetailsActivity.this, R.color.black6), alpha));
                    } catch (Exception e) {

                    }
                } else {
                    viewState.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                            ContextCompat.getColor(GoodDetailsActivity.this, R.color.black6), 1));
                }
            }
        });

    }

    //    设置数据
    private void setViewData(GoodDetailBean.ResultBean info) {
        coupon_url = info.getCoupon_click_url();
        // Uses the activity's goods_type from the intent, not info's own goods type.
        shareUrl = "http://www.mall.example/App/team/share?num_iid=" + info.getNum_iid() + "&id=" +
                userID + "&goods_type=" + goods_type;

        shareSummary = info.getTitle();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText(info.getReserve_price() + "");
        tv1.setText(info.getCoupon_price() + "");
        // The strike-through stays on tvPrice, even when the switch below rewrites its text as a
        // labelled price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线

        setBannerData(info.getPict_url());
        // Needs at least one picture; the first becomes pic_url, which is sent with the coupon
        // request in the buy flow.
        pic_url =  info.getPict_url().get(0);
        tv_xl.setText("销量:" + info.getMonth_sales());
        //设置优惠券为0的时候不显示
        if (info.getCoupon_money().equals("0")) {
            rlQuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        coupon_money = info.getCoupon_money();
        tv_yhq.setText(info.getCoupon_money() + "");
        tv_datatime.setText("使用期限:" + info.getCoupon_time());

        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());
        tv_dz.setText(info.getProvcity() + "");
        tv_sharezhuan.setText("分享赚: " + info.getFanli_money() + "元");
        // Types "1" and "2" set tv_dz's visibility; any other type keeps whatever the layout set.
        if (goods_type.equals("2")) {
            tv_dz.setVisibility(View.GONE);
        } else if (goods_type.equals("1")) {
            tv_dz.setVisibility(View.VISIBLE);

        }

        Logger.e("fffffffff", "adapterPic ==" + adapterPic.getItemCount());
        Logger.e("fffffffff", "info.getSmall_images() ==" + info.getContont().size());
        // Each content URL gets a new ImageView appended to picLinear, so the images appear in
        // list order below anything added before.
        for (int i = 0; i < info.getContont().size(); i++) {
            ImageView imageView = new ImageView(this);
            Picasso.with(this).load(info.getContont().get(i)).into(imageView);
            picLinear.addView(imageView);
        }

        // The goods type is turned into a string before the switch, so a null becomes "null" and
        // matches no case, which leaves the icon and price labels untouched. Types "2" and "3"
        // label tvOldPrice, while tvPrice keeps the bare reserve price.
        switch (info.getGoods_type() + "") {
            case "1":
                // A type "1" shop whose shop_type is neither "C" nor "B" keeps the default icon
                // and the bare price.
                if (info.getShop().getShop_type().equals("C")) {
                    ivState.setImageResource(R.mipmap.tb21);
                    tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
                } else if (info.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                    tvPrice.setText("天猫价 ￥" + info.getReserve_price());
                }

                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                tvOldPrice.setText("拼多多价 ￥" + info.getReserve_price());
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvOldPrice.setText("京东 ￥" + info.getReserve_price());
                break;
        }
        // The shop block is shown only for type "1"; for any other type its row and divider are
        // hidden.
        if("1".equals(info.getGoods_type())){
            tv_qjd.setText(""+info.getShop().getShop_title());
            tv_qjd1.setText(""+info.getShop().getType());
            if (!TextUtils.isEmpty(info.getShop().getPict_url())){
                Picasso.with(context).load(info.getShop().getPict_url()).into(img_dp);
            }

        } else{
            llShop.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the page from the list bean in initData; goods_type is always "1" here. It always
     * shows tv_dz and hides the shop block, because the list bean carries no shop data.
     */
    private void setTaobaoData(HomeTypeListBean.ResultBean info) {
        coupon_url = info.getCoupon_click_url();
        shareUrl = "http://www.mall.example/App/team/share?num_iid=" + info.getNum_iid() + "&id=" +
                userID + "&goods_type=" + goods_type;

        shareSummary = info.getTitle();
        pic_url = info.getPict_url();
        coupon_money = info.getCoupon_money();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
        tv1.setText(info.getCoupon_price() + "");
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线


        // The list bean has one picture URL, so the banner gets a single page and tvState reads
        // "1/1".
        List<String> list = new ArrayList<>();
        list.add(info.getPict_url());
        ivState.setImageResource(R.mipmap.tb21);

        setBannerData(list);

        tv_xl.setText("销量:" + info.getMonth_sales());

        // Each small image is appended to picLinear, the same way setViewData adds content images.
        for (int i = 0; i < info.getSmall_images().size(); i++) {
            ImageView imageView = new ImageView(this);
            Picasso.with(this).load(info.getSmall_images().get(i)).into(imageView);
            picLinear.addView(imageView);
        }

        Logger.e("fffffffff", "adapterPic ==" + adapterPic.getItemCount());
        Logger.e("fffffffff", "info.getSmall_images() ==" + info.getSmall_images().size());
        //设置优惠券为0的时候不显示
        if (info.getCoupon_money().equals("0")) {
            rlQuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        tv_yhq.setText(info.getCoupon_money() + "");

        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());
        tv_sharezhuan.setText("分享赚: " + info.getFanli_money() + "元");
        tv_dz.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        llShop.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Hands the result to the Tencent SDK before super, so QQ share results are processed; no
        // listener is passed.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //    详情图
    private void initRcyPic() {
        adapterPic = AdapterUtil.getGoodPicListAdapter(this);
        recycPic.setLayoutManager(new LinearLayoutManager(this));
        recycPic.setFocusable(true);
        recycPic.setAdapter(adapterPic);
        recycPic.setNestedScrollingEnabled(false);
    }


    //    获取数据
    private void getDesNet() {
        // The loading indicator started here is dismissed in httpResponse case 1.
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<GoodDetailBean> observable = RtRxOkHttp.getApiService().getGoodsDetailsNet(parameter);
        // The entries go into the same map object that was given to getGoodsDetailsNet just above,
        // and are put before createRtRx runs.
        parameter.put("num_iid", num_iid);
        parameter.put("goods_type", goods_type);
        parameter.put("token", SPUtils.getToken());
        // The last argument, 1, is the sort value that routes the reply to the detail branch of
        // httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    //    获取猜你喜欢
    private void getLikeNet() {
        // Related goods are requested by title, with sort 2 and no loading indicator.
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<GoodLikeListBean> observable = RtRxOkHttp.getApiService().getGoodsLikeListNet(parameter);
        parameter.put("title", title);
        parameter.put("token", SPUtils.getToken());
        // The empty-string prefix turns a missing goods_type into the text "null" rather than a
        // null value.
        parameter.put("goods_type", "" + goods_type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2);
    }

    private void initRcy() {
        // The list is not focusable, which keeps it from taking focus when its data arrives.
        adapter = AdapterUtil.getGoodListAdapter(this);
        recycLike.setLayoutManager(new NoLinearManager(this));
        recycLike.setFocusable(false);
        recycLike.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess)
            switch (sort) {
                case 1:
                    dismissLoading();
                    GoodDetailBean infoDetail = (GoodDetailBean) info;
                    if (infoDetail.getCode() == 200) {
                        // Replacing infos here gives ShareActivity the server's full detail rather
                        // than null.
                        infos = infoDetail.getResult();
                        setViewData(infoDetail.getResult());
                    }
                    break;
                case 2:
                    GoodLikeListBean infoLike = (GoodLikeListBean) info;
                    if (infoLike.getCode() == 200) {
                        adapter.setNewData(infoLike.getResult());
                    }
                    break;
            }
    }

    //    设置轮播图机条目布局特点
    private void setParam() {
        // Makes the banner square, with width and height both set to MyApp.width.
        banner.getLayoutParams().width = MyApp.width;
        banner.getLayoutParams().height = MyApp.width;
    }

    //    设置轮播数据
    private void setBannerData(List<String> url) {
        // selectNum is not reset here, so the label shows the page that was last selected against
        // the new count; a fresh banner with 4 pictures reads "1/4".
        bannerNum = url.size();
        tvState.setText(selectNum + "/" + bannerNum);
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new GoodImageHolder();
                    }
                }, url)//设置小圆点
                .setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                //指示器居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @OnClick({R.id.ivBack, R.id.tvShare, R.id.tvSharePrice, R.id.tvBuy, R.id.rlQuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvShare://自购分享
                // The share popup is anchored to the bottom centre of the root layout llAll.
                mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tvSharePrice://拼券
                Logger.e("jrq", "---info-----" + infos);
                // infos is passed as it stands, together with the intent's goods_type.
                startActivity(new Intent(this, ShareActivity.class).putExtra("info",infos).putExtra("goods_type",goods_type));
                break;
            case R.id.tvBuy://购买
            // The buy button and the coupon row run the same flow; the loading started here is
            // dismissed in onResume, or at once for a type with no buy flow.
            case R.id.rlQuan://优惠券
                showLoading();
                setBuyClick();
                break;
        }
    }

    /**
     * For type "1" a logged-in user triggers the coupon request with title, num_iid, coupon_money
     * and pic_url; if code2 is 200, coupon_url opens through AliManage, and otherwise msg2 is
     * shown as a toast. Type "2" makes the same login check and then calls toPinduoduo. A user who
     * is not logged in goes to tbLogin with coupon_url in both cases.
     */
    private void setBuyClick() {
        // The flag is raised before any branch runs, so the next onResume opens the turntable
        // once; goods types other than "1" and "2" have no buy flow and lower it again.
        luck = 1;
        switch (goods_type) {
            case "1":
                if (AlibcLogin.getInstance().isLogin()) {
                    CPresenter.INSTANCE.getPayQuan(title, num_iid, coupon_money, pic_url, new BaseView<BaseBean>() {
                        @Override
                        public void result(BaseBean bean) {
                            if(bean.getCode2() == 200){
                                AliManage.getInstance(GoodDetailsActivity.this).showUrl(coupon_url, new TaoGoodsLitener());
                            }else{
                                ToastUtils.toast(GoodDetailsActivity.this,bean.getMsg2());
                            }
                        }

                        @Override
                        public void error() {

                        }
                    });
                } else {
                    tbLogin(coupon_url);
                }
                break;
            case "2":
                Logger.e("jrq","--coupon_url--"+coupon_url);
                if (AlibcLogin.getInstance().isLogin()) {
                    toPinduoduo();
                } else {
                    tbLogin(coupon_url);
                }
                break;
            default:
                luck = 0;
                dismissLoading();
                break;
        }
    }

    @Override
    public void finish() {
        saveOrder();
        super.finish();
    }

    /**
     * Sends the same coupon request as the type "1" flow; if code2 is 200, coupon_url opens in
     * WebActivity, and otherwise msg2 is shown as a toast.
     */
    void toPinduoduo() {
        CPresenter.INSTANCE.getPayQuan(title, num_iid, coupon_money, pic_url, new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
                if(bean.getCode2() == 200){
                    WebActivity.openMain(GoodDetailsActivity.this,"拼多多",coupon_url);
                }else{
                    ToastUtils.toast(GoodDetailsActivity.this,bean.getMsg2());
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Set to 1 by setBuyClick and read by the next onResume, so returning from the page opened by
     * the buy flow starts the turntable screen.
     */
    int luck = 0;

    @Override
    protected void onResume() {
        super.onResume();
        dismissLoading();
        if (luck == 1) {
            startActivity(new Intent(this, SudokuTurnTableActivity.class));
        }
        luck = 0;
    }



    @Override
    public void weixin() {
        // Sends shareUrl with the integer 1; pengyou sends the same URL with 0.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // The QQ share uses the fixed logo image, shareTitle and the product title saved in
        // shareSummary.
        QQShare.getInstance(this).onClickShare(shareUrl, "http://www.mall.example/public/logo.png",
                shareTitle, shareSummary);
    }

    @Override
    public void wb() {

    }

    @Override
    public void zone() {
        // The Qzone share sends the image list filled in initData with the same title, summary and
        // URL.
        QQShare.getInstance(this).shareToQzone(shareUrl, listShare, shareTitle, shareSummary);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }
}
