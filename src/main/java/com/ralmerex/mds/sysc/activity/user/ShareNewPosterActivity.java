/*
 * Shows a horizontal list of invitation poster pictures, lets the user pick one, and shares the
 * chosen poster with a QR code to WeChat or QQ. initData sets up the list and the share popup,
 * then calls getNet. When the response succeeds, httpResponse builds a WeChat QR bitmap and a QQ
 * QR bitmap, fills listData with one entry per picture and makes the first entry currBean. Each
 * share callback sets option, calls selImg to redraw the poster view with the matching QR code,
 * and renders that view to a bitmap. WeChat receives the bitmap directly, while the QQ targets
 * first need it written to external storage.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.SharePosterListAdapter;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.ShareNewPosterBean;
import com.ralmerex.mds.sysc.bean.SharePoster1Bean;
import com.ralmerex.mds.sysc.dialog.LoadDialog;
import com.ralmerex.mds.sysc.dialog.ShareUrlPopupwindow;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.BitmapUtil;
import com.ralmerex.mds.sysc.utils.CodeUtils;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.QQShareSelf;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.ralmerex.mds.sysc.utils.WXShare;
import com.tencent.tauth.Tencent;
import com.uuzuche.lib_zxing.DisplayUtil;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ShareNewPosterActivity extends BaseActivity implements HttpRxListener,ShareUrlPopupwindow.OnShareClickListener{
    /**
     * The poster currently chosen. It stays null until a response with pictures arrives; after
     * that it is the entry whose select flag is set.
     */
    private ShareNewPosterBean.ResultBean currBean;
    ImageView img_qrcode;
    ImageView ivBG;
    /**
     * QR bitmaps built from the WeChat and QQ links in the response, each sized from 90 dp
     * converted to pixels.
     */
    private Bitmap bitmapWX;
    private Bitmap bitmapQQ;
    private String type="1";
    private ShareUrlPopupwindow mPopupwindow;
    @BindView(R.id.ll_share_pict)
    LinearLayout ll_share_pict;
    @BindView(R.id.llAll_share)
    RelativeLayout llAll_share;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.pen)
    ImageView pen;
    /**
     * WeChat link from the response, handed to StringUtils.setCopy by the copy button. It is empty
     * until the response arrives.
     */
    private String url="";
    private String urlQQ="";
    ArrayList<Uri> list = new ArrayList<>();
    /**
     * Each row binds its poster picture, the caption text and the WeChat QR bitmap. The QQ bitmap
     * only appears when selImg is called with option 0.
     */
    private BaseQuickAdapter adapter = new BaseQuickAdapter<ShareNewPosterBean.ResultBean, BaseViewHolder>(R.layout.item_new_share_poster) {
        @Override
        protected void convert(final BaseViewHolder viewHolder, final ShareNewPosterBean.ResultBean info, int position) {
            img_qrcode = viewHolder.getView(R.id.img_qrcode);
            final ImageView ivBG = viewHolder.getView(R.id.ivBG);
            ImageView ivSelect = viewHolder.getView(R.id.ivSelect);
            viewHolder.setText(R.id.text_code,txt);
            img_qrcode.setImageBitmap(bitmapWX);
            Glide.with(context).load(info.getPic()).into(ivBG);
           // Binding the selected row also calls selImg, which reloads that row's picture into the
           // views that selImg looks up by id.
           if(info.getSelect()){
               ivSelect.setImageResource(R.mipmap.poster_choose_on);
               selImg(info);
           }else{
               ivSelect.setImageResource(R.mipmap.poster_choose_off);
           }

            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old flag is cleared before the new one is set so only one entry stays
                    // selected. notifyDataSetChanged then redraws the check image on every row.
                    currBean.setSelect(false);
                    info.setSelect(true);
                    currBean = info;
                    selImg(info);
                    notifyDataSetChanged();
                }
            });

        }
    };

    @BindView(R.id.llCircle)
    LinearLayout llCircle;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    private View selectedView;
    @BindView(R.id.llWX)
    LinearLayout llWX;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private String id="";
    String txt="我的专属二维码";
    private List<ShareNewPosterBean.ResultBean> listData = new ArrayList<>();

    private LoadDialog dialog;
    /**
     * Chooses which QR bitmap selImg draws: 0 draws the QQ code and 1 draws the WeChat code. Any
     * other value leaves the image unchanged.
     */
    int option = 0;
    private BroadcastReceiver broadcastReceiver;
    private SharePosterListAdapter shareListAdapter;
    private String inviteCode;
    @Override
    public void initView() {
        setContentView(R.layout.activity_share_poster);
        id = SPUtils.getID();
        Logger.e("jrq","--------SPUtils---"+id);

    }
    /**
     * Looks up the poster container, QR image, caption and background by id from the activity's
     * view tree. It then sets the QR bitmap chosen by option and loads info's picture.
     * selectedView is the view that the share methods render afterwards.
     */
    void selImg(ShareNewPosterBean.ResultBean info){
        selectedView = findViewById(R.id.rlBG);
        img_qrcode = findViewById(R.id.img_qrcode);
        TextView textView = findViewById(R.id.text_code);
        textView.setText(txt);
        ivBG = findViewById(R.id.ivBG);
        switch (option){
            case 0:
                img_qrcode.setImageBitmap(bitmapQQ);
                break;
            case 1:
                img_qrcode.setImageBitmap(bitmapWX);
                break;
        }
        Glide.with(context).load(info.getPic()).into(ivBG);
    }
    @Override
    public void initData() {
        tvTitle.setText("邀请好友成为代理");
        ivBack.setVisibility(View.VISIBLE);

        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
        getNet();




    }
    private void getNet() {
        // The loading state shown here ends at the top of httpResponse, which dismisses it for
        // both success and failure.
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<SharePoster1Bean> shareFriendNet = RtRxOkHttp.getApiService().getShareFriendNet(hashMap);
        hashMap.put("token",SPUtils.getToken());
        // Sort 1 ties this request to the case 1 branch in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, shareFriendNet, this, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // Every URI in list is deleted on each resume, and any failure ends the loop silently.
            if(list!= null){
                for(int i=0;i<list.size();i++){
                    getContentResolver().delete(list.get(i), null, null);
                }
            }
        }catch (Exception e){

        }



    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_sharecopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // The share targets draw currBean, which is set only once a poster has arrived.
                if (currBean != null) {
                    mPopupwindow.showAtLocation(llAll_share, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_sharecopy:
                StringUtils.setCopy(url, this);
                break;
        }

    }

    /**
     * Inserts a rendered copy of view into the media store, titled with the current time in
     * milliseconds. A null result from insertImage is reported to the user as a failed save.
     */
    private void saveImg(View view) {
        Bitmap bitmap = CodeUtils.viewSaveToImage(view);
        try {
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (!isHasSDCard) {
                throw new Exception("创建文件失败!");
            }
            String title = System.currentTimeMillis() + ".png";
            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, null);

            if (url == null) {
                Toast.makeText(ShareNewPosterActivity.this, "保存失败，请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
            } else {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(url))));
                Toast.makeText(ShareNewPosterActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        // Only sort 1 is handled, and only when the body's code is 200. In every other case the
        // list, the links and the QR bitmaps keep their previous values.
        if(isSuccess){
            switch (sort){
                case 1:
                    SharePoster1Bean infoDes =(SharePoster1Bean) info;
                    if(infoDes.getCode() == 200){
                        inviteCode=infoDes.getResult().getMe_url();
                        bitmapWX = CodeUtils.create2Code(infoDes.getResult().getWx_me_url(),
                                DisplayUtil.dip2px(getApplicationContext(), 90));
                        bitmapQQ =  CodeUtils.create2Code(infoDes.getResult().getQq_me_url(),
                                DisplayUtil.dip2px(getApplicationContext(), 90));
                        url=infoDes.getResult().getWx_me_url();
                        // listData is cleared before it is refilled so a repeated response does
                        // not add duplicates. Every entry carries the WeChat bitmap and only index
                        // 0 starts selected. For example, three pictures give entries 0, 1 and 2,
                        // with entry 0 becoming currBean.
                        listData.clear();
                        for (int i = 0; i < infoDes.getResult().getFen().size(); i++) {
                            ShareNewPosterBean.ResultBean resultBean =    new ShareNewPosterBean.ResultBean();
                            resultBean.setPic(infoDes.getResult().getFen().get(i).getPic());
                            resultBean.setCodeBitmap( bitmapWX);
                            if(i==0){
                                resultBean.setSelect(true);
                                currBean=resultBean;
                            }
                            listData.add(resultBean);
                        }
                        adapter.setNewData(listData);

                    }
                    break;

            }
        }


    }



    @Override
    public void weixin() {
        option=1;
        selImg(currBean);
        // The view is captured after selImg has switched to the WeChat code. weixin and pengyou
        // differ only in the first argument to shareWX: 1 here and 0 there.
        Bitmap bitmap = CodeUtils.viewSaveToImage(selectedView);

        WXShare.getInstance(this).shareWX(1, bitmap, 750, 1000);
    }

    @Override
    public void qq() {
        option=0;
        selImg(currBean);
        // QQ sharing needs a file on disk, so write permission is checked first. If the permission
        // is missing, a request is started and this share is dropped, so the user has to tap share
        // again after granting it.
        if (setPermission()) {
            saveBitmap(selectedView);
            if (!TextUtils.isEmpty(filePath)) {
                QQShareSelf.getInstance(this).onClickShare(filePath, 0);
            }
        } else {
            Toast.makeText(this, "请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void zone() {
        option=0;
        selImg(currBean);
        if (setPermission()) {
            saveBitmap(selectedView);
            if (!TextUtils.isEmpty(filePath)) {
                // Same steps as qq, but 1 is passed to onClickShare instead of 0.
                QQShareSelf.getInstance(this).onClickShare(filePath, 1);
            }
        } else {
            Toast.makeText(this, "请确认是否打开访问读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void pengyou() {
        option=1;
        selImg(currBean);
        Bitmap bitmap = CodeUtils.viewSaveToImage(selectedView);
        WXShare.getInstance(this).shareWX(0, bitmap, 750, 1000);
    }

    @Override
    public void wb() {

    }

    /**
     * Only external-storage write access is checked. 321 is the request code that setPermission
     * passes to requestPermissions.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Returns true only when every listed permission is granted. Otherwise it starts a permission
     * request and returns false without waiting for the user's answer.
     */
    private boolean setPermission() {
        boolean isGranted = true;
        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
            int state = ContextCompat.checkSelfPermission(this,
                    PERMISSIONS_STORAGE[i]);
            if (state != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        if (!isGranted) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 321);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Every activity result goes to the Tencent SDK, with a null listener, before the base
        // class handles it.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private File mFile;
    private String filePath;
            /**
             * Renders view to a bitmap and writes it to the external storage root under a name
             * built from the current milliseconds. For example, a time of 1234 gives 1234S.jpg.
             * The file's path is kept in filePath for qq and zone.
             */
            public void saveBitmap(View view) {
                Bitmap bitmap = BitmapUtil.viewSaveToImage(view);
                try {
                    boolean isHasSDCard = Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED);
                    if (!isHasSDCard) {
                        throw new Exception("创建文件失败!");
                    }
                    File sdRoot = Environment.getExternalStorageDirectory();
                    String name = System.currentTimeMillis()+"S";
                    mFile = new File(sdRoot, name + ".jpg");
                    filePath = mFile.getAbsolutePath();
                    FileOutputStream fos = new FileOutputStream(mFile);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(mFile);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    // No file was written, so qq() and zone() share nothing rather than an old path.
                    filePath = null;
                }
                // The bitmap is recycled whether or not the write succeeded, so it cannot be used
                // after this method returns.
                bitmap.recycle();
            }

    /**
     * 处理缩放
     */
    class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // Pivoting at the center makes the item shrink toward its middle. For example, a
            // fraction of 0.5 gives a scale of 0.85, and a fraction of 1 or -1 gives 0.7.
            item.setPivotX(item.getWidth() / 2.0f);
            item.setPivotY(item.getHeight() / 2.0f);
            // 1-0.3*|fraction|
            float v = 1 - 0.3f * Math.abs(fraction);
            item.setScaleX(v);
            item.setScaleY(v);
        }
    }
}
