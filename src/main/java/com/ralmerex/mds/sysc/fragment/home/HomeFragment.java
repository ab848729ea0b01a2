/*
 * Builds the home screen as one RecyclerView whose VirtualLayoutManager stacks section adapters
 * through a DelegateAdapter: banner, category buttons, a category grid, a help card, a notice
 * marquee, recommendation tiles, a featured block and a paged goods list. shuaxin fires five
 * requests, each tagged with a sort number, and httpResponse routes every reply by that number to
 * the matching section. The banner, marquee, tile and help images are captured when their section
 * is first bound, and the response handlers then write into those views. Paging shares the page
 * field with the load-more wrapper, and scrolling fades the top bar.
 */
package com.ralmerex.mds.sysc.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.baoyz.widget.PullRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.HomeJDActivity;
import com.ralmerex.mds.sysc.activity.HomeTypeAllActivity;
import com.ralmerex.mds.sysc.activity.SearchActivity;
import com.ralmerex.mds.sysc.activity.SearchResultActivity;
import com.ralmerex.mds.sysc.activity.VideoListActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.activity.user.KFActivity;
import com.ralmerex.mds.sysc.activity.user.LoginNewActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.adapter.BaseDelegateAdapter2;
import com.ralmerex.mds.sysc.adapter.BaseQuickAdapter;
import com.ralmerex.mds.sysc.adapter.ImageHolder;
import com.ralmerex.mds.sysc.base.BaseDelegateAdapter;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.HomeBanner;
import com.ralmerex.mds.sysc.bean.HomeCateBean;
import com.ralmerex.mds.sysc.bean.HomeTJBean;
import com.ralmerex.mds.sysc.bean.HomeTypeBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.bean.NoticeBean;
import com.ralmerex.mds.sysc.bean.NtBean;
import com.ralmerex.mds.sysc.dialog.WifiDialog;
import com.ralmerex.mds.sysc.fragment.HomePageFragment;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.self.SelfGoodsActivity;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.NetworkUtils;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.view.MyMarqueeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements
        PullRefreshLayout.OnRefreshListener,
        HttpRxListener,
        LoadMoreAdapter.OnLoadMoreListener {

    /**
     * Assigned on the first bind of bannerAdapter and null before that, which is why the lifecycle
     * methods check it before starting or stopping the auto-turn.
     */
    public ConvenientBanner banner;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    //------------------类型类型起始标识------------------
    int BANNER_VIEW_TYPE = 1;//banner类型
    /**
     * View type numbers handed to each section adapter. Because the DelegateAdapter is built with
     * consistent item types, these values are used as the real view types, so each section needs
     * its own number to avoid sharing recycled views with another section.
     */
    int VIEW_TYPE = 2;//类型
    int MENU_VIEW_TYPE = 3;//menu分类
    int MENU_NOOB_TYPE = 4;//menu类型
    int MENU_NOTICE_TYPE = 5;//menu类型
    int TJ_VIEW_TYPE = 6;// 推荐商品类型
    int JX_VIEW_TYPE = 7;//  精选类型
    int GRID_VIEW_TYPE = 8;// 列表类型
    //------------------类型类型结束标识------------------
    private DelegateAdapter delegateAdapter;
    /**
     * The position of each adapter in this list sets the order of the sections on screen, from top
     * to bottom.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * 首页商品列表
     */
    BaseQuickAdapter<HomeTypeListBean.ResultBean> goodAdapter;
    /**
     * 头部
     */
    BaseDelegateAdapter bannerAdapter;
    /**
     * Field initializers run in textual order, so VIEW_TYPE already holds 2 when this one-item
     * section is created, before initData runs.
     */
    BaseDelegateAdapter typeAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(),
            R.layout.home_type, 1, VIEW_TYPE) {
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            RadioGroup rgroup = holder.getView(R.id.radioGroup);
            // The listener is set again on every bind, so a rebound row always has a handler that
            // reaches the current fragment.
            rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    switch (checkedId) {
                        // Each case unchecks its own button before leaving the screen, so the row
                        // shows no selection on return. The three store buttons open
                        // HomeTypeAllActivity with goods_type "3", "2" or "1", and the KF button
                        // opens KFActivity instead.
                        case R.id.btnJD:
                            ((RadioButton) holder.getView(R.id.btnJD)).setChecked(false);
                            startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                    .putExtra("goods_type", "3"));
                            break;
                        case R.id.btnKF:
                            ((RadioButton) holder.getView(R.id.btnKF)).setChecked(false);
                            openActivity(KFActivity.class);
                            break;
                        case R.id.btnPDD:
                            ((RadioButton) holder.getView(R.id.btnPDD)).setChecked(false);
                            startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                    .putExtra("goods_type", "2"));
                            break;
                        case R.id.btnTB:
                            ((RadioButton) holder.getView(R.id.btnTB)).setChecked(false);
                            startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                    .putExtra("goods_type", "1"));
                            break;
                    }
                }
            });
        }
    };
    /**
     * 分类 网络列表
     */
    BaseDelegateAdapter2<HomeCateBean.ResultBean> cateAdapter;
    BaseDelegateAdapter2<HomeTypeBean.ResultBean> menuAdapter;

    BaseDelegateAdapter noobAdapter;
    BaseDelegateAdapter notAdapter;
    /**
     * 公告适配器
     */
    BaseDelegateAdapter2<NoticeBean.ResultBean> noticeAdapter;
    BaseDelegateAdapter tjAdapter;
    BaseDelegateAdapter jxAdapter;
    @BindView(R.id.review)
    RecyclerView review;
    /**
     * One-based page index of the goods list. Refresh and shuaxin reset it to 1, onLoadMore
     * increments it, and setDataList reads it to choose between replacing and appending the list.
     */
    int page = 1;

    // 分类
    private List<HomeCateBean.ResultBean> listCate = new ArrayList<>();
    private List<NoticeBean.ResultBean> noticebean1 = new ArrayList<NoticeBean.ResultBean>();
    /**
     * Buffer reused for the marquee text; it is cleared before each fill so old notices never mix
     * with new ones.
     */
    List<String> notices = new ArrayList<>();
    @BindView(R.id.floBtn)
    ImageView floBtn;

    // 公告
    private MyMarqueeView marqueeView;
    /**
     * Help-card image, captured on the first bind of noobAdapter. setTJData loads the last
     * recommendation entry's banner into it.
     */
    ImageView img;
    // 默认链接
    String jdUrl = "http://union-click.jd.com/jdc?d=naI2ho";

    @Override
    public View initView() {
        // Inflated with a null parent; the framework attaches the returned view as the fragment's
        // root.
        return View.inflate(getActivity(), R.layout.fragment_home, null);
    }

    @Override
    public void initData() {
        //Smartisan
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        // This fragment's onRefresh resets paging and reloads every section.
        pullRefreshLayout.setOnRefreshListener(this);
        Logger.e("dcccccccc", "ssssssss == " + NetworkUtils.isNetAvailable(getContext()));

        // initRcy must run first, because every response handler writes into adapters and views
        // that it creates.
        initRcy();
        shuaxin();
    }

    /**
     * Rebuilt on each tile bind in the fixed order oneIv, twoIv, threeIv, fourIv. setTJData
     * indexes it by result position and takes its length as the maximum tile count.
     */
    ImageView[] imageViews;
    /**
     * Started in onViewCreated only when it is non-null.
     */
    AnimationDrawable rocketAnimation;

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            // Restarts the banner's auto-turn with a 4000 ms interval whenever the fragment
            // resumes.
            banner.startTurning(4000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    // 精选
    private void initJX() {
        // Single-item section with a fixed layout; the bind adds nothing to the base binding.
        jxAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.activity_jx, 1, JX_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
    }

    /**
     * Forwards the banner's scroll position and offset to the parent fragment so it can change its
     * background while pages slide. The parent must be a HomePageFragment, or the cast fails.
     */
    private ViewPager.OnPageChangeListener listenerBanner = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            HomePageFragment parentFragment = (HomePageFragment) getParentFragment();
            parentFragment.setBg(position, positionOffset);
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    // 商圈推荐
    private List<HomeTJBean.ResultBean> resultTJ = new ArrayList<>();

    /**
     * Callback for the Kepler login. On success it opens jdUrl in the Kepler web view with empty
     * attach parameters. On failure it only logs the error code.
     */
    LoginListener mLoginListener = new LoginListener() {
        @Override
        public void authSuccess(Object token) {
            KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

            try {
                KeplerApiManager.getWebViewService().openJDUrlWebViewPage(
                        jdUrl,
                        mKeplerAttachParameter);
            } catch (KeplerBufferOverflowException e) {
                e.printStackTrace();
                Logger.e("fffffff", "KeplerBufferOverflowException == $e");
            }
            Logger.e("fffffff", "app mLoginListener" + token);
        }

        @Override
        public void authFailed(int errorCode) {
            Logger.e("fffffff", "app authFailed" + errorCode);
            switch (errorCode) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
            }
        }
    };


    /**
     * Builds the recommendation tile block, one item laid out in a single linear section.
     */
    private void initTJ() {
        tjAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(), R.layout.home_tj_type_1, 1, TJ_VIEW_TYPE) {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Each tile view is captured only once, on the first bind, so later binds keep
                // using the first references that setTJData loads images into.
                if (oneIv == null) {
                    oneIv = holder.getView(R.id.oneIv);
                }
                if (twoIv == null) {
                    twoIv = holder.getView(R.id.twoIv);
                }
                if (threeIv == null) {
                    threeIv = holder.getView(R.id.threeIv);
                }
                if (fourIv == null) {
                    fourIv = holder.getView(R.id.fuorIv);
                }

                imageViews = new ImageView[]{oneIv, twoIv, threeIv, fourIv};
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            // The first three taps read resultTJ at indices 0, 1 and 2. If fewer
                            // entries have arrived, get throws. The third tile also passes
                            // goods_type "1", while the fourth opens the video list without any
                            // data.
                            case R.id.relOne:
                                HomeTJBean.ResultBean resultBean = resultTJ.get(0);
                                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                        .putExtra("url", "http://www.mall.example" + resultBean.getUrl())
                                        .putExtra("keyword", resultBean.getSlide_name())
                                );
                                break;
                            case R.id.relTJTwo:
                                HomeTJBean.ResultBean bean1 = resultTJ.get(1);
                                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                        .putExtra("url", "http://www.mall.example" + bean1.getUrl())
                                        .putExtra("keyword", bean1.getSlide_name())
                                );
                                break;
                            case R.id.threeIv:
                                HomeTJBean.ResultBean bean = resultTJ.get(2);
                                startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                        .putExtra("url", "http://www.mall.example" + bean.getUrl())
                                        .putExtra("keyword", bean.getSlide_name())
                                        .putExtra("goods_type", "1")
                                );
                                break;
                            case R.id.fuorIv:
                                openActivity(VideoListActivity.class);
                                break;
                        }
                    }
                };
                // Sizes the block to the full screen width at a 0.6 height ratio; with a width of
                // 1080 px it becomes 1080 × 648.
                holder.getView(R.id.all).getLayoutParams().width = MyApp.width;
                holder.getView(R.id.all).getLayoutParams().height = (int) (MyApp.width * 0.6);
                holder.getView(R.id.relOne).setOnClickListener(listener);
                holder.getView(R.id.relTJTwo).setOnClickListener(listener);
                holder.getView(R.id.threeIv).setOnClickListener(listener);
                holder.getView(R.id.fuorIv).setOnClickListener(listener);
            }
        };
    }

    /**
     * Tagged with sort 4, so httpResponse hands the reply to setTJData.
     */
    private void getTJNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTJBean> tjNet = RtRxOkHttp.getApiService().getTJNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), tjNet, this, 4);

    }


    /**
     * 新手帮助
     */
    private void initNoob() {
        // Help card. Tapping its container opens SelfGoodsActivity.
        noobAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(),
                R.layout.home_noob, 1, MENU_NOOB_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.noob_all:
                                startActivity(new Intent(getContext(), SelfGoodsActivity.class));
                                break;
                        }
                    }
                };
                // Captured once, so setTJData always loads into the first bound image.
                if (img == null) {
                    img = holder.getView(R.id.newer_off);
                }

                holder.getView(R.id.noob_all).setOnClickListener(listener);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the animation only when one has already been assigned.
        if (rocketAnimation != null) {
            rocketAnimation.start();
        }

    }

    /**
     * 公告功能
     */
    private void initNotice() {
        // Notice section. Its bind only looks up the marquee view used by the notice response.
        notAdapter = new BaseDelegateAdapter(MyApp.context, new LinearLayoutHelper(),
                R.layout.home_notice, 1, MENU_NOTICE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                super.onBindViewHolder(holder, position);
                // Looked up from the fragment's root view, not from the holder, and only while no
                // reference is held yet.
                if (marqueeView == null) {
                    marqueeView = getView().findViewById(R.id.marqueeView);
                }
            }
        };

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops the banner's auto-turn while the fragment is hidden and restarts it at 4000 ms
        // when the fragment is shown again.
        if (hidden) {
            if (banner != null) {
                banner.stopTurning();
            }
        } else {
            if (banner != null) {
                banner.startTurning(4000);
            }
        }
    }

    /**
     * Creates the layout manager, the scroll effects and every section adapter, then chains them
     * into the delegate adapter wrapped for load-more.
     */
    private void initRcy() {
        adapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        review.setLayoutManager(layoutManager);

        review.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button appears once the list has scrolled more than 1000 px from
                // its start.
                if (layoutManager.getOffsetToStart() > 1000) {
                    floBtn.setVisibility(View.VISIBLE);
                } else {
                    floBtn.setVisibility(View.GONE);
                }
                // 顶部栏背景随滑动距离渐变
                if (layoutManager.getOffsetToStart() < 800) {
                    // Maps 0 to 800 px of scroll onto a blend from transparent to bg_main; at 400
                    // px the fraction is 0.5, so the top bar is half tinted.
                    float fraction = layoutManager.getOffsetToStart() / 800F;
                    // Any exception while blending is logged, and the bar keeps its previous
                    // color.
                    try {
                        llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                                ContextCompat.getColor(getContext(), R.color.bg_main), fraction));
                    } catch (Exception e) {
                        Logger.e("fffffffffff", "Exception == " + e);
                    }
                } else {
                    // Beyond 800 px the bar stays fully opaque bg_main.
                    llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT,
                            ContextCompat.getColor(getContext(), R.color.bg_main), 1.0f));
                }
            }
        });


        bannerAdapter = new BaseDelegateAdapter(MyApp.context,
                new LinearLayoutHelper(), R.layout.home_banner, 1, BANNER_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only the first bind captures the banner, sizes it to half the screen width in
                // height (1080 → 540 px) and starts turning, so later rebinds do not start the
                // timer again.
                if (banner == null) {
                    banner = holder.getView(R.id.banner);
                    int width = MyApp.width;
                    banner.getLayoutParams().width = width;
                    banner.getLayoutParams().height = (int) (width * 0.5);

                    banner.startTurning(4000);
                    banner.setOnPageChangeListener(listenerBanner);
                }
            }
        };


        // Four-column grid that starts with zero items and is filled by setNewData when the
        // category reply arrives.
        cateAdapter = new BaseDelegateAdapter2<HomeCateBean.ResultBean>(getActivity(),
                new GridLayoutHelper(4), R.layout.home_menu_type2, 0, MENU_VIEW_TYPE) {
            @Override
            protected void convert(BaseViewHolder helper, HomeCateBean.ResultBean item, int position) {
                helper.setText(R.id.tvCateName, item.getName());
                helper.setText(R.id.tvFL, item.getContent());
                Picasso.with(getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.ivPic));
                Logger.e("jrq", "------------" + String.valueOf(helper.getView(R.id.ivPic)));
                //"type": 1：跳转到网页 2：跳转到商品列表 3：跳转到activity
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item's type picks the target: "1" opens a web page, "2" opens a
                        // goods list and "3" opens an activity found by class name.
                        switch (item.getType()) {
                            case "1":
                                WebActivity.openMain(getContext(), item.getName(), item.getUrl());
                                break;
                            case "2":
                                // For type "2", ad_id chooses the screen and its goods_type; any
                                // other non-null id falls back to a search result built from the
                                // item's url. A null ad_id makes the tap do nothing.
                                if (item.getAd_id() != null) {
                                    if (item.getAd_id().equals("55")) {
                                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                                .putExtra("keyword", item.getName())
                                                .putExtra("goods_type", "1"));
                                    } else if (item.getAd_id().equals("57")) {
                                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                                .putExtra("keyword", item.getName())
                                                .putExtra("goods_type", "4"));
                                    } else if (item.getAd_id().equals("58")) {
                                        startActivity(new Intent(getActivity(), HomeJDActivity.class)
                                                .putExtra("keyword", item.getName())
                                                .putExtra("goods_type", "5"));
                                    } else if (item.getAd_id().equals("56")) {
                                        startActivity(new Intent(getActivity(), HomeTypeAllActivity.class)
                                                .putExtra("keyword", item.getName())
                                                .putExtra("goods_type", "2"));
                                    }else{
                                        startActivity(new Intent(getActivity(), SearchResultActivity.class)
                                                .putExtra("url", "http://www.mall.example" + item.getUrl())
                                                .putExtra("keyword",item.getName())
                                                .putExtra("goods_type", "1")
                                        );
                                    }
                                }
                                break;
                            case "3":
                                try {
                                    // The class name is the package name plus "." plus the item's
                                    // url. If no such class exists, the error is logged and
                                    // nothing opens.
                                    startActivity(new Intent(getContext(), Class.forName(getActivity().getPackageName() +
                                            "." + item.getUrl())));
                                } catch (ClassNotFoundException e) {
                                    Logger.e("dddddddd", "ClassNotFoundException == " + e);
                                    e.printStackTrace();
                                }
                                break;

                        }
                    }
                });
            }
        };

        // These sections must exist before they are added to the adapter list below.
        initTJ();
        initNotice();
        initNoob();
        initJX();
        // 创建自己的缓存池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        review.setRecycledViewPool(viewPool);
        // Allows up to 30 recycled views of type 0 in this pool, which is shared with the
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 30);
        // Passing true makes the sub adapters' own view types the real item types, which the
        // distinct section constants above rely on.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        review.setAdapter(delegateAdapter);
        // Goods list adapter, built with GRID_VIEW_TYPE.
        goodAdapter = AdapterUtil.getHomeListData(getActivity(), GRID_VIEW_TYPE);

        // Fixed indices keep the header sections in order. The goods list is appended last, so it
        // follows every header and the load-more footer sits under it.
        adapters.add(0, bannerAdapter);
        adapters.add(1, typeAdapter);
        adapters.add(2, cateAdapter);
        adapters.add(3, noobAdapter);
        adapters.add(4, notAdapter);
        adapters.add(5, tjAdapter);
        adapters.add(6, jxAdapter);

        adapters.add(goodAdapter);


        delegateAdapter.setAdapters(adapters);

        // The wrapper wraps delegateAdapter and attaches itself to review. It shows a no-more
        // footer once loading is disabled and calls onLoadMore when the end is reached.
        loadMoreWrapper = LoadMoreWrapper.with(delegateAdapter).
                setShowNoMoreEnabled(true)
                .setListener(this).into(review);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts at the first page.
        page = 1;
        shuaxin();
    }

    /**
     * 加载更多包装适配器
     */
    private LoadMoreAdapter loadMoreWrapper;


    /**
     * Tagged with sort 2, so httpResponse fills the category grid with the reply.
     */
    private void getCateNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeCateBean> cateNet = RtRxOkHttp.getApiService().getHomeCateNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), cateNet, this, 2);
    }

    /**
     * 公告网络数据
     */
    private void getNoticeNet() {
        // Tagged with sort 5, so httpResponse fills the marquee with the reply.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<NtBean> noticeNet = RtRxOkHttp.getApiService().getNoticeNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), noticeNet, this, 5);
    }

    // 广告

    private void getBannerNet() {
        // Tagged with sort 1, so httpResponse hands the reply to setBannerData.
        BaseParameter hashMap = BaseParameter.getHashMap();

        Observable<HomeBanner> homeBannerNet = RtRxOkHttp.getApiService().getHomeBannerNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeBannerNet, this, 1);
    }

    /**
     * 首页商品列表获取
     */
    private void getHomeListNet() {
        // Tagged with sort 3. The reply goes to setDataList, or to the end-of-list handling when
        // the code is not 200.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> goodsAllListNet = RtRxOkHttp.getApiService().getGoodsAllListNet(hashMap);

        // The page number, a goods_type of 0 and the stored token are added to the same parameter
        // map that was passed to the API call.
        hashMap.put("page", page + "");
        hashMap.put("goods_type", "0");// 默认是0
        hashMap.put("token", SPUtils.getToken());

        RtRxOkHttp.getInstance().createRtRx(getActivity(), goodsAllListNet, this, 3);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Reloads every section. The spinner is stopped at once instead of waiting for the replies.
     */
    void shuaxin() {
        pullRefreshLayout.setRefreshing(false);
        // page is reset before the list request so a reload always fetches the first page.
        if (NetworkUtils.isNetAvailable(getContext())) {
            page = 1;

            //加载头部数据

            getBannerNet();//轮播图
            getCateNet();//banner下的分类
            getTJNet();//推荐流量
            getNoticeNet();// 公告通知
            getHomeListNet();//列表
        } else {
            // Without network, a dialog is shown instead, and its retry reloads.
            noNet();
        }
    }

    public void noNet() {
        // The retry clears the goods list and sends all five requests again without checking the
        // network a second time.
        WifiDialog dialog = new WifiDialog(getContext(), new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
                page = 1;
                goodAdapter.setNull();
                getBannerNet();
                getCateNet();
                getTJNet();
                getNoticeNet();
                getHomeListNet();
            }
        });
        dialog.show();
    }

    /**
     * 网络请求返回
     *
     * @param isSuccess
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests are ignored. A reply code other than 200 is ignored too, except for the
        // goods list, which then ends paging.
        if (isSuccess) {

            switch (sort) {
                case 1://轮盘广告图
                    HomeBanner bannerInfo = (HomeBanner) info;
                    if (bannerInfo.getCode() == 200) {
                        setBannerData(bannerInfo);
                    }
                    break;
                case 2://分类列表
                    HomeCateBean homeCateBean = (HomeCateBean) info;
                    if (homeCateBean.getCode() == 200) {
                        listCate.clear();
                        // Exactly eight categories are shown. Ten results keep the first eight,
                        // which fill two grid rows of four. Fewer than eight leave the grid empty.
                        if (homeCateBean.getResult().size() >= 8) {
                            for (int i = 0; i < 8; i++) {
                                listCate.add(homeCateBean.getResult().get(i));
                            }
                        }
                        cateAdapter.setNewData(listCate);

                    }
                    break;
                case 3://普通列表
                    // The spinner is only touched for the first page, since later pages come from
                    // load-more.
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    HomeTypeListBean typeListBean = (HomeTypeListBean) info;
                    if (typeListBean.getCode() == 200) {
                        setDataList(typeListBean.getResult());
                    } else {
                        // On a bad code the first page is emptied, and load-more is ended and
                        // re-enabled so the footer refreshes.
                        if (page == 1) {
                            goodAdapter.setNull();
                        }
                        goodAdapter.loadMoreEnd();//结束加载更多
                        loadMoreWrapper.setLoadMoreEnabled(true);
                        //更新loadmorewrapper适配器
                        loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();

                    }

                    break;
                case 4:
                    HomeTJBean tjInfo = (HomeTJBean) info;

                    if (tjInfo.getCode() == 200) {
                        setTJData(tjInfo.getResult());
                    }
                    break;

                case 5://公告
                    // The marquee is looked up again from the root view each time, so the reply
                    // does not depend on the notice section having been bound.
                    marqueeView = getView().findViewById(R.id.marqueeView);

                    NtBean noticeBean = (NtBean) info;
                    if (noticeBean.getCode() == 200) {
                        notices.clear();
                        // Each returned string becomes one marquee line, replacing the previous
                        // lines.
                        for (String notice : noticeBean.getResult()) {
                            notices.add(notice);
                        }
                        marqueeView.startWithList(notices);
                        //设置动画
                        marqueeView.startWithList(notices, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    }

                    break;
            }
        }
    }

    /**
     * Tile images, captured lazily in the tile bind and then loaded by setTJData.
     */
    private SimpleDraweeView oneIv;
    private SimpleDraweeView twoIv;
    private SimpleDraweeView threeIv;
    private SimpleDraweeView fourIv;


    /**
     * Fills at most imageViews.length tiles. With six results, four tiles are filled and the help
     * image gets result 5; with three results, tiles 0 to 2 are filled and the help image also
     * gets result 2. resultTJ keeps only the entries shown, which the tile clicks index.
     */
    private void setTJData(List<HomeTJBean.ResultBean> result) {
        resultTJ.clear();
        int num;
        if (result.size() < imageViews.length) {
            num = result.size();
        } else {
            num = imageViews.length;
        }
        if (!result.isEmpty()) {
            Picasso.with(getContext()).load(result.get(result.size() - 1).getBanner()).into(img);
        }

        for (int i = 0; i < num; i++) {
            HomeTJBean.ResultBean resultBean = result.get(i);

            Logger.e("fffffffff", "ggggg " + result.get(i).getBanner());
            Picasso.with(getContext())
                    .load(result.get(i).getBanner())
                    .into(imageViews[i]);

            resultTJ.add(resultBean);
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. A page of fewer than ten items is
     * taken as the last, so seven items end paging, while ten or more keep load-more enabled.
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
                //更新loadmorewrapper适配器
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }
    }


    /**
     * 首页主动广告
     *
     * @param bannerInfo
     */
    private void setBannerData(final HomeBanner bannerInfo) {

        // Builds the banner pages from getData with ImageHolder, shows normal and pressed dot
        // indicators and centers them.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolder();
            }
        }, bannerInfo.getData()).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position indexes the same list the pages were built from.
                HomeBanner.DataBean item = bannerInfo.getData().get(position);
                switch (item.getType()) {
                    case "1":
                        WebActivity.openMain(getContext(), item.getSlide_name(), item.getUrl());
                        break;
                    case "2":
                        startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("url", "http://www.mall.example" + item.getUrl()).putExtra("keyword", item.getSlide_name())
                                .putExtra("goods_type", "1"));
                        break;
                    case "3":
                        // Type "3" requires login, and the class is looked up as the package name
                        // plus ".activity." plus the url. A user who is not logged in goes to
                        // LoginNewActivity instead.
                        if (SPUtils.isLogin()) {
                            try {
                                startActivity(new Intent(getContext(), Class.forName(getContext().getPackageName() + ".activity." + item.getUrl())));
                            } catch (ClassNotFoundException e) {
                                Logger.e("dddddddd", "ClassNotFoundException == $e");
                                e.printStackTrace();
                            }
                        } else {
                            startActivity(new Intent(getContext(), LoginNewActivity.class));
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
        // When load-more is enabled, the next page is requested. Otherwise the list is only
        // redrawn so the footer shows its current state.
        if (enabled.getLoadMoreEnabled()) {
            page++;
            getHomeListNet();
        } else {
            if (loadMoreWrapper != null) {
                loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Disables load-more, makes sure the no-more footer is shown and redraws so it appears at
     * once.
     */
    public void noMoreData() {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setLoadMoreEnabled(false);
            if (!loadMoreWrapper.getShowNoMoreEnabled()) {
                loadMoreWrapper.setShowNoMoreEnabled(true);
            }
            loadMoreWrapper.getOriginalAdapter().notifyDataSetChanged();
        }
    }


    /**
     * Search opens SearchActivity. The floating button hides itself and jumps the list to its
     * first item.
     */
    @OnClick({R.id.floBtn, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                openActivity(SearchActivity.class);
                break;
            case R.id.floBtn:
                floBtn.setVisibility(View.GONE);
                review.scrollToPosition(0);
                break;
        }
    }


    /**
     * Top bar whose background the scroll listener blends by scroll distance.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Resumes the marquee when the fragment starts, if it has already been found.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (marqueeView!=null){
             marqueeView.startFlipping();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView!=null){
             marqueeView.stopFlipping();
        }

    }

}
