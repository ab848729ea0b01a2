/*
 * Shows the app download page with a banner of images. initData sets the title and back arrow,
 * then requests the home banner list. The reply comes back through httpResponse under request tag
 * 1. The ConvenientBanner is filled only when that reply succeeds and carries code 200; any other
 * result leaves the banner untouched.
 */
package com.ralmerex.mds.sysc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.adapter.ImageHolder;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.HomeBanner;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;

import rx.Observable;

public class ShareAppActivity extends BaseActivity implements HttpRxListener{
    @BindView(R.id.tvDownApp)
    TextView tvDownApp;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvCopy2)
    TextView tvCopy2;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_app);
    }

    @Override
    public void initData() {
        tvTitle.setText("星河商城APP下载页");
        ivBack.setVisibility(View.VISIBLE);
        getBannerNet();
    }

    private void getBannerNet(){
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeBanner> observable = RtRxOkHttp.getApiService().getHomeBannerNet(parameter);
        // Tag 1 returns as the sort argument of httpResponse, which is how the reply is matched to
        // this banner request.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void addActivity() {
        // Hands this activity to MyApp's addActivity, as this BaseActivity override requires.
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Only the back-arrow id has a case in the switch, and it ends this activity with finish().
     */
    @OnClick({R.id.ivBack, 2131297105, R.id.tvCopy2, 2131297111})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if(isSuccess) {
            switch (sort){
                case 1:
                    HomeBanner infoBean = (HomeBanner) info;
                    // A successful call still carries a server code, and only 200 passes the data
                    // on to the banner.
                    if(infoBean.getCode()==200){
                        setBannerData(infoBean);
                    }
                    break;
            }
        }
    }

    private void setBannerData(HomeBanner infoBean) {
        // Each page is drawn by a fresh ImageHolder over one item of getData(), and the dot
        // indicator is centred horizontally under the pages.
        banner.setPages(
                new CBViewHolderCreator<ImageHolder>() {
                    @Override
                    public ImageHolder createHolder() {
                        return new ImageHolder();
                    }
                }, infoBean.getData())
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

}
