/*
 * Builds the list adapters that bind shopping, order, membership, help, message and ranking data
 * into item rows, plus the image helpers those adapters share. Each factory returns an anonymous
 * BaseQuickAdapter whose convert fills one recycled row from one bean and attaches that row's
 * click handlers. Most rows load their picture through setImg, setImgB or setControllerListener,
 * each of which attaches a Fresco controller to a SimpleDraweeView. Taps on goods of type "3" go
 * through the Kepler web-view service: it checks its login state first, and if there is no login
 * it starts one that reports to the shared static mLoginListener. The two-column home grids use
 * the project's own BaseQuickAdapter, whose GridLayoutHelper(2) places the items two to a row.
 */
package com.ralmerex.mds.sysc.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.GoodDetailsActivity;
import com.ralmerex.mds.sysc.activity.GoodVideoDetailsActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.GoodLikeListBean;
import com.ralmerex.mds.sysc.bean.HelpMyBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.bean.JDBean;
import com.ralmerex.mds.sysc.bean.MarketBean;
import com.ralmerex.mds.sysc.bean.MyOrderListBean;
import com.ralmerex.mds.sysc.bean.MyVIPListBean;
import com.ralmerex.mds.sysc.bean.OrderBean;
import com.ralmerex.mds.sysc.bean.PotDesBean;
import com.ralmerex.mds.sysc.bean.RankBesn;
import com.ralmerex.mds.sysc.bean.SystemBean;
import com.ralmerex.mds.sysc.bean.VideoHelpBean;
import com.ralmerex.mds.sysc.bean.VideoListBean;
import com.ralmerex.mds.sysc.dialog.CustomMarketDialog;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

public class AdapterUtil {
    static final String url = "http://203.0.113.10/public/uploads/20180607/17fe0c8fdb7aae9435eeccca5c7a3083.jpg";

