/*
 * Shows a paged feed of posts fetched from the server under two tabs, type "1" and type "2", and
 * turns a post's pictures into images for sharing. getNet sends page, type and platform, and
 * httpResponse hands the result to setDataAll and setDataList, which replace the rows on page 1
 * and append them on later pages; pull-to-refresh and load-more move page. A share click fills
 * listShare from the post and opens the popup, whose choice sets mOption and calls goShares.
 * goShares loads every picture through a target of its own, and on the type "1" tab each arrival
 * fills and snapshots a product card that carries a QR code. Once all loads have ended, createImg
 * writes the bitmaps to external storage and passes their Uris, with the post text, to the WX or
 * QQ helper.
 */
package com.ralmerex.mds.sysc.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.PicBrowseActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.adapter.CircleChildItemAdapter;
import com.ralmerex.mds.sysc.adapter.CircleChildItemAdapter2;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.CircleListBean;
import com.ralmerex.mds.sysc.dialog.LoadDialog;
import com.ralmerex.mds.sysc.dialog.ShareUrlPopupwindow;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.QQShare;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.ralmerex.mds.sysc.utils.WXShare;
import com.ralmerex.mds.sysc.view.MyGridView;
import com.ralmerex.mds.sysc.zxing.encode.EncodingHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Acts as its own refresh listener, HTTP result listener and share popup listener, so all three
 * kinds of callback work on this fragment's fields.
 */
