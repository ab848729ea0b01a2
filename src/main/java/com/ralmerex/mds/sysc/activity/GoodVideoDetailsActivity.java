/*
 * Shows one video goods item. openMain starts the screen with title, num_iid and type extras;
 * initView reads the last two; initData sets the title, wires back and buy, then requests the
 * detail with the token. The response fills the video player, name, prices, coupon and monthly
 * sales. It also stores the coupon link that buy needs, so buy does nothing until a successful
 * response arrives.
 */
package com.ralmerex.mds.sysc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.fanli.ccy.alibaic.AliManage;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.VideoDetailBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.listener.TaoGoodsLitener;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.view.MyVideoView;

import rx.Observable;

/**
 * Video goods detail: the goods video in MyVideoView, its prices, and the coupon link for buying.
 */
public class GoodVideoDetailsActivity extends BaseActivity implements HttpRxListener {
    private String num_iid;
    private String type;
    /**
     * Null until a successful detail response, and the buy handler treats null or empty as not
     * ready.
     */
    private String coupon_url;

    public static void openMain(Context context, String title, String num_iid, String type) {
        Intent intent = new Intent(context, GoodVideoDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("num_iid", num_iid);
        intent.putExtra("type", type);
        // NEW_TASK lets callers start this screen from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_good_video_details);
        num_iid = getIntent().getStringExtra("num_iid");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(coupon_url)) {
                    return;
                }
                // With an Alibaba login the coupon page opens directly; otherwise the link is
                // handed to tbLogin.
                if (AlibcLogin.getInstance().isLogin()) {
                    AliManage.getInstance(GoodVideoDetailsActivity.this).showUrl(coupon_url, new TaoGoodsLitener());
                } else {
                    tbLogin(coupon_url);
                }
            }
        });
        getNet();
    }

    private void getNet() {
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<VideoDetailBean> observable = RtRxOkHttp.getApiService().getVideoDetailsNet(parameter);
        // num_iid and goods_type identify the item, and both come straight from the intent extras.
        parameter.put("num_iid", num_iid);
        parameter.put("goods_type", type);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        // A network failure and a non-200 code both return before coupon_url is set, so buy stays
        // inert and the server's msg is shown for the latter.
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
            return;
        }
        VideoDetailBean bean = (VideoDetailBean) info;
        if (bean.getCode() != 200) {
            toastMsg(bean.getMsg());
            return;
        }
        VideoDetailBean.ResultBean result = bean.getResult();
        coupon_url = result.getCoupon_click_url();
        ((MyVideoView) findViewById(R.id.videoView)).setFile(result.getVideo_url(), result.getPict_url(), num_iid);
        ((TextView) findViewById(R.id.tvName)).setText(result.getTitle());
        ((TextView) findViewById(R.id.tvPrice)).setText("券后¥" + result.getCoupon_price());
        TextView tvOldPrice = (TextView) findViewById(R.id.tvOldPrice);
        // For example, a price of 59.9 and a coupon price of 49.9 show ¥59.9 struck through beside
        // 券后¥49.9.
        tvOldPrice.setText("¥" + result.getPrice());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.tvQuan)).setText(result.getCoupon_money() + "元券");
        ((TextView) findViewById(R.id.tvXL)).setText("月销量 " + result.getMonth_sales());
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