    /**
     * 获取商品列表数据
     *
     * @param activity
     * @return 原购买商品
     */
    public static BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> getGoodListAdapter(final Activity activity) {
        // Rows use item_goods and load the picture through setImg at 280x280. The store icon is
        // picked from user_type, while the click branch is picked from goods_type, so the two
        // fields are read separately.
        return new BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder>(R.layout.item_goods) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodLikeListBean.ResultBean dataBean, int position) {
                SimpleDraweeView sdvHead = helper.getView(R.id.sdvPic);
                setImg(sdvHead, dataBean.getPict_url());
                helper.setText(2131297134, "       " + dataBean.getTitle())
                        .setText(R.id.tvYJ, "预估佣金:￥" + dataBean.getFanli_money())
                        .setText(2131297156, "￥" + dataBean.getPrice())
                        .setText(R.id.tvMonthNum, "月销量" + dataBean.getMonth_sales() + "件");

                // Concatenating with "" turns the value into a string whatever its type, so a null
                // becomes "null". That value, or any value outside "0" to "3", matches no case,
                // and ivState is then not set during this bind.
                String type = dataBean.getUser_type() + "";
                switch (type) {
                    case "0":
                        helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        break;
                }

                // A new listener is made on every bind so that it captures the bean the row is
                // showing now. A recycled view therefore opens the item it currently shows, not
                // the one it showed before.
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//0：普通商品 1：天猫商品  2：拼多多商品 3：京东商品
                        Logger.e("jrq", "-------all-------" + dataBean.getGoods_type());
                        // A type "3" item opens in a web page. If the Kepler web-view service
                        // reports no login, the tap only starts the login with mLoginListener.
                        // That listener only logs, so the user must tap again to reach the page.
                        // Any other type opens GoodDetailsActivity with the title, num_iid and
                        // goods_type.
                        if ("3".equals(dataBean.getGoods_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                WebActivity.openMain(activity, "京东详情", dataBean.getCoupon_click_url());
                            }
                        } else {
                            GoodDetailsActivity.openMain(mContext, dataBean.getTitle(), dataBean.getNum_iid(), dataBean.getGoods_type());
                        }

                    }
                });
            }
        };

    }


    public static BaseQuickAdapter<String, BaseViewHolder> getAccontDetailAdapter(final Activity activity) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_accont) {
            @Override
            protected void convert(BaseViewHolder helper, String dataBean, int position) {

                // Each String item is written unchanged into tv_accont of item_accont.
                helper.setText(R.id.tv_accont, dataBean);

            }
        };

    }

    /*要查看得商品图片*/
    public static BaseQuickAdapter<String, BaseViewHolder> getGoodPicListAdapter(final Activity activity) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String dataBean, int position) {
                ImageView ivPic = helper.getView(R.id.ivPic);
                // Unlike most rows here, this one fills a plain ImageView through MyApp.setImage
                // instead of attaching a Fresco controller. The raw URL string is passed on as
                // given.
                MyApp.setImage(mContext, dataBean, ivPic);
                
            }
        };

    }
    /*邀请好友*/
    public static BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder> getVIPListAdapter(final Activity activity) {
        // Each member row shows the avatar, name, join time and level. It then shows either an
        // invitation count or the inviter's name, depending on who the inviter is.
        return new BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_myvip) {
            @Override
            protected void convert(BaseViewHolder helper, final MyVIPListBean.ResultBean.DataBean dataBean, int position) {

                SimpleDraweeView sdvHead= helper.getView(R.id.sdvHead);
                // An empty avatar string falls back to the bundled head_icon. Both branches set
                // the picture, so a recycled row never keeps the previous member's avatar.
                if(!dataBean.getWeixin_avatar().equals("")){
                    AdapterUtil.setImg(sdvHead,dataBean.getWeixin_avatar());

                }else{
                    sdvHead.setImageResource(R.mipmap.head_icon);
                }
                helper.setText(2131297134, dataBean.getWeixin_name())
                        .setText(2131297199, dataBean.getAdd_time())
                        .setText(R.id.tv_level,dataBean.getLevel_name())
                        .setText(R.id.tv_yqnum,"邀请"+dataBean.getFans()+"人")
                        .setText(R.id.tv_yqpeople,"邀请人 : "+dataBean.getRe_nickname())
                ;

                // If the row's re_nickname equals the nickname stored by SPUtils, tv_yqnum is
                // shown and tv_yqpeople is hidden; otherwise it is the reverse. Both views are set
                // in both branches because rows are recycled.
                if(dataBean.getRe_nickname().equals(SPUtils.getNickName())){
                    helper.getView(R.id.tv_yqnum).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_yqpeople).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tv_yqnum).setVisibility(View.GONE);
                    helper.getView(R.id.tv_yqpeople).setVisibility(View.VISIBLE);

                }

                // This runs after the chained setText above, so it decides the final text of
                // tv_yqnum. A null fans value gives "邀请0人" in place of the "邀请null人" that the
                // plain concatenation produced. A non-null value gives the same text as before.
                if (dataBean.getFans() == null) {
                    helper.setText(R.id.tv_yqnum, "邀请0人");
                } else if (dataBean.getFans() != null) {
                    helper.setText(R.id.tv_yqnum, "邀请" + dataBean.getFans() + "人");

                }

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        };

    }
    /*市场成员搜索*/
    public static BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> getMarketSearchAdapter(final Activity activity) {
        // Rows show the member's avatar, name, level, invite count and upper. A tap opens a
        // CustomMarketDialog with more detail about that member.
        return new BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder>(R.layout.item_marketsearch) {
            @Override
            protected void convert(BaseViewHolder helper, final MarketBean.ResultBean dataBean, int position) {

                SimpleDraweeView sdvHead= helper.getView(R.id.sdvHead);
                AdapterUtil.setImg(sdvHead,dataBean.getAvatar());
                helper.setText(2131297134, dataBean.getName())
                        .setText(R.id.tv_level,dataBean.getLevel_name())
                        .setText(R.id.tv_yqnum,"邀请"+dataBean.getPeople()+"人")
                        .setText(R.id.tv_yqpeople,"邀请人:"+dataBean.getUpper());

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A new dialog is built and filled on every tap before show() is called.
                        // The month, total and add_time values are turned into text with "", so a
                        // number shows as its digits and a null shows as "null".
                        final CustomMarketDialog customDialog = new CustomMarketDialog(mContext);
                        customDialog.setSdv(dataBean.getAvatar());
                        customDialog.setName(dataBean.getName());
                        customDialog.setYqm("邀请码:"+dataBean.getInvitation());

                        customDialog.setMonth(dataBean.getMonth()+"");
                        customDialog.setAll(dataBean.getTotal()+"");
                        customDialog.setTime(dataBean.getAdd_time()+"");
                        customDialog.show();
                    }
                });
            }
        };

    }

      /**
       * Unlike the other factories, this one takes a DelSYSListener in place of an Activity.
       * Tapping a row's delete view passes that row's bean to the listener. If the listener is
       * null, the tap does nothing.
       */
      public static BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder> getSystemAdapter(final DelSYSListener listener) {
        return new BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder>(R.layout.item_sys) {
            @Override
            protected void convert(BaseViewHolder helper, final SystemBean.ResultBean dataBean, int position) {
                helper.setText(R.id.tv_datatime,dataBean.getTime())
                        .setText(R.id.tv_noti1,dataBean.getName())
                        .setText(R.id.tv_noti2,dataBean.getContont())
                        .setOnClickListener(R.id.del, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener!=null){
                                    listener.del(dataBean);

                                }

                            }
                        });

            }
        };

    }

    /**
     * Callback that tells the host which system-message row had its delete control tapped. The
     * adapter does not remove the row itself; the implementer handles the list change.
     */
    public interface  DelSYSListener{
        void del(SystemBean.ResultBean bean);

    }


    /*帮助中心list*/
    public static BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder> getHelpAdapter(final Activity activity) {
        return new BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder>(R.layout.item_help_my) {
            @Override
            protected void convert(BaseViewHolder helper, final HelpMyBean.ResultBean dataBean, int position) {

                helper.setText(R.id.tv_contont,dataBean.getDescribe());

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and link are concatenated with "", so a null value reaches
                        // WebActivity as the text "null" rather than as a null reference.
                        WebActivity.openMain(mContext, dataBean.getTitle() + "", dataBean.getLink()+"");

                    }
                });
            }
        };

    }


     /*我得订单*/
    public static BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> getOrderpddadapter(final Activity activity) {
        // Order rows show the picture, title, time, paid amount, rebate, order type, order number
        // and state.
        return new BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder>(R.layout.item_sell_order) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderBean.ResultBean.SelfpddBean dataBean, int position) {
                SimpleDraweeView sdvHead= helper.getView(R.id.sdvSell);
                AdapterUtil.setImg(sdvHead,dataBean.getPict_url());

                // The rebate is cut to two decimals with ROUND_HALF_DOWN, which rounds an exact
                // half toward zero. For example, 0.125 becomes 0.12, while 0.1251 becomes 0.13.
                BigDecimal rebate=new BigDecimal(dataBean.getRe_money());
                rebate=rebate.setScale(2,BigDecimal.ROUND_HALF_DOWN);//保留两位小数


                // tv_sell_fanli is set twice in this chain and the later call wins. The row
                // therefore shows the rounded rebate, for example "+0.12", and not the raw
                // re_money.
                helper.setText(R.id.tv_sell_title, dataBean.getGood_title())
                        .setText(R.id.tv_sell_mess, dataBean.getAdd_time())
                        .setText(R.id.tv_sell_price, "¥"+dataBean.getAmount_pay())
                        .setText(R.id.tv_sell_fanli,"+"+dataBean.getRe_money())
                        .setText(R.id.tv_sell_category,dataBean.getOrder_type()+"")
                        .setText(R.id.tv_sell_Num,"订单号"+dataBean.getOrder_sn())
                        .setText(R.id.tv_sell_zt,dataBean.getOrder_state())
                        .setText(R.id.tv_sell_fanli,"+"+rebate)
                ;
            }
        };

    }


    /*其他地方的商品列表*/
    public static BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> getVideoListAdapter(final Activity activity) {
        // Single-column rows for video goods. A tap opens GoodVideoDetailsActivity with num_iid
        // turned into a string and a fixed "1" as the last argument.
        return new BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder>(R.layout.item_search_result) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean info, int position) {
                SimpleDraweeView view = helper.getView(R.id.sdvPic);
                AdapterUtil.setImg(view, info.getPict_url());
                helper.setText(R.id.title, info.getTitle())
                        .setText(2131297144, "¥ " + info.getPrice())
                        .setText(R.id.tvPerNum, info.getMonth_sales() + "人已买")
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(2131297156, info.getCoupon_price());
                // item_search_result is also used by getHomeAllList and getJDList, and neither of
                // them touches ivVideo. Only this adapter turns the video marker on.
                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodVideoDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid() + "", "1");
                    }
                });
            }
        };

    }

    /*视频商品列表（两列）*/
    public static BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> getVideoListAdapter2(final Activity activity) {
        // Two-column video list built on item_homelist. Each row shows the monthly sales, coupon,
        // earnings, coupon price, a struck-through original price and a store icon chosen by
        // goods_type.
        return new BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder>(R.layout.item_homelist) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean info, int position) {
                // A null item is skipped entirely instead of throwing when its getters are called.
                if (info != null) {
                    helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                    // setImg attaches one controller, and setControllerListener then replaces it
                    // with its own. The picture that stays is the one loaded by
                    // setControllerListener, sized to the column. That width is MyApp.width / 2.1
                    // cast to int; for a width of 1080 it is 514.28…, cut to 514.
                    AdapterUtil.setImg(helper.getView(R.id.sdvPic), info.getPict_url());
                    setControllerListener(helper.getView(R.id.sdvPic), info.getPict_url(), (int) (MyApp.width / 2.1));
                    helper.setText(R.id.title, "      " + info.getTitle())
                            .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                            .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                            .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                            .setText(2131297156, "¥" + info.getCoupon_price());

                    // This view holds the original price, drawn struck through so that it reads as
                    // the crossed-out price next to the coupon price set above.
                    TextView viewById = helper.getView(2131297144);
                    viewById.getPaint().setAntiAlias(true);//抗锯齿
                    viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // Each known goods type picks both the store icon and the label placed before
                    // the original price. Any other value, including a null turned into "null",
                    // leaves both unchanged during this bind.
                    switch ("" + info.getGoods_type()) { //0：普通商品 1：天猫商品  2：拼多多商品 3：京东商品
                        case "0":
                            helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                            helper.setText(2131297144, "淘宝价¥ " + info.getPrice());
                            break;
                        case "1":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                            helper.setText(2131297144, "天猫价¥ " + info.getPrice());
                            break;
                        case "2":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                            helper.setText(2131297144, "拼多多价¥ " + info.getPrice());
                            break;
                        case "3":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                            helper.setText(2131297144, "京东价¥" + info.getPrice());
                            break;
                    }

                    helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type "3" needs a Kepler login. With one, the coupon URL opens in the
                            // Kepler web view with an empty KeplerAttachParameter, and a
                            // KeplerBufferOverflowException is only printed. Every other type
                            // first needs the app login from MyApp.getIsLogin to open
                            // GoodDetailsActivity; without it a short toast asks the user to log
                            // in.
                            if ("3".equals(info.getGoods_type())) {
                                if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                    KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                } else {
                                    KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();

                                    try {
                                        KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), keplerAttachParameter);
                                    } catch (KeplerBufferOverflowException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (MyApp.getIsLogin()) {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                            } else {
                                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

            // Binds a row with a "淘宝价" price label, the coupon amount, and both the predicted and
            // the upgrade earnings. A tap opens GoodVideoDetailsActivity with a fixed "1" as the
            // last argument.
            protected void convert7(BaseViewHolder helper, final VideoListBean.ResultBean info, int position) {
                AdapterUtil.setImg(helper.getView(R.id.sdvPic), info.getPict_url());
                helper.setText(R.id.title, "      " + info.getTitle())
                        .setText(2131297144, "淘宝价¥ " + info.getPrice())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(R.id.tvZhuan1, "预计赚" + info.getFanli_money())
                        .setText(R.id.tvZhuan2, "升级赚" + info.getUpgrade_money())
                        .setText(2131297156, "￥" + info.getCoupon_price());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodVideoDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid() + "", "1");
                    }
                });
            }
        };

    }

    /**
     * Lets the hosting screen decide how a help video is shared. The adapter only passes the link
     * string along.
     */
    public interface CallBackVideo {
        void shareVideo(String url);

    }

    /*帮助视频list*/
    public static BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder> getHelpVideoAdapter(final Activity activity, final CallBackVideo callBackVideo) {
        // Help-video rows. A tap on the row opens the video URL in WebActivity with a fixed title.
        // A tap on tvShare passes the row's link, not its video URL, to callBackVideo.
        return new BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder>(R.layout.item_video_help) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoHelpBean.ResultBean dataBean, int position) {
                SimpleDraweeView sdvPic = helper.getView(R.id.sdvPic);
                AdapterUtil.setImg(sdvPic, dataBean.getPict_url());
                helper.setText(2131297134, dataBean.getTitle())
                        .setText(R.id.tvDes, dataBean.getDescribe());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.openMain(mContext, "视频", dataBean.getVideo_url());
                    }
                });
                helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // callBackVideo is called without a null check, so the factory needs a
                        // non-null callback before any share tap happens.
                        callBackVideo.shareVideo(dataBean.getLink());

                    }
                });
            }
        };

    }

    /**
     * 获取潜力股列表数据
     *
     * @param activity
     * @return 潜力股
     */
    public static BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder> getPotListAdapter(final Activity activity) {
        // Plain text rows showing the intro, creation time and money. There is no picture and no
        // click handling.
        return new BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_pot_des) {
            @Override
            protected void convert(BaseViewHolder helper, final PotDesBean.ResultBean.DataBean dataBean, int position) {

                helper.setText(2131297134, dataBean.getIntro())
                        .setText(2131297199, dataBean.getCreatetime())
                        .setText(2131297156, dataBean.getMoney());
            }
        };

    }


    /**
     * 获取商品列表数据
     *
     * @param activity
     * @return 我的商品
     */
    public static BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> getOrderListAdapter(final Activity activity) {
        // Order rows show the picture, title, creation date, order number, amount spent and
        // estimated reward. tvCopy is the only view with a click action.
        return new BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder>(R.layout.item_order) {
            @Override
            protected void convert(BaseViewHolder helper, final MyOrderListBean.ResultBean dataBean, int position) {
                SimpleDraweeView view = helper.getView(R.id.sdvPic);
                AdapterUtil.setImg(view, dataBean.getPict_url());
                helper.setText(2131297134, dataBean.getGood_title())
                        .setText(2131297199, "创建日" + dataBean.getAdd_time())
                        .setText(R.id.tvOrderNum, "订单号" + dataBean.getOrder_sn())
                        .setText(R.id.tvPrice2, "消费金额" + dataBean.getGood_price())
                        .setText(2131297156, "奖励预估" + dataBean.getRe_money());
                helper.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Appending "" makes the order number a string whatever its type before it
                        // goes to StringUtils.setCopy together with the activity.
                        StringUtils.setCopy(dataBean.getOrder_sn() + "", activity);
                    }
                });


            }
        };

    }

    /*排行榜*/
    public static BaseQuickAdapter<RankBesn.ResultBean.DataBean, BaseViewHolder> getRankListAdapter(final Activity activity) {
        return new BaseQuickAdapter<RankBesn.ResultBean.DataBean, BaseViewHolder>(R.layout.item_rank) {
            @Override
            protected void convert(BaseViewHolder helper, final RankBesn.ResultBean.DataBean dataBean, int position) {
                // 前三名单独展示，列表从第4名开始
                int rank = position + 4;
                // Avatars here go through setImgB with a 400x400 resize target instead of setImg's
                // 280x280. The number shown is the adapter position plus 4, so position 0 shows 4
                // and position 6 shows 10.
                AdapterUtil.setImgB(helper.getView(R.id.sdvHead), dataBean.getAvatar());
                helper.setText(R.id.tvNum, "" + rank)
                        .setText(2131297134, dataBean.getNickname())
                        .setText(2131297173, dataBean.getLevel_name())
                        .setText(2131296703, "¥" + dataBean.getMoney());
            }
        };

    }


    /**
     * 获取商品列表数据
     *
     * @param activity
     * @return 带tab切换
     */
    public static com.ralmerex.mds.sysc.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean> getHomeListData(final Activity activity, int position) {
        // Uses the project's own BaseQuickAdapter, which also supplies a vlayout LayoutHelper.
        // Returning GridLayoutHelper(2) puts the items two to a row.
        return new com.ralmerex.mds.sysc.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean>(R.layout.item_homelist) {
            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return new GridLayoutHelper(2);
            }
            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                // Each picture is sized to the column width MyApp.width / 2.1, and its height
                // follows the loaded image's aspect ratio, so grid cells can differ in height.
                setControllerListener(helper.getView(R.id.sdvPic), info.getPict_url(), (int) (MyApp.width / 2.1));
                helper.setText(R.id.title, "     " + info.getTitle())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(2131297156, "¥" + info.getCoupon_price());
                TextView viewById = helper.getView(2131297144);
                viewById.getPaint().setAntiAlias(true);//抗锯齿
                viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Only types "1", "2" and "3" are handled here. Type "1" splits further by shop
                // value; a null or any other shop value leaves the icon and the price label unset.
                String type = info.getGoods_type()+"";
                switch (type) {
                    case "1":
                        // 商店类型(B:天猫，C：淘宝)
                        if(info.getShop()!=null){
                            if(info.getShop().equals("C")){
                                helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                                helper.setText(2131297144, "淘宝价¥ " + info.getPrice());
                            }else if(info.getShop().equals("B")){
                                helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                                helper.setText(2131297144, "天猫价¥ " + info.getPrice());
                            }

                        }

                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        helper.setText(2131297144, "拼多多价¥ " + info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        helper.setText(2131297144, "京东价¥" + info.getPrice());
                        break;
                }


                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //0：普通商品 1：天猫商品  2：拼多多商品 3：京东商品

                        Logger.e("jrq", "-------all-------" + info.getGoods_type());
                        // The Kepler branch here is chosen by user_type, while the details screen
                        // receives goods_type. Only when user_type is "3" is the Kepler login or
                        // web view used. Every other row needs the app login before
                        // GoodDetailsActivity opens, and otherwise shows the login toast.
                        if ("3".equals(info.getUser_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();

                                try {
                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), keplerAttachParameter);
                                } catch (KeplerBufferOverflowException e) {
                                    e.printStackTrace();
                                }
                            }


                        } else {
                            if (MyApp.getIsLogin()) {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                            } else {
                                Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
            }
        };

    }

