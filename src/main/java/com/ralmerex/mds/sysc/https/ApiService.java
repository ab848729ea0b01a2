/*
 * Declares the app's backend endpoints for Retrofit. Each method names a path relative to the base
 * URL set in RtRxOkHttp.getApiService, sends its map as form fields in a POST body, and has the
 * JSON reply parsed by Gson into the bean type it returns. No request is made until something
 * subscribes, which RtRxOkHttp.createRtRx does on the IO scheduler. Every method takes the same
 * untyped string map, so nothing here checks which keys an endpoint expects.
 */
package com.ralmerex.mds.sysc.https;

import com.ralmerex.mds.sysc.bean.AutotrophyBannerBean;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.bean.CircleListBean;
import com.ralmerex.mds.sysc.bean.GetTXBean;
import com.ralmerex.mds.sysc.bean.GoodDetailBean;
import com.ralmerex.mds.sysc.bean.GoodLikeListBean;
import com.ralmerex.mds.sysc.bean.HelpMyBean;
import com.ralmerex.mds.sysc.bean.HomeBanner;
import com.ralmerex.mds.sysc.bean.HomeCateBean;
import com.ralmerex.mds.sysc.bean.HomeTJBean;
import com.ralmerex.mds.sysc.bean.HomeTypeBean;
import com.ralmerex.mds.sysc.bean.HomeTypeListBean;
import com.ralmerex.mds.sysc.bean.JDBean;
import com.ralmerex.mds.sysc.bean.MarketBean;
import com.ralmerex.mds.sysc.bean.MyOrderListBean;
import com.ralmerex.mds.sysc.bean.MyVIPListBean;
import com.ralmerex.mds.sysc.bean.NoticBean;
import com.ralmerex.mds.sysc.bean.NtBean;
import com.ralmerex.mds.sysc.bean.OrderBean;
import com.ralmerex.mds.sysc.bean.PayBean;
import com.ralmerex.mds.sysc.bean.PotDesBean;
import com.ralmerex.mds.sysc.bean.RankBesn;
import com.ralmerex.mds.sysc.bean.SearchLikeBean;
import com.ralmerex.mds.sysc.bean.SharePoster1Bean;
import com.ralmerex.mds.sysc.bean.SystemBean;
import com.ralmerex.mds.sysc.bean.TwoCateBean;
import com.ralmerex.mds.sysc.bean.UserInfoBean;
import com.ralmerex.mds.sysc.bean.UserMessageBean;
import com.ralmerex.mds.sysc.bean.VerBean;
import com.ralmerex.mds.sysc.bean.VideoDetailBean;
import com.ralmerex.mds.sysc.bean.VideoHelpBean;
import com.ralmerex.mds.sysc.bean.VideoListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Every call posts its map as a form; the map is read when the Observable is subscribed.
 */
public interface ApiService {

    /**
     * Each returned Observable is cold: subscribing twice sends two separate requests, and a
     * non-2xx status or a body that cannot be parsed arrives as onError rather than as a bean.
     * Retrofit rejects a map that contains a null key or value.
     */
    @FormUrlEncoded
    @POST("App/Main/version")
    Observable<VerBean> getVersionNet(@FieldMap Map<String, String> params);

    /**
     * Of the five App/Login calls, phone_login and register answer with UserInfoBean and the other
     * three with the generic BaseBean.
     */
    @FormUrlEncoded
    @POST("App/Login/invite_code")
    Observable<BaseBean> getYQMNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Login/display")
    Observable<BaseBean> getDisplay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Login/send_sms")
    Observable<BaseBean> getSendSMSNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Login/phone_login")
    Observable<UserInfoBean> getWXBindNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Login/register")
    Observable<UserInfoBean> getRegYQMNet(@FieldMap Map<String, String> params);

    /**
     * All three App/Hong calls reply with BaseBean, so Gson drops any part of the reply that
     * BaseBean has no field for.
     */
    @FormUrlEncoded
    @POST("App/Hong/check")
    Observable<BaseBean> getIdNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Hong/ling")
    Observable<BaseBean> getLingNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Hong/hong")
    Observable<BaseBean> getHongNet(@FieldMap Map<String, String> params);

