/*
 * Shows a list of help videos and lets the user share one through a bottom popup. initData sets up
 * the pull-to-refresh list and fetches the list once, and each pull on the list fetches it again.
 * Replies come through httpResponse as sort 1 and are put into the adapter by setDataAll and
 * setDataList. When a row asks to share, shareVideo saves that row's URL, and the popup's share
 * callbacks send it to WeChat or QQ.
 */
package com.ralmerex.mds.sysc.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralmerex.mds.sysc.bean.VideoHelpBean;
import com.ralmerex.mds.sysc.dialog.ShareUrlPopupwindow;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.QQShare;
import com.ralmerex.mds.sysc.utils.WXShare;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VideoHelpListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener, AdapterUtil.CallBackVideo, ShareUrlPopupwindow.OnShareClickListener {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.llAll)
    LinearLayout llAll;

    /**
     * Built by AdapterUtil with this activity as its video callback, which is how shareVideo is
     * called.
     */
    private BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    private ShareUrlPopupwindow mPopupwindow;
    /**
     * Title and summary passed to both QQ share calls.
     */
    String shareTitle = "全网优惠券大全";
    String shareSummary = "搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";
    /**
     * Image list for the Qzone share, holding only the logo URL added in initData.
     */
    private ArrayList<String> listShare;
    /**
     * Set by shareVideo before the popup opens; every share callback reads it, so the share always
     * uses the row tapped last.
     */
    private String shareUrl;

    /**
     * Nothing in this class changes it, so it stays 1 and every reply takes the first-page path
     * and replaces the list.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_help_list);
    }

    @Override
    public void initData() {
        tvTitle.setText("教程及常见问题");
        ivBack.setVisibility(View.VISIBLE);

        listShare = new ArrayList<>();
        listShare.add("http://www.mall.example/public/logo.png");

        // The popup is created once and reused for every share, with this activity receiving its
        // button callbacks.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
        initRecyclerView();
        getNet();
    }

    private void getNet() {
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<VideoHelpBean> videoHelpBeanObservable = RtRxOkHttp.getApiService().getHelpVideoNet(baseParameter);
        // Sort 1 is the only case httpResponse handles, so the same handling serves both the first
        // load and each refresh.
        RtRxOkHttp.getInstance().createRtRx(this, videoHelpBeanObservable, this, 1);
    }

    /**
     * 初始化RecycleView的方法
     */
    private void initRecyclerView() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        // The adapter has to exist before any reply arrives, because setDataAll and setDataList
        // both use it.
        adapter = AdapterUtil.getHelpVideoAdapter(this, this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh repeats the full request; since page stays 1, the reply replaces the rows
        // instead of adding to them.
        getNet();
    }

    @Override
    public void onMove(boolean move) {


    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void httpResponse(Object result, boolean isSuccess, int sort) {
        dismissLoading();
        if (isSuccess) {
            switch (sort) {
                case 1:
                    VideoHelpBean bean = (VideoHelpBean) result;
                    setDataAll(bean);
                    break;
            }
        } else {
            // On failure the spinner is stopped here, because setDataAll, the other place that
            // stops it, is not reached.
            pullRefreshLayout.setRefreshing(false);
            toastMsg("网络不稳定,请稍后重试");
        }

    }

    private void setDataAll(VideoHelpBean bean) {
        // Ends the pull-to-refresh spinner for a first-page reply, whatever the response code is.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }

        if (bean.getCode() == 200) {
            setDataList(bean.getResult());
        } else {
            // A non-200 code on the first page calls setNull to empty the list, and in every
            // non-200 case further loading is marked as ended.
            if (page == 1) {
                adapter.setNull();
            }
            adapter.loadMoreEnd();
        }
    }

    private void setDataList(List<VideoHelpBean.ResultBean> result) {
        if (adapter != null) {
            if (page == 1) {
                adapter.setNewData(result);
            } else {
                adapter.addAll(result);
            }
            // Fewer than 10 rows is taken as the last page: 7 rows ends loading, while 10 rows
            // marks this load as complete so another could follow.
            if (result.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void shareVideo(String url) {
        shareUrl = url;
        // Opens the share popup at the bottom centre of the root layout; the chosen button then
        // calls one of the methods below.
        mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void weixin() {
        Logger.e("share", "----------shareUrl-----" + shareUrl);
        // Passes 1 to shareWX, where pengyou passes 0; this is the only difference between the two
        // WeChat paths.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void qq() {
        // The QQ share passes the logo URL directly, while Qzone takes it through listShare.
        QQShare.getInstance(this).onClickShare(shareUrl, "http://www.mall.example/public/logo.png", shareTitle, shareSummary);
    }

    @Override
    public void zone() {
        QQShare.getInstance(this).shareToQzone(shareUrl, listShare, shareTitle, shareSummary);
    }

    @Override
    public void wb() {

    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }
}