public class CircleFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {


    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rbBK)
    RadioButton rbBK;
    @BindView(R.id.rbXC)
    RadioButton rbXC;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(2131297200)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    Unbinder unbinder;
    @BindView(2131296780)
    PullRefreshLayout pullRefreshLayout;
    /**
     * Page of the feed to request, starting at 1; load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int page = 1;
    private List<String> list = new ArrayList<>();
    /**
     * Feed type sent to the server and read by every row when it is bound: "1" gives product posts
     * with a details link and card-style sharing, and any other value gives plain picture posts.
     * bind and the tab group set it.
     */
    private String type = "1";
    /**
     * Sent as the "plateform" parameter; nothing in this class changes it.
     */
    private String platform = "1";

    /**
     * Name and avatar from the latest successful response; every row shows them as its poster, so
     * setDataAll sets them before the rows are rebound.
     */
    private String share_name = "";
    private String share_avatar = "";
    private String link = "";
    /**
     * Text of the post being shared; share options 2 to 4 pass it along as the caption.
     */
    String copy = "";
    ArrayList<Uri> shareListUri = new ArrayList<>();
    /**
     * Pictures of the post being shared, rebuilt on each share click; goShares starts one image
     * load per entry.
     */
    private List<CircleListBean.ResultBean.DataBean.PictBean> listShare = new ArrayList<>();
    /**
     * Uris of the files written for the current share, cleared at the start of goShares and filled
     * by createImg.
     */
    ArrayList<Uri> shareListUriDay = new ArrayList<>();
    /**
     * Share target picked in the popup: 1 from weixin, 2 from pengyou, 3 from qq and 4 from zone;
     * createImg switches on it.
     */
    private int mOption = 1;
    private LoadDialog dialog;

    private View headView;
    LinearLayout llDes, llType;
    RadioButton btnPDD, btnTB, btnJD;
    RadioGroup radioGroup2;

    SimpleDraweeView sdvBanner;
    private ShareUrlPopupwindow mPopupwindow;
    private int mW;
    private int mH;

    /**
     * Bitmaps waiting to be written for the current share; mTargetDay and viewSaveToImage fill it,
     * and createImg empties it after writing.
     */
    ArrayList<ViewBit> bitList = new ArrayList<>();
    /**
     * File names of every image written by getImageUri; nothing removes entries from it.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Binds one post per row and reads type at bind time, so a tab switch changes how rows bound
     * afterwards look.
     */
    private BaseQuickAdapter<CircleListBean.ResultBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<CircleListBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_cricle) {
        @Override
        protected void convert(BaseViewHolder helper, CircleListBean.ResultBean.DataBean item, int pos) {
            TextView tvDes = helper.getTextView(R.id.tvDes);
            // A recycled row may still hold a single-product post's click; only that case sets it.
            tvDes.setOnClickListener(null);
            // On the product feed, a post with a single product gets a trailing four-character
            // label that opens that product's details; other posts show the intro as it is.
            if ("1".equals(type)) {
                String data = item.getIntro();
                if (item.getPicts().size() == 1) {


                    SpannableString des = new SpannableString(data + "... 查看详情");
                    ForegroundColorSpan linkColor = new ForegroundColorSpan(Color.parseColor("#feb04c"));//设置颜色
                    // The span runs from des.length()-4 to the end, which covers exactly the
                    // four-character label appended above.
                    des.setSpan(linkColor, des.length() - 4, des.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvDes.setText(des);

                    final CircleListBean.ResultBean.DataBean.PictBean pictBean = item.getPicts().get(0);
                    helper.getView(R.id.tvDes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoodDetailsActivity.openMain(mContext, pictBean.getTitle(), pictBean.getNum_iid(), "1");
                        }
                    });
                } else {

                    tvDes.setText(data);
                }

                // The ll1 block is shown only on the product feed.
                helper.getView(R.id.ll1).setVisibility(View.VISIBLE);

            } else {
                helper.getView(R.id.ll1).setVisibility(View.GONE);

                tvDes.setText(item.getIntro());
            }
            helper.setText(R.id.tvTitle, share_name);
            AdapterUtil.setImg(helper.getView(R.id.sdvPic), share_avatar);

            // By default the grid shows the post's pictures; the branches below may swap its
            // adapter or hide it.
            CircleChildItemAdapter picsAdapter = new CircleChildItemAdapter(getActivity(), item.getPicts(), type);
            MyGridView myGridView = helper.getView(R.id.mgv);

            myGridView.setAdapter(picsAdapter);
            // With a single picture, the product feed shows that product's small images in the
            // grid, in two columns when there are exactly four (a 2x2 block). Other feeds hide the
            // grid and show the picture large.
            if (item.getPicts().size() == 1) {
                if ("1".equals(type)) {
                    myGridView.setVisibility(View.VISIBLE);
                    helper.getView(R.id.sdvPic_big).setVisibility(View.GONE);
                    CircleChildItemAdapter2 smallImagesAdapter = new CircleChildItemAdapter2(getActivity(), item.getPicts().get(0).getSmall_images(), type);
                    if (item.getPicts().get(0).getSmall_images().size() == 4) {
                        myGridView.setNumColumns(2);
                    }
                    myGridView.setAdapter(smallImagesAdapter);
                } else {
                    myGridView.setVisibility(View.GONE);
                    helper.getView(R.id.sdvPic_big).setVisibility(View.VISIBLE);
                    // Passes half of MyApp.width, e.g. 540 when the width is 1080.
                    AdapterUtil.setControllerListener(helper.getView(R.id.sdvPic_big), item.getPicts().get(0).getPict_url(), (int) (MyApp.width * 0.5));
                    helper.getView(R.id.sdvPic_big).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CircleListBean.ResultBean.DataBean.PictBean info = item.getPicts().get(0);

                            ArrayList<String> listAll = new ArrayList<String>();
                            listAll.add(item.getPicts().get(0).getPict_url());
                            // type is read at click time, so the details screen opens here only if
                            // the tab became "1" after this row was bound; otherwise the single
                            // picture opens in the browser at index 0.
                            if ("1".equals(type)) {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), "1");
                            } else {
                                Intent intent = new Intent(mContext, PicBrowseActivity.class);
                                intent.putExtra("num", 0);
                                intent.putStringArrayListExtra("list", listAll);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }

            } else {
                // With several pictures, exactly four are laid out two by two, and any other count
                // keeps the grid's current column setting.
                if (item.getPicts().size() == 4) {
                    myGridView.setNumColumns(2);
                }
                myGridView.setVisibility(View.VISIBLE);
                helper.getView(R.id.sdvPic_big).setVisibility(View.GONE);
            }

            helper.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringUtils.setCopy(item.getIntro(), getActivity());
                }
            });

            helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listShare is shared by all rows, so it is emptied before this post's
                    // pictures go in.
                    listShare.clear();
                    copy = item.getIntro();
                    // A single-product post shares its main picture, followed by one entry per
                    // small image. Each entry copies the product's id, title, prices and user type
                    // so its card shows the same product; e.g. one picture with three small images
                    // gives four entries.
                    if ("1".equals(type) && item.getPicts().size() == 1) {

                        CircleListBean.ResultBean.DataBean.PictBean info = item.getPicts().get(0);
                        listShare.add(item.getPicts().get(0));
                        ArrayList<String> smallImages = item.getPicts().get(0).getSmall_images();
                        if (smallImages != null) {

                            for (int i = 0; i < smallImages.size(); i++) {
                                CircleListBean.ResultBean.DataBean.PictBean c = new CircleListBean.ResultBean.DataBean.PictBean();
                                c.setPict_url(smallImages.get(i));
                                c.setNum_iid(info.getNum_iid());
                                c.setTitle(info.getTitle());
                                c.setPrice(info.getPrice());
                                c.setCoupon_price(info.getCoupon_price());
                                c.setCoupon_money(info.getCoupon_money());
                                c.setUser_type(info.getUser_type());
                                listShare.add(c);
                            }

                        }
                    } else {
                        listShare.addAll(item.getPicts());
                    }
                    // Starts a load for each share picture before the popup opens; the targets
                    // there do nothing with the results.
                    setInitPic();
                    // The choice made in the popup returns through weixin, qq, zone or pengyou.
                    mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        }
    };


    private String userID = "";

    /**
     * The adapter calls this when the list nears its end; page is raised before the request, and
     * httpResponse lowers it again if the request fails.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            getNet(false);
        }
    };
    /**
     * The file that getImageUri wrote last, read right after writing to build its Uri.
     */
    private File mFile;


    private void setInitPic() {
        for (CircleListBean.ResultBean.DataBean.PictBean info : listShare) {
            Picasso.with(getActivity())
                    .load(info.getPict_url())
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        }

    }


    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_circle, null);
    }

    /**
     * A single card layout, inflated once in initData and refilled for each product picture before
     * it is captured.
     */
    private View selectFirst;
    private ImageView ivFirstPic;
    private ImageView ivState2;
    private ImageView ivCode2;

    private TextView tvPicName2;
    private TextView tvPrice2;
    private TextView tvOldPrice2;
    private TextView tvQuan2;
    private LinearLayout llAllPic;

    /**
     * Order matters: selectFirst must be inflated before initFirstPic looks up its views, and the
     * popup and dialog must exist before a share click or a request.
     */
    @Override
    public void initData() {
        selectFirst = View.inflate(getActivity(), R.layout.select_share, null);
        mPopupwindow = new ShareUrlPopupwindow(getActivity(), this, true);
        tvTitle.setText("发圈");
        dialog = new LoadDialog(getActivity());
        initHead();
        initFirstPic();
        initRecyc();
        // userID goes into the product link that each card's QR code encodes.
        userID = SPUtils.getID();
        getNet(true);
    }

    /**
     * Sets the starting feed type before initData runs; returns this so the call can be chained.
     */
    public CircleFragment bind(String type) {
        this.type = type;
        return this;
    }

    private void initHead() {
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than these two leaves type unchanged; in every case the feed
                // restarts at page 1 with the loading dialog.
                switch (checkedId) {
                    case R.id.rbBK:
                        type = "1";
                        break;
                    case R.id.rbXC:
                        type = "2";
                        break;
                }
                page = 1;
                getNet(true);
            }
        });
    }

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        // Pull-to-refresh and load-more both lead back to getNet, through onRefresh and
        // loadMoreListener.
        pullRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(loadMoreListener);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        recyc.setFocusable(false);

        getNet(true);

    }


    /**
     * Builds the request from page, type and platform and sends it with id 1, which httpResponse
     * uses to route the result; isShow decides whether the loading dialog appears.
     */
    private void getNet(boolean isShow) {
        if (isShow) {
            showLoding();
        }
        BaseParameter param = BaseParameter.getHashMap();
        Observable<CircleListBean> circleObservable = RtRxOkHttp.getApiService().getCircleListNet(param);
        param.put("page", page + "");
        param.put("type", type);
        param.put("plateform", platform);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), circleObservable, this, 1);
    }

    /**
     * Restarts at page 1 without the loading dialog, because the pull layout shows its own spinner
     * until setDataAll stops it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getNet(false);
    }

    @Override
    public void onMove(boolean ismove) {

    }

    /**
     * Every response closes the loading dialog first; only request id 1, the feed request, has a
     * handler.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    setDataAll((CircleListBean) info);
                    break;
            }
        } else {
            // A failed request stops the refresh spinner and marks load-more as failed, so the
            // adapter can offer a retry; the page advanced for it is taken back, so the retry asks
            // for it again.
            pullRefreshLayout.setRefreshing(false);
            if (adapter != null) {
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * The refresh spinner is stopped only for page 1, the page that pull-to-refresh requests. Code
     * 200 updates the poster name and avatar and passes the posts on; any other code empties the
     * list when it was page 1 and ends load-more.
     */
    private void setDataAll(CircleListBean circleListBean) {

        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (circleListBean.getCode() == 200) {
            share_name = circleListBean.getResult().getShare_name();
            share_avatar = circleListBean.getResult().getShare_avatar();
            setDataList(circleListBean.getResult().getData());
        } else {
            if (page == 1) {
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }
    }


    /**
     * Page 1 replaces the rows and later pages append to them. An empty or null list ends
     * load-more so no further page is requested, while a non-empty one lets the adapter ask for
     * the next page.
     */
    private void setDataList(List<CircleListBean.ResultBean.DataBean> result) {
        if (result == null) {
            adapter.loadMoreEnd();
        }

        if (adapter != null) {
            if (page == 1) {
                adapter.setNewData(result);
            } else {
                adapter.addAll(result);
            }


            if (result == null || result.size() < 1) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Each share choice stores its mOption and starts the same goShares flow; wb sets no option
     * and shares nothing.
     */
    @Override
    public void weixin() {
        mOption = 1;
        goShares();
    }

    @Override
    public void qq() {
        mOption = 3;
        goShares();
    }

    @Override
    public void zone() {
        mOption = 4;
        goShares();
    }

    @Override
    public void pengyou() {
        mOption = 2;
        goShares();
    }

    @Override
    public void wb() {

    }


    /**
     * Captures view as a bitmap and queues it under name in bitList for createImg; the same bitmap
     * is also kept in viewBitMap.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void viewSaveToImage(String name, View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap cachebmp = loadBitmapFromView(view);
        view.destroyDrawingCache();
        viewBitMap.add(cachebmp);
        ViewBit bitTemp = new ViewBit(name, cachebmp);
        bitList.add(bitTemp);
    }

    /**
     * Measures v with no size limit so it takes its natural size, then lays it out at that size
     * and draws it onto a new bitmap of the same size; the measured size stays in mW and mH.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        mH = (v.getMeasuredHeight());
        mW = (v.getMeasuredWidth());
        Logger.e("vvvvvvvvv", "mH == " + mH);
        Logger.e("vvvvvvvvv", "mW == " + mW);
        // ARGB_8888 uses four bytes per pixel, so a card of 864 by 1200 takes 4,147,200 bytes.
        Bitmap bmp = Bitmap.createBitmap(mW, mH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, mW, mH);
        v.draw(c);
        return bmp;
    }

    /**
     * Writes the queued bitmaps to files on a new thread, then closes the dialog, empties bitList
     * and hands the Uris to the helper that mOption picks: option 1 shares the images alone, and
     * options 2, 3 and 4 also pass copy.
     */
    void createImg() {
        Logger.e("vvvvvvv", "dddddd  bitList.size()===== " + bitList.size());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < bitList.size(); i++) {
                    ViewBit bitTemp = bitList.get(i);
                    // A picture whose file could not be written is left out.
                    Uri uri = getImageUri(bitTemp);
                    if (uri != null) {
                        shareListUriDay.add(uri);
                    }
                }
                dialog.dismiss();
                bitList.clear();
                switch (mOption) {
                    case 1:
                        WXShare.shareImages(getActivity(), shareListUriDay);
                        break;
                    case 2:
                        WXShare.shareImagesH(getActivity(), shareListUriDay, copy);
                        break;
                    case 3:
                        QQShare.getInstance(getActivity());
                        QQShare.shareImagesQQ(getActivity(), shareListUriDay, copy);
                        break;
                    case 4:
                        QQShare.getInstance(getActivity());
                        QQShare.shareImagesSys(getActivity(), shareListUriDay, copy);
                        break;
                }
            }
        }).start();
    }


    private void goShares() {
        shareListUriDay.clear();
        // Only the last share's cards and codes are kept.
        viewBitMap.clear();
        codeBitMap.clear();
        targetsDay.clear();
        // The latch counts one per picture and is created before any load starts, so every target
        // made below captures this share's latch.
        loadsDay = new CountDownLatch(listShare.size());
        final CountDownLatch loads = loadsDay;
        for (final CircleListBean.ResultBean.DataBean.PictBean info : listShare) {
            Picasso.with(getActivity()).load(info.getPict_url()).into(targetDay(info));
        }

        // The dialog's show callback is what starts image creation, once every picture's load has
        // arrived or failed (Picasso answers neither for a picture without a URL, so the wait ends
        // after 20 s), so createImg finds all of this share's pictures in bitList.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loads.await(20, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                createImg();

                            }
                        });
                    }
                }).start();
            }
        });
        dialog.show();

    }

    /**
     * Fills the one reused card view (selectFirst) for this item. targetDay calls it as the item's
     * picture arrives, just before the card is captured.
     */
    private void setDataShare(CircleListBean.ResultBean.DataBean.PictBean info) {
        // The QR code encodes a product link built from the item's num_iid and user type and from
        // userID.
        String urlShare = "http://www.shop.example/App/team/share?num_iid=" + info.getNum_iid() + "&id=" + userID + "&goods_type=" + info.getUser_type();
        create2Code(urlShare, ivCode2);
        // user_type picks the platform badge; a value outside 0 to 3 leaves the badge of the
        // previous card, since the card view is reused.
        switch (info.getUser_type()+"") {
            case "0":
                ivState2.setImageResource(R.mipmap.tb21);
                break;
            case "1":
                ivState2.setImageResource(R.mipmap.icon_tm2);
                break;
            case "2":
                ivState2.setImageResource(R.mipmap.icon_pdd2);
                break;
            case "3":
                ivState2.setImageResource(R.mipmap.icon_jd2);
                break;
        }
        tvPicName2.setText("       " + info.getTitle());
        tvPrice2.setText(info.getCoupon_price() + "");
        tvOldPrice2.setText(info.getPrice() + "");
        tvQuan2.setText("" + info.getCoupon_money());
    }

    private ArrayList<Target> targetsDay = new ArrayList<>();
    private CountDownLatch loadsDay;

    /**
     * A target of its own for each share picture, as a new load into a target cancels the one
     * before; targetsDay keeps it, as Picasso holds targets weakly. A type "1" card is filled for
     * its item as the picture arrives. Each arrival or failure counts down loadsDay.
     */
    private Target targetDay(final CircleListBean.ResultBean.DataBean.PictBean info) {
        // The latch is captured when the target is made, so a late callback from an earlier share
        // counts down that share's latch and not a newer one.
        final CountDownLatch loads = loadsDay;
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The card is filled before mTargetDay snapshots it, so the picture and the text
                // on it belong to the same item.
                if (type.equals("1")) {
                    setDataShare(info);
                }
                mTargetDay.onBitmapLoaded(bitmap, from);
                loads.countDown();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                loads.countDown();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        targetsDay.add(target);
        return target;
    }

    /**
     * Looks up the card's views in selectFirst, then sizes the title to 80% of the screen width
     * and the picture to a square of that side, e.g. 864 by 864 for a width of 1080; FIT_XY
     * stretches any bitmap to fill that square.
     */
    private void initFirstPic() {
        ivFirstPic = findView(R.id.ivFirstPic, selectFirst);
        ivState2 = findView(R.id.ivState2, selectFirst);
        ivCode2 = findView(R.id.ivCode2, selectFirst);
        llAllPic = findView(R.id.llAllPic, selectFirst);
        tvPicName2 = findView(R.id.tvPicName2, selectFirst);
        tvPrice2 = findView(R.id.tvPrice2, selectFirst);
        tvOldPrice2 = findView(R.id.tvOldPrice2, selectFirst);
        tvQuan2 = findView(R.id.tvQuan2, selectFirst);

        setParamWidth(tvPicName2, false);
        setParamWidth(ivFirstPic, true);
        ivFirstPic.setScaleType(ImageView.ScaleType.FIT_XY);
        ivFirstPic.setAdjustViewBounds(true);

    }

    /**
     * When isHeight is true the height is set to the same value, which makes the view square.
     */
    private void setParamWidth(View tvPicName, boolean isHeight) {
        int width = MyApp.width;
        ViewGroup.LayoutParams layoutParams = tvPicName.getLayoutParams();
        layoutParams.width = (int) (width * 0.8);
        if (isHeight) {
            layoutParams.height = (int) (width * 0.8);
        }
        tvPicName.setLayoutParams(layoutParams);
    }

    private View selectedView;

    /**
     * Takes each share picture as it arrives through targetDay. For type "1" it draws the bitmap
     * into the card, just filled for that item, and snapshots llAllPic; for other types the raw
     * bitmap is queued as is.
     */
    private Target mTargetDay = new Target() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (type.equals("1")) {
                ivFirstPic.setImageBitmap(bitmap);
                viewSaveToImage("sahre1", llAllPic);
            } else {
                final ViewBit bitTemp = new ViewBit("sahre1", bitmap);
                bitList.add(bitTemp);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Pairs a bitmap with the name that getImageUri puts into its file name.
     */
    class ViewBit {
        public ViewBit(String name, Bitmap bitmap) {
            this.name = name;
            this.bitmap = bitmap;
        }

        String name;
        Bitmap bitmap;
    }

    /**
     * Writes one bitmap to the external storage root and returns a Uri for it, or null when it
     * cannot be written. The name is the current milliseconds plus the ViewBit name, e.g.
     * "12345sahre1.png".
     */
    public Uri getImageUri(ViewBit viewBit) {
        Uri uri = null;
        try {
            // 判断是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED);
            // Without mounted external storage, the exception thrown below lands in the last catch
            // and null is returned.
            if (isHasSDCard) {
                // SD卡根目录
                File sdRoot = Environment.getExternalStorageDirectory();
                String fileName = System.currentTimeMillis() + viewBit.name + ".png";
                mFile = new File(sdRoot, fileName);
                pathList.add(fileName);
                FileOutputStream fos = new FileOutputStream(mFile);
                Bitmap bitmap = viewBit.bitmap;
                // PNG is lossless, so compress ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Above API level 24 the file is registered with MediaStore and the content Uri returned
        // by insert is used; older versions get a file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mFile.getPath());
            uri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Logger.e("dddcccc", "getImageUri3 uri ==" + uri);
        } else {
            uri = Uri.fromFile(mFile);
        }
        return uri;
    }


    /**
     * Size passed to EncodingHandler for each QR code.
     */
    int width = 800;

    /**
     * QR codes made by create2Code and card snapshots made by viewSaveToImage.
     */
    private ArrayList<Bitmap> codeBitMap = new ArrayList<>();
    private ArrayList<Bitmap> viewBitMap = new ArrayList<>();

    // 生成二维码并显示在给定的 ImageView 上
    private Bitmap create2Code(String url, ImageView ivCode) {
        Logger.d("ffff", "dddd key==" + url);
        Bitmap bitmap = null;
        // On any exception the stack trace is printed, null is returned and ivCode keeps its
        // previous image.
        try {
            bitmap = EncodingHandler.create2Code(url, width);
            ivCode.setImageBitmap(bitmap);
            codeBitMap.add(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }
}