    /**
     * The App/Index calls share beans with other groups: goods_list returns HomeTypeListBean, just
     * like the SpendMoney search and category calls below, so all of them are parsed with one JSON
     * shape.
     */
    @FormUrlEncoded
    @POST("App/Index/banner")
    Observable<HomeBanner> getHomeBannerNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/cate")
    Observable<HomeCateBean> getHomeCateNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/tuijian")
    Observable<HomeTJBean> getTJNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/notice")
    Observable<NtBean> getNoticeNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/home_notice")
    Observable<NoticBean> getHomeNot(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/home_type")
    Observable<HomeTypeBean> getHomeTypeNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/goods_list")
    Observable<HomeTypeListBean> getGoodsAllListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Index/high_servant")
    Observable<AutotrophyBannerBean> getAutotrophyBannerNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/two_cate")
    Observable<TwoCateBean> getTwoCateNet(@FieldMap Map<String, String> params);

    /**
     * getTwoGoodNet and getGoodsMenuListNet post to the same path and parse into the same bean, so
     * any difference between them comes only from the map the caller passes.
     */
    @FormUrlEncoded
    @POST("App/SpendMoney/hdkcategoods")
    Observable<HomeTypeListBean> getTwoGoodNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/hdkcategoods")
    Observable<HomeTypeListBean> getGoodsMenuListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/search")
    Observable<HomeTypeListBean> getGoodsTypeAllListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/tb_search")
    Observable<HomeTypeListBean> getGoodsTBAllListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/goods_detail")
    Observable<GoodDetailBean> getGoodsDetailsNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/like_goods")
    Observable<GoodLikeListBean> getGoodsLikeListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/search_like")
    Observable<SearchLikeBean> getSearchLikeNet(@FieldMap Map<String, String> params);

    /**
     * The JD category call reuses HomeTypeBean from getHomeTypeNet, so its reply is read with the
     * same structure as the home categories.
     */
    @FormUrlEncoded
    @POST("App/Jd/jd_cate")
    Observable<HomeTypeBean> getHomeJDTypeNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Jd/jd_goods")
    Observable<JDBean> getGoodsJDListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Circle/circle_list")
    Observable<CircleListBean> getCircleListNet(@FieldMap Map<String, String> params);

    /**
     * user_info is declared twice with different result beans: the same reply is parsed into
     * UserMessageBean or UserInfoBean depending on which method is called, and fields the chosen
     * bean lacks are ignored.
     */
    @FormUrlEncoded
    @POST("App/My/user_info")
    Observable<UserMessageBean> getUserInfoNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/user_info")
    Observable<UserInfoBean> getMeInfoNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/tb_login")
    Observable<BaseBean> getTBLoginNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/share_app")
    Observable<BaseBean> getSetShareAppNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/share_friend")
    Observable<SharePoster1Bean> getShareFriendNet(@FieldMap Map<String, String> params);

    /**
     * market, find_order, rank, system_msg and pot_detail each have their own bean, while del_msg
     * answers only with BaseBean.
     */
    @FormUrlEncoded
    @POST("App/My/market")
    Observable<MarketBean> getMarketNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/find_order")
    Observable<OrderBean> getfindNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/rank")
    Observable<RankBesn> getRankNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/system_msg")
    Observable<SystemBean> getSystemNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/del_msg")
    Observable<BaseBean> getRegDelPush(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/pot_detail")
    Observable<PotDesBean> getPotDesNet(@FieldMap Map<String, String> params);

    /**
     * In the App/Withdraw group, only info has a dedicated bean; fee and apply are read as
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("App/Withdraw/info")
    Observable<GetTXBean> getTXGetNetNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Withdraw/fee")
    Observable<BaseBean> getTXSXFNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/Withdraw/apply")
    Observable<BaseBean> getTXNet(@FieldMap Map<String, String> params);

    /**
     * The help and video calls span two prefixes, App/help and App/SpendMoney, on the same base
     * URL.
     */
    @FormUrlEncoded
    @POST("App/help/video")
    Observable<VideoHelpBean> getHelpVideoNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/video_list")
    Observable<VideoListBean> getVideoListNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/SpendMoney/video_detail")
    Observable<VideoDetailBean> getVideoDetailsNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/help/generalize")
    Observable<HelpMyBean> getGeneralizeNet(@FieldMap Map<String, String> params);

    /**
     * earnings reuses NtBean, the type returned by the index notice call, so both replies are
     * parsed with one structure.
     */
    @FormUrlEncoded
    @POST("App/My/earnings")
    Observable<NtBean> getEarningsNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/upgrade_pay")
    Observable<PayBean> getPayNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/bind_alipay")
    Observable<BaseBean> getBindPayNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/my_order")
    Observable<MyOrderListBean> getMyOrderNet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("App/My/my_vip")
    Observable<MyVIPListBean> getMyVIPNet(@FieldMap Map<String, String> params);
}