/*静态图片*/
public static void setImgP(SimpleDraweeView mImg,String url){

    // Loads the picture with Picasso, resized to 300x300, into the drawee view. A null or empty
    // URL does nothing, so the view keeps whatever picture it already had.
    if (url != null && !url.equals("")) {
           Picasso.with(MyApp.context).load(url)
                   .resize(300, 300)
                   .into(mImg);
    }

}

    /*其他的设置*/
    public static void setImg(SimpleDraweeView mImg, String url) {

        // A null URL skips loading. ResizeOptions of 280x280 makes Fresco decode a smaller bitmap
        // for list rows. Passing the view's current controller as the old controller lets Fresco
        // reuse it when a recycled row is bound again. The attached BaseControllerListener
        // overrides nothing, so it reacts to no event.
        if (url != null) {
            Uri uri = Uri.parse(url);
            ImageRequestBuilder builder=ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(280, 280));
            ImageRequest request = builder.build();

            DraweeController mDraweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(mImg.getController())
                            .setControllerListener(new BaseControllerListener<ImageInfo>())
                            .setImageRequest(request)
                            .build();
            mImg.setController(mDraweeController);
        }

    }

    /*其他的设置*/
    public static void setImg2(SimpleDraweeView mImg, String url) {
        // Same steps as setImg but with a 400x400 resize target, so larger pictures keep more
        // detail.
        if (url != null) {
            Uri uri = Uri.parse(url);
            ImageRequestBuilder builder=ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(400, 400));
            ImageRequest request = builder.build();
            DraweeController mDraweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(mImg.getController())
                            .setControllerListener(new BaseControllerListener<ImageInfo>())
                            .setImageRequest(request)
                            .build();
            mImg.setController(mDraweeController);
        }

    }

    /**
     * Builds a new hierarchy with the given corner radii on every call, replacing any hierarchy
     * the view had, including its placeholder and scale settings. It then sets the image URI
     * directly.
     */
    public static void setRoundImageSrc(SimpleDraweeView draweeView, String src, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        GenericDraweeHierarchy hierarchy=new GenericDraweeHierarchyBuilder(draweeView.getResources()).setRoundingParams(RoundingParams.fromCornersRadii(topLeft,topRight,bottomLeft,bottomRight)).build();
        draweeView.setHierarchy(hierarchy);
        draweeView.setImageURI(Uri.parse(src));
    }
    /**
     * The same 400x400 pipeline as setImg2, with the controller builder held in a local variable;
     * the ranking adapter uses it for avatars.
     */
    public static void setImgB(SimpleDraweeView mImg, String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(400, 400));
            ImageRequest request = builder.build();

            PipelineDraweeControllerBuilder  pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            DraweeController controller = pipelineDraweeControllerBuilder
                    .setOldController(mImg.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();

            mImg.setController(controller);

        }

    }


    /*自适应图片大小*/
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String imagePath, final int imageWidth) {
        // Keeps the drawee at a fixed width and the picture's aspect ratio. Once the final image
        // is known, the width is set to imageWidth and the height to imageWidth * height / width
        // in integer arithmetic. For example, imageWidth 514 and a picture 800 wide by 600 high
        // give 514*600/800 = 385.5, cut to 385. A null path does nothing.
        if (imagePath != null) {
            // The layout params object is fetched once and captured by the callback. The callback
            // changes it and sets it back, so the view is laid out again at the new size.
            final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // A null ImageInfo gives no size to scale from, so the view keeps its current
                    // size.
                    if (imageInfo == null) {
                        return;
                    }
                    int height = imageInfo.getHeight();
                    int width = imageInfo.getWidth();
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageWidth * height / width;

                    simpleDraweeView.setLayoutParams(layoutParams);
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    Log.d("TAG", "Intermediate image received");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
            // No old controller and no resize options are given. Each call therefore builds a new
            // controller and requests the picture at full size.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(imagePath))
                    .build();
            simpleDraweeView.setController(controller);
        }
    }

    /**
     * Passes a tapped home-list item to the hosting screen, which decides how its details are
     * opened.
     */
    public interface GoodDetListener {
        void onGoodDet(HomeTypeListBean.ResultBean info);
    }

    /**
     * Same role as GoodDetListener, for JDBean items.
     */
    public interface JDListener {
        void onJD(JDBean.ResultBean info);
    }


    /**
     * Two-column home grid like getHomeListData. It keeps the item count even and shows or hides
     * the extra earnings views according to the stored level.
     */
    public static com.ralmerex.mds.sysc.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean> getTwoHomeListData(final Activity activity) {

        return new com.ralmerex.mds.sysc.adapter.BaseQuickAdapter<HomeTypeListBean.ResultBean>(R.layout.item_homelist) {

            // 数量为奇数时去掉最后一个，保证两列对齐
              @Override
            public int getItemCount() {

                    // An odd count drops the last item from the grid, so the last row is never
                    // half filled. For example, 7 items report 6, and 1 item reports 0. mData
                    // itself still holds every item.
                    int num = mData.size() % 2;
                    if (num == 0) {
                        return mData.size();
                    } else {
                        return mData.size() - 1;
                    }

            }

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return new GridLayoutHelper(2);
            }

            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                setControllerListener(helper.getView(R.id.sdvPic), info.getPict_url(), (int) (MyApp.width / 2.1));
                helper.setText(R.id.title, "     " + info.getTitle())
                        .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                        .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                        .setText(2131297156, "¥" + info.getCoupon_price());
                TextView viewById = helper.getView(2131297144);
                viewById.getPaint().setAntiAlias(true);//抗锯齿
                viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                //0：普通商品 1：天猫商品  2：拼多多商品 3：京东商品

                String type = info.getUser_type()+"";
                // The store icon and price label are chosen from user_type here, with the four
                // values "0" to "3". Any other value leaves both unchanged during this bind.
                switch (type) {
                    case "0":
                        helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                        helper.setText(2131297144, "淘宝价¥ " + info.getPrice());
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                        helper.setText(2131297144, "天猫价¥ " + info.getPrice());
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        helper.setText(2131297144, "拼多多价¥ " + info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        helper.setText(2131297144, "京东价¥" + info.getPrice());
                        break;
                }

                // The level read from SPUtils controls four views. "1" hides all of them. "2"
                // shows both earnings texts and ivHG2. "3" shows ivHG1 and tvZhuan2 with the fanli
                // amount and keeps tvZhuan1 hidden. Any other level leaves the four views as they
                // were.
                switch (SPUtils.getLevel()) {
                    case "1"://普通
                        helper.getView(R.id.tvZhuan1).setVisibility(View.GONE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG1).setVisibility(View.GONE);
                        break;
                    case "2"://银牌
                        helper.getView(R.id.tvZhuan1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivHG2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivHG1).setVisibility(View.GONE);
                        break;
                    case "3"://金牌
                        helper.getView(R.id.tvZhuan1).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvZhuan2, "金牌赚" + info.getFanli_money());
                        break;
                }

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("jrq", "-------all-------" + info.getGoods_type());
                        // The same user_type check as getHomeListData. With a Kepler login, the
                        // coupon URL opens in WebActivity rather than the Kepler web view, so no
                        // KeplerAttachParameter is involved.
                        if ("3".equals(info.getUser_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                WebActivity.openMain(activity, "京东详情", info.getCoupon_click_url());


                            }


                        } else {
                            GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), info.getGoods_type());
                        }

                    }
                });
            }
        };




    }


    /**
     * 首页全部，搜索->SearchTypeListBean搜索也有
     *
     * @param activity
     * @return
     */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllList(final Activity activity, final GoodDetListener listener) {

        // Single-column search-style rows. A tap on a non-"3" item goes to the GoodDetListener
        // instead of opening a screen directly, and the adapter makes no app-login check first.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>(R.layout.item_search_result) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                SimpleDraweeView view = helper.getView(R.id.sdvPic);
                AdapterUtil.setImg(view, info.getPict_url());
                helper.setText(R.id.title, info.getTitle())
                        .setText(2131297144, "¥ " + info.getPrice())
                        .setText(R.id.tvPerNum, info.getMonth_sales() + "人已买")
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(2131297156, info.getCoupon_price() + "")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元");
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Logger.e("jrq", "-------all-------" + info.getGoods_type());
                        if ("3".equals(info.getGoods_type())) {
                            if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                            } else {
                                KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();

                                try {
                                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), keplerAttachParameter);
                                } catch (KeplerBufferOverflowException e) {
                                    e.printStackTrace();
                                }

                            }


                        } else {
                            // listener is called without a null check, so any tap on a non-"3"
                            // item needs a non-null GoodDetListener.
                            listener.onGoodDet(info);

                        }
                    }
                });

            }

        };
    }


    /**
     * 京东列表
     *
     * @param activity
     * @return
     */
    public static BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder> getJDList(final Activity activity, final JDListener listener) {

        // Search-style rows for JDBean items. The price view shows a value rebuilt from the coupon
        // price plus the coupon amount, and every tap goes to the JDListener.
        return new BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder>(R.layout.item_search_result) {
            @Override
            protected void convert(BaseViewHolder helper, final JDBean.ResultBean info, int position) {
                SimpleDraweeView view = helper.getView(R.id.sdvPic);
                // price starts at 0 and stays 0 if either string fails to parse, including a null,
                // so the row then shows "¥ 0.0". For example, coupon price "20.5" and coupon money
                // "10" give 30.5, shown as "¥ 30.5".
                double price = 0;
                try {
                    price = Double.valueOf(info.getCoupon_price()) + Double.valueOf(info.getCoupon_money());
                } catch (Exception e) {


                }
                AdapterUtil.setImg(view, info.getPict_url());
                helper.setText(R.id.title, info.getSkuName())
                        .setText(2131297144, "¥ " + price)
                        .setText(R.id.tvPerNum, info.getMonth_sales() + "人已买")
                        .setText(R.id.tvQuan, "券  " + info.getCoupon_money() + "元  ")
                        .setText(2131297156, info.getCoupon_price() + "")
                        .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元");
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every tap is passed to the JDListener without a null check and without a
                        // login check in the adapter.
                        listener.onJD(info);

                    }
                });

            }

        };
    }





    /**
     * 首页全部，搜索->SearchTypeListBean搜索也有
     *
     * @param activity
     * @return
     */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllLists(final Activity activity, final GoodDetListener listener) {

        // Grid rows like getVideoListAdapter2, with two differences. The coupon and earnings
        // labels hide when their amount is "0". Non-"3" taps go to the GoodDetListener after the
        // app login check.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>(R.layout.item_homelist) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {

                if (info != null) {
                    setControllerListener(helper.getView(R.id.sdvPic), info.getPict_url(), (int) (MyApp.width / 2.1));
                    helper.setText(R.id.title, "      " + info.getTitle())
                            .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                            .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                            .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                            .setText(2131297156, "¥" + info.getCoupon_price());

                    // The comparison uses the exact string "0", so a value such as "0.00" still
                    // shows the label. Both branches set visibility because the row may be
                    // recycled from one where the opposite was set.
                    if(info.getFanli_money().equals("0")){
                        helper.getView(R.id.tvFanLi).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.tvFanLi).setVisibility(View.VISIBLE);
                    }

                    TextView viewById = helper.getView(2131297144);
                    viewById.getPaint().setAntiAlias(true);//抗锯齿
                    viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // The same exact-string rule applies to the coupon label: only "0" hides it.
                    if(info.getCoupon_money().equals("0")){
                        helper.getView(R.id.tvQuan).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.tvQuan).setVisibility(View.VISIBLE);
                    }

                    switch (""+info.getGoods_type()) { //0：普通商品 1：天猫商品  2：拼多多商品 3：京东商品
                        case "0":
                            helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                            helper.setText(2131297144, "淘宝价¥ " + info.getPrice());
                            break;
                        case "1":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                            helper.setText(2131297144, "天猫价¥ " + info.getPrice());
                            break;
                        case "2":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                            helper.setText(2131297144, "拼多多价¥ " + info.getPrice());
                            break;
                        case "3":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                            helper.setText(2131297144, "京东价¥" + info.getPrice());
                            break;
                    }

                    helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if ("3".equals(info.getGoods_type())) {
                                if (!KeplerApiManager.getWebViewService().isKeplerLogined()) {
                                    KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                } else {
                                    KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();

                                    try {
                                        KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), keplerAttachParameter);
                                    } catch (KeplerBufferOverflowException e) {
                                        e.printStackTrace();
                                    }

                                }


                            } else {

                                if (MyApp.getIsLogin()) {
                                    listener.onGoodDet(info);
                                } else {
                                    Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
                                }


                            }


                        }
                    });

                }

            }


        };

    }


    /**
     * 京东列表
     *
     * @param activity
     * @return
     */
    public static BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder> getJDLists(final Activity activity, final JDListener listener) {

        // Grid version of getJDList. The icon is always the type "3" icon, and the struck-through
        // price is the coupon price plus the coupon money, computed the same way as in getJDList.
        return new BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder>(R.layout.item_homelist) {
            @Override
            protected void convert(BaseViewHolder helper, final JDBean.ResultBean info, int position) {
                if (info != null) {
                    setControllerListener(helper.getView(R.id.sdvPic), info.getPict_url(), (int) (MyApp.width / 2.1));
                    helper.setText(R.id.title, "      " + info.getTitle())
                            .setText(R.id.tvXL, "月销量 " + info.getMonth_sales())
                            .setText(R.id.tvQuan, info.getCoupon_money() + "元券")
                            .setText(R.id.tvFanLi, "赚" + info.getFanli_money() + "元")
                            .setText(2131297156, "¥" + info.getCoupon_price());

                    // If a parse fails, price stays 0 and the struck-through label ends in "0.0".
                    // If both parse, for example "20.5" and "10", it ends in "30.5".
                    double price = 0;
                    try {
                        price = Double.valueOf(info.getCoupon_price()) + Double.valueOf(info.getCoupon_money());
                    } catch (Exception e) {

                    }

                    TextView viewById = helper.getView(2131297144);
                    viewById.getPaint().setAntiAlias(true);//抗锯齿
                    viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                    helper.setText(2131297144, "京东价¥" + price);

                    helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Every tap is passed to the JDListener; the Kepler login check is
                            // left to that listener's implementer.
                            listener.onJD(info);

                        }
                    });

                }

            }

        };
    }

    /*京东的最新的登录*/
    public static LoginListener mLoginListener = new LoginListener() {
        // Shared by every Kepler login call in this class. Both callbacks only log, so nothing
        // opens after a successful login and the user has to tap the item again.
        @Override
        public void authSuccess(Object data) {
            Logger.e("fffffff", "-京东--成功");
        }

        @Override
        public void authFailed(int status) {
            Logger.e("fffffff", "app authFailed" + status);
            switch (status) {
                default:
                    break;
            }

        }

    };


}
