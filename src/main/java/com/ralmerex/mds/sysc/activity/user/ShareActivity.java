/*
 * Builds a shareable product poster from the GoodDetailBean.ResultBean passed as the "info" extra,
 * and also lets the user copy a text blurb. initView reads the extras and inflates the off-screen
 * poster layout selectFirst, which initData then needs: it fills both the on-screen preview and
 * the poster with title, prices, platform badge, a QR code and the first product image, and lists
 * the other images in a grid. Exactly one image is ticked at a time, and its URL is held in
 * firstUrl. Picking a share target sets mOption, renders firstUrl into the poster, writes the
 * poster on a worker thread and hands it to WeChat or QQ.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.PicBrowseActivity;
import com.ralmerex.mds.sysc.adapter.AdapterUtil;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.GoodDetailBean;
import com.ralmerex.mds.sysc.bean.ShareBean;
import com.ralmerex.mds.sysc.dialog.LoadDialog;
import com.ralmerex.mds.sysc.dialog.ShareUrlPopupwindow;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.QQShareSelf;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.ralmerex.mds.sysc.utils.WXShare;
import com.ralmerex.mds.sysc.zxing.encode.EncodingHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能：分享链接 ,分享图片
 */
public class ShareActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener {


    @BindView(R.id.cdCopyTKL)
    CardView cdCopyTKL;
    @BindView(R.id.cdSharePic)
    CardView cdSharePic;
    /**
     * Poster layout inflated without a parent and never put on screen; initFirstPic binds its
     * views and loadBitmapFromView draws it into the bitmap that gets shared.
     */
    private View selectFirst;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPicName)
    TextView tvPicName;

    @BindView(R.id.sdvMaxPic)
    SimpleDraweeView sdvMaxPic;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvView)
    TextView tvView;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.rlName)
    LinearLayout rlName;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.rcycSelect)
    RecyclerView rcycSelect;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Product read from the "info" extra in initView; initView logs info.getNum_iid() straight
     * away, so the extra must be present.
     */
    private GoodDetailBean.ResultBean info;
    /**
     * Text blurb built by setViewData and handed to StringUtils.setCopy when cdCopyTKL is tapped.
     */
    private String copy = "";
    /**
     * URLs of pict_url from index 1 on, in the same order as picList, so a grid position is also
     * an index into this list for PicBrowseActivity.
     */
    private ArrayList<String> listAll = new ArrayList<>();
    private ShareUrlPopupwindow mPopupwindow;
    private String urlPic;
    /**
     * Grid items, one per product image after the first; setSelectData reads their select flags.
     */
    private ArrayList<ShareBean.SelectPicBean> picList = new ArrayList<>();
    ArrayList<Uri> shareListUri = new ArrayList<>();
    /**
     * Bitmaps captured by viewSaveToImage and waiting for createImg, which shares entry 0 and then
     * clears the list.
     */
    List<ViewBit> bitList = new ArrayList<>();
    private LoadDialog dialog;
    /**
     * Share target chosen in the popup: 1 WeChat friend, 2 WeChat moments, 3 QQ, 4 QQ zone;
     * createImg switches on it.
     */
    private int mOption=1;
    private File mFile;
    /**
     * Absolute paths of the poster files getImageUri managed to write; the QQ options share entry
     * 0, and createImg clears the list afterwards.
     */
    private List<String> pathList  = new ArrayList<>();
    /**
     * Measured size of the last captured poster, set by loadBitmapFromView and passed with the
     * bitmap to WXShare.
     */
    private int mW;
    private int mH;
    private String userID="";
    /**
     * Grid adapter for the non-first images: ticking a cell makes it the only selection, and
     * tapping its picture opens PicBrowseActivity at that cell's position.
     */
    private BaseQuickAdapter<ShareBean.SelectPicBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShareBean.SelectPicBean, BaseViewHolder>(R.layout.item_share) {
        @Override
        protected void convert(BaseViewHolder viewHolder, final ShareBean.SelectPicBean item, final int position) {
            final SimpleDraweeView sdvHead = viewHolder.getView(R.id.sdvPic);
            ImageView ivSelect = viewHolder.getView(R.id.ivSelect);
            setImg(sdvHead, item.getPicUrl());
            if (item.getSelect()) {
                ivSelect.setImageResource(R.mipmap.poster_choose_on);
            } else {
                ivSelect.setImageResource(R.mipmap.poster_choose_off);
            }
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unticking the main-image toggle and every cell before ticking this one keeps
                    // at most one image selected, with firstUrl naming it.
                    ShareActivity.this.ivSelect.setImageResource(R.mipmap.poster_choose_off);
                    isSelect = false;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(false);
                    }
                    item.setSelect(true);
                    firstUrl = item.getPicUrl();
                    notifyDataSetChanged();
                }
            });
            sdvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The browser is opened only when there are extra images; position matches
                    // listAll because both lists skip pict_url[0].
                    if (listAll != null && listAll.size() > 0) {
                        Intent intent = new Intent(ShareActivity.this, PicBrowseActivity.class);
                        intent.putExtra("num", position);
                        intent.putStringArrayListExtra("list", listAll);
                        startActivity(intent);
                    }
                }
            });
            Logger.e("ggggggg", " item.getPicUrl() "+item.getPicUrl());
            if(!TextUtils.isEmpty(item.getPicUrl())){
                // Empty URLs are skipped; otherwise a 200×200 bitmap is set on the cell when
                // Picasso delivers it.
                Picasso.with(ShareActivity.this).load(item.getPicUrl())
                        .resize(200,200).into(new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        sdvHead.setImageBitmap(bitmap);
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
    };
    private String goods_type;
    private String num_iid;
    /**
     * Rebuilt on each share tap by setSelectData just to check that something is ticked; the
     * poster itself is drawn from firstUrl.
     */
    private LinkedList<String> selectList = new LinkedList<>();
    /**
     * True while the main (first) product image is the selected one; it starts true, so sharing
     * works without any tick.
     */
    private boolean isSelect = true;
    /**
     * URL of the selected image, which goShares and createImg load into mTarget to draw the
     * poster.
     */
    private String firstUrl = "";
    private ImageView ivFirstPic;

    private ImageView ivState2;
    private ImageView ivCode2;
    private LinearLayout llAllPic;
    private TextView tvPicName2;
    private TextView tvPrice2;
    private TextView tvOldPrice2;
    private TextView tvQuan2;
    /**
     * Second argument to EncodingHandler.create2Code when the QR code is generated.
     */
    int width = 400;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share);
        info = (GoodDetailBean.ResultBean) getIntent().getSerializableExtra("info");
        Logger.e("jrq", info + "--------info-------" + info.getNum_iid());
        goods_type = getIntent().getStringExtra("goods_type");
        //分享pop_window
        mPopupwindow = new ShareUrlPopupwindow(this, this,false);
        dialog = new LoadDialog(this);
        // Must exist before initData runs, since initFirstPic looks up the poster's views inside
        // it.
        selectFirst = View.inflate(this, R.layout.select_share, null);

    }

    /**
     * Binds the poster's own copies of the preview views (the fields ending in 2), which
     * setViewData and create2Code fill alongside the on-screen ones.
     */
    private void initFirstPic() {
        ivFirstPic = (ImageView) findView(R.id.ivFirstPic,selectFirst);
        ivState2 = (ImageView) findView(R.id.ivState2,selectFirst);
        ivCode2 = (ImageView) findView(R.id.ivCode2,selectFirst);
        llAllPic = (LinearLayout) findView(R.id.llAllPic,selectFirst);
        tvPicName2 = (TextView) findView(R.id.tvPicName2,selectFirst);
        tvPrice2 = (TextView) findView(R.id.tvPrice2,selectFirst);
        tvOldPrice2 = (TextView) findView(R.id.tvOldPrice2,selectFirst);
        tvQuan2 = (TextView) findView(R.id.tvQuan2,selectFirst);
        //设置限制,图片问题
        setParamWidth(tvPicName,false);
        // The poster image becomes a square whose side is 80% of MyApp.width and is
        // center-cropped, so images of any aspect ratio fill it.
        setParamWidth(ivFirstPic,true);
        ivFirstPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Sets the width, and the height as well when isHeight is true, to 80% of MyApp.width
     * truncated to int; a width of 1080 gives 864. The view must already carry layout params.
     */
    private void setParamWidth(View view,boolean isHeight) {
        int width = MyApp.width;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width=(int) (width*0.8);
        if (isHeight){
            params.height = (int) (width*0.8);
        }
        view.setLayoutParams(params);
    }

    @Override
    public void initData() {
        tvTitle.setText("创建分享");
        // Poster views must be bound before initPicData, because setViewData writes into them.
        initFirstPic();
        ivBack.setVisibility(View.VISIBLE);
        initRcy();
        // The user ID is read before initPicData, which puts it into the QR code's link.
        userID = SPUtils.getID();
        //设置数据
        initPicData(info);
    }

    private void initRcy() {
        // Two-column grid of the extra product images.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rcycSelect.setLayoutManager(manager);
        rcycSelect.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        // Registers this activity in the list kept by MyApp's instance.
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.cdCopyTKL, R.id.cdSharePic, R.id.ivSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cdCopyTKL:
                StringUtils.setCopy(copy,this);
                break;
            case R.id.cdSharePic:
                // Only checks the selection and opens the popup; the share starts from the popup
                // callbacks below.
                setSelectData();
                break;
            // Ticking the main image clears every grid selection, which keeps the selection
            // exclusive in the other direction, and puts the main image back on the poster.
            case R.id.ivSelect:
                isSelect = true;
                // Assumes pict_url has at least one entry; the main image is always its first URL.
                firstUrl = info.getPict_url().get(0);
                ivSelect.setImageResource(R.mipmap.poster_choose_on);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ分享回调结果处理
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 分享前，获取图片数据源
     */
    private void setSelectData() {

        // Cleared so taps don't pile up entries from earlier shares.
        selectList.clear();
        Logger.e("ssssssssss", "isSelect 1== " + isSelect );
        if (isSelect) {
            Logger.e("ssssssssss", "isSelect 2== " + isSelect );
            selectList.addFirst(firstUrl);
            Logger.e("ssssssssss", "isSelect 3== " + isSelect );
        }
        Logger.e("ssssssssss", "isSelect 4== " + isSelect );
        for (int i = 0; i < picList.size(); i++) {
            ShareBean.SelectPicBean selectPicBean = picList.get(i);
            if (selectPicBean.getSelect()) {
                selectList.add(selectPicBean.getPicUrl());
            }
        }

        // With nothing ticked a toast asks for a picture and no popup appears.
        if (selectList.size() <= 0) {
            toastMsg("请选择图片");
        } else {
            // Popup is anchored to llBottom, at the bottom and centered horizontally.
            mPopupwindow.showAtLocation(llBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }
    //根据个判断 设置 视图数据
    private void initPicData(GoodDetailBean.ResultBean result) {
        setViewData(result);
        // Lists and firstUrl are reset so that filling the view again does not duplicate grid
        // items.
        picList.clear();
        listAll.clear();
        firstUrl = "";

        //设置code图片
        String urls = "http://www.shop.example/App/team/share?num_iid=" + result.getNum_iid()+"&id="+userID + "&goods_type=" + goods_type;
        // The QR code encodes a share link built from num_iid, the user ID and goods_type, and is
        // shown on both preview and poster.
        create2Code(urls);

        if (result.getPict_url()!=null&&result.getPict_url().size()>0) {
          AdapterUtil.setImg(sdvMaxPic, result.getPict_url().get(0));
        }
        Logger.e("fffffffffffff", " result.getImg_detail() ==" + result.getPict_url());
        firstUrl = result.getPict_url().get(0);
        // The same first image is also set, once loaded, on the preview and on the poster's
        // ivFirstPic.
        Picasso.with(this).load(firstUrl).into(new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                sdvMaxPic.setImageBitmap(bitmap);
                ivFirstPic.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
        // Starts at 1 because index 0 is the main image; for pict_url [a, b, c] the preview shows
        // a and the grid gets b and c, with listAll = [b, c].
        for (int i = 1; i < result.getPict_url().size(); i++) {
            String url = result.getPict_url().get(i);
            Logger.e("ggggggg", url);
            ShareBean.SelectPicBean selectPicBean = new ShareBean.SelectPicBean();
            selectPicBean.setPicUrl(url);
            picList.add(selectPicBean);
            listAll.add(url);//保存图片路径
        }
        adapter.setNewData(picList);
    }
    //设置视图数据
    private void setViewData(GoodDetailBean.ResultBean result) {
        tvYJ.setText("奖励佣金预估:￥" + result.getFanli_money() + "元");
        tvContent1.setText(result.getTitle());
        tvPicName.setText("       " + result.getTitle());
        tvPicName2.setText("       " + result.getTitle());
        tvPrice.setText("" + result.getCoupon_price());
        tvPrice2.setText("" + result.getCoupon_price());
        tvQuan2.setText("" + result.getCoupon_money());
        tvOldPrice.setText("" + result.getReserve_price());
        tvOldPrice2.setText("" + result.getReserve_price());
        tvQuan.setText("" + result.getCoupon_money());
        tvContent2.setText("【在售价】 " + result.getReserve_price() + "元\n" + "【券后价】 " + result.getCoupon_price() + "元\n");
        // This is what cdCopyTKL copies: the title, both prices and a line telling the reader to
        // scan the QR code.
        copy = result.getTitle() + "\n" + "【在售价】 " + result.getReserve_price() + "元\n" + "【券后价】 " + result.getCoupon_price() + "元\n" + "长按识别图中二维码,然后识别即可领券下单!\n";
        //（用户选择的商品类型0淘宝1天猫2拼多多3京东）
        switch (result.getUser_type()+"") {
            // The user type is turned into a String before the switch, so these cases match "0" to
            // "3"; each sets the same badge on preview and poster, and any other value leaves both
            // badges as they were.
            case "0":
                ivState.setImageResource(R.mipmap.tb21);
                ivState2.setImageResource(R.mipmap.tb21);
                break;
            case "1":
                ivState.setImageResource(R.mipmap.icon_tm2);
                ivState2.setImageResource(R.mipmap.icon_tm2);
                break;
            case "2":
                ivState.setImageResource(R.mipmap.icon_pdd2);
                ivState2.setImageResource(R.mipmap.icon_pdd2);
                break;
            case "3":
                ivState.setImageResource(R.mipmap.icon_jd2);
                ivState2.setImageResource(R.mipmap.icon_jd2);
                break;
        }
    }

    //生成二维码
    private Bitmap create2Code(String urls) {
        Logger.d("ffff","dddd key=="+urls);
        Bitmap bitmap = null;
        // Any encoding exception is only printed, which leaves both code views unchanged and
        // returns null; initPicData ignores the return value.
        try {
            bitmap = EncodingHandler.create2Code(urls, width);
            ivCode.setImageBitmap(bitmap);
            ivCode2.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void weixin() {
        // WeChat options skip the permission check and go straight to the capture.
        mOption = 1;
        goShares();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void qq() {
        // QQ targets check storage permission first, because they share the path of a written file
        // rather than the bitmap.
        mOption=3;
        requestWritePermission();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void zone() {
        mOption = 4;
        requestWritePermission();
    }

    @Override
    public void pengyou() {
        // Option 2 is the second WeChat target in createImg's switch.
        mOption=2;
        goShares();
    }

    /**
     * Leaves mOption unchanged and starts nothing.
     */
    @Override
    public void wb() {

    }


    /**
     * Draws the view into a bitmap and queues it in bitList under name, which becomes part of the
     * file name; it then shows the loading dialog and hands over to createImg.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void viewSaveToImage(String name, View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        //获取缓存的bitmap
        Bitmap cachebmp = loadBitmapFromView(view);
        view.destroyDrawingCache();
        ViewBit viewBit = new ViewBit(name, cachebmp);
        bitList.add(viewBit);
        dialog.show();
        createImg();
    }

    /**
     * On API 23 and above without write permission, it requests the permission with request code
     * 15 and shares nothing here; with the permission, or below API 23, it goes straight to
     * goShares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestWritePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 15);
            } else {
                goShares();
            }
        } else {
            goShares();
        }

    }



    /**
     * selectFirst is inflated with no parent and never attached. Measuring with UNSPECIFIED lets
     * it take its content size, and layout() must follow before draw() or nothing is placed. mW
     * and mH are kept because the WeChat share later receives them with the bitmap.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Determine the needed size of the bitmap.
        v.measure(w, h);
        mH = v.getMeasuredHeight();
        mW = v.getMeasuredWidth();
        Logger.e("vvvvvvvvv", "mH == "+mH);
        Logger.e("vvvvvvvvv", "mW == "+mW);

        // ARGB_8888 takes four bytes a pixel, so an 800 by 1000 poster needs 3,200,000 bytes; a
        // measured width or height of zero makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(mW,
                mH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill makes any area the layout leaves transparent come out white in the saved
        // PNG.
        c.drawColor(Color.WHITE);
        v.layout(0, 0, mW, mH);
        v.draw(c);
        return bmp;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Starts the share pipeline: loading firstUrl into mTarget leads to the capture in
     * viewSaveToImage and then to createImg. shareListUri is replaced so it holds only this
     * share's Uris.
     */
    private void goShares() {

        shareListUri= new ArrayList<>();
        Picasso.with(this).load(firstUrl).into(mTarget);

        if (isSelect){

        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        Logger.e("vvvvvvv", "dddddd runOnUiThread===== ");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("vvvvvvv", "dddddd runOnUiThread===== ");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                            }
                        });
                    }
                }).start();
            }
        });

    }
        /**
     * 第一张图
     */
    private Target mTarget = new Target() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // ivFirstPic must show the chosen image before selectFirst is drawn, so the bitmap is
            // set before the capture call.
            ivFirstPic.setImageBitmap(bitmap);
            //第一张生图
            viewSaveToImage("sahre", selectFirst);

        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };


    /**
     * 生成图片 准备 分享 微信qq
     */
    void createImg(){
        Logger.e("vvvvvvv", "dddddd  bitList.size()===== "+bitList.size());
        // If nothing has been captured yet, loading firstUrl into mTarget starts a capture, whose
        // callback queues a bitmap and calls createImg again.
        if (bitList.size()==0){
            Picasso.with(this).load(firstUrl).into(mTarget);
        }
        // File writes run off the main thread. WeChat options (1, 2) send the captured bitmap at
        // bitList[0], while QQ options (3, 4) send the file path at pathList[0], so QQ sharing
        // depends on getImageUri having written a file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each queued bitmap is written to a file; a failed write adds null to
                // shareListUri and nothing to pathList.
                for (int i = 0; i < bitList.size(); i++) {
                    shareListUri.add(getImageUri(bitList.get(i)));
                }
                // The dialog closes once the files are written and before the share call.
                dialog.dismiss();
                switch (mOption) {
                    case 1:
                        //微信好友
                        WXShare.getInstance(ShareActivity.this).shareWX(1,bitList.get(0).bitmap,mW,mH);
                        break;

                    case 2:
                        //微信朋友圈
                        WXShare.getInstance(ShareActivity.this).shareWX(0,bitList.get(0).bitmap,mW,mH);

                        break;
                    case 3:
                        //qq
                        if (pathList.isEmpty()) {
                            notSaved();
                        } else {
                            // Option 3 passes 0 and option 4 passes 1 as onClickShare's second
                            // argument, with the first written file's path.
                            QQShareSelf.getInstance(ShareActivity.this).onClickShare(pathList.get(0),0);
                        }
                        break;
                    case 4:
                        //qq zone
                        if (pathList.isEmpty()) {
                            notSaved();
                        } else {
                            QQShareSelf.getInstance(ShareActivity.this).onClickShare(pathList.get(0),1);
                        }
                        break;
                    default:
                        break;

                }
                //清除数据
                pathList.clear();
                // Both lists are emptied so the next share starts from a fresh capture, and entry
                // 0 of each is that share's poster.
                bitList.clear();
            }
        }).start();


    }

    /**
     * No poster file could be written (no storage or no write permission), so QQ has nothing to
     * share; called from the worker thread.
     */
    private void notSaved() {
        // Toasts must be shown on the main thread, so the message is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toastMsg("保存失败，请确认是否打开访问读写权限");
            }
        });
    }

    /**
     * 将图片保存到文件并返回其Uri，写入失败时返回 null
     *
     * @param viewBit 图片名字和图片
     */
    public Uri getImageUri(ViewBit viewBit) {
        Logger.e("vvvvvvv", " viewSaveToImage3 "+viewBit.name);
        try {
            // Only mounted external storage is written to; otherwise the thrown Exception lands in
            // the last catch and null is returned.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                File sdRoot = Environment.getExternalStorageDirectory();
                // The name is the current time in milliseconds followed by viewBit.name, for
                // example ending in sahre.png, so captures made at different milliseconds get
                // separate files.
                String fileName = System.currentTimeMillis()+viewBit.name+".png";
                mFile = new File(sdRoot, fileName);
                FileOutputStream fos = new FileOutputStream(mFile);
                // PNG is lossless, so Android ignores the quality value of 90.
                viewBit.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                // Only a written file is queued for QQ.
                pathList.add(mFile.getAbsolutePath());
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
        Uri uri = null;
        // Above API 24 the file is registered in MediaStore through its DATA column and the
        // content Uri from insert is returned, which can be null; on API 24 and below a file Uri
        // is built from the path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mFile.getPath());
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Logger.e("dddcccc", "getImageUri3 uri =="+uri);
        } else {
            uri = Uri.fromFile(mFile);
        }
        return uri;
    }





    /**
     * 用于封装分享的信息
     */
    class ViewBit {
        String name;//view的名字，用于生成图片的名字的一部分
        Bitmap bitmap;

        public ViewBit(String name, Bitmap bitmap) {
            this.name = name;
            this.bitmap = bitmap;
        }
    }

}
