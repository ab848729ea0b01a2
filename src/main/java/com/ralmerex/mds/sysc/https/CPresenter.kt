/*
 * Sends the app's backend requests for recharge, delivery addresses, orders, odds and self-run
 * goods through the HttpClient singleton, each with its own anonymous JsonHttpResponseHandler. A
 * method puts its fields into a HashMap, wraps it in RequestParams and fires a GET or POST. In
 * most handlers, onSuccess parses the JSON with Gson into a bean and hands it to the caller's
 * BaseView, and onFailure shows a toast and, in most methods, calls view.error(). Methods without
 * their own map parameter share the object-level params field. So what such a request sends
 * depends on whether it clears the map first and on which keys earlier calls left behind.
 */
package com.ralmerex.mds.sysc.https

import android.annotation.SuppressLint
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.base.SelfGoodsDet
import com.ralmerex.mds.sysc.bean.AreaDetailBean
import com.ralmerex.mds.sysc.bean.AreaListBean
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.HomeCateBean
import com.ralmerex.mds.sysc.bean.ListBean
import com.ralmerex.mds.sysc.bean.OneOrderBean
import com.ralmerex.mds.sysc.self.SelfGoodsBean
import com.ralmerex.mds.sysc.self.SelfGooodDetActivity
import com.ralmerex.mds.sysc.utils.Logger
import com.ralmerex.mds.sysc.utils.SPUtils
import com.ralmerex.mds.sysc.utils.ToastUtils
import com.google.gson.Gson
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.Header

import org.json.JSONObject

object CPresenter{
    // Shared request parameters; only some calls clear it before use
    var params = HashMap<String, String>()


    /**
     * The shared map is cleared first, so only the recharge fields are sent, and the card password
     * is taken out again once the request holds it, so no later call sends it.
     */
    fun getRecharge(car_host:String,car_pass:String,view: BaseView<BaseBean>){
        params.clear()
        params.put("token",SPUtils.getToken())
        params.put("car_host",car_host)
        params.put("car_pass",car_pass)
        val request = RequestParams(params)
        params.remove("car_pass")
        HttpClient.getInstance().get("/App/main/recharge",request, @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getRecharge  onSuccess== "+response)
                try {
                    // A parse failure is only logged, so the view gets neither result nor error
                    // for it.
                    val o = Gson().fromJson(response.toString(), BaseBean::class.java)
                     view.result(o)
                }catch (e:Exception){
                    Logger.e("ddddddddd","Exception ="+e)
                }

            }
            // Unlike most handlers here, a failed recharge does not call view.error(), so the view
            // hears nothing back on network failure.
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getRecharge  onFailure"+throwable)
            }
        })
    }

    /**
     * Adds the token into the caller's own map, so that map still holds it after the call. The !!
     * on getToken() throws NullPointerException before any request is sent if no token is stored.
     */
    fun getsaveArea(params:HashMap<String, String>,view: BaseView<BaseBean>){
        params.put("token",SPUtils.getToken()!!)
        HttpClient.getInstance().post(HttpAPI.ADDADDRESS,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getsaveArea  onSuccess== "+response)
                // Gson errors are caught and logged here, so a malformed body leaves the view
                // without a result or an error callback.
                try {
                    val bean = Gson().fromJson(response.toString(), BaseBean::class.java)
                    view.result(bean)
                }catch (e:Exception){
                    Logger.e("ddddddddd","Exception ="+e)
                }

            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getsaveArea  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Updates an address from the caller's map. There is no try block, so a Gson exception thrown
     * while parsing escapes onSuccess instead of reaching the view.
     */
    fun getsUpArea(params:HashMap<String, String>,view: BaseView<BaseBean>){
        params.put("token",SPUtils.getToken()!!)
        HttpClient.getInstance().post(HttpAPI.UPDATEADDRESS,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getVersions  onSuccess"+response)
               // A null response becomes the text "null" through Kotlin's Any?.toString(), which
               // Gson parses to null rather than throwing.
               val bean = Gson().fromJson(response.toString(), BaseBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getsaveArea  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * The shared map is not cleared, so this POST carries every key earlier calls left in it. For
     * example, after getAreaList(2, v) it also sends page=2. address_id is overwritten, not
     * duplicated, because put replaces an existing key.
     */
    fun getDelAddress(id:String,view: BaseView<BaseBean>){
        params.put("token",SPUtils.getToken()!!)
        params.put("address_id",id)
        HttpClient.getInstance().post(HttpAPI.DELETEADDRESS,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getVersions  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), BaseBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getsaveArea  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Same map handling as getDelAddress: token and address_id replace earlier values, and any
     * other leftover keys are sent along.
     */
    fun getAddressDet(id:String,view: BaseView<AreaDetailBean>){
        params.put("token",SPUtils.getToken()!!)
        params.put("address_id",id)
        HttpClient.getInstance().post(HttpAPI.GETADDRESSDETAIL,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getVersions  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), AreaDetailBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getsaveArea  onFailure"+throwable)
                view.error()
            }
        })
    }


    /**
     * page is sent as its decimal string, so page 2 goes out as "2". The key then stays in the
     * shared map for later calls that don't clear it.
     */
    fun getAreaList(page:Int,view: BaseView<AreaListBean>){
        params.put("token",SPUtils.getToken()!!)
        params.put("page",page.toString())
        HttpClient.getInstance().post(HttpAPI.GETADDRESS,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getAreaList  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), AreaListBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getsaveArea  onFailure"+throwable)
                view.error()
            }
        })
    }


    /**
     * Works on the caller's map like getsaveArea, but without !!, so a missing token is put as-is
     * instead of throwing here.
     */
    fun getCommitOrder(params:HashMap<String, String>,view: BaseView<BaseBean>){
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().post(HttpAPI.PAYORDER,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getCommitOrder  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), BaseBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getCommitOrder  onFailure"+throwable)
                view.error()
            }
        })
    }


    /**
     * Only the token is added. Every other field this POST sends comes from whatever earlier calls
     * left in the shared map, so those keys must be put before this is called.
     */
    fun getOrderDetail(view: BaseView<OneOrderBean>){
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().post(HttpAPI.MAKEORDER,RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getOrderDatail  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), OneOrderBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getCommitOrder  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Clearing first means the GET carries exactly one field, the token.
     */
    fun getAddress(view: BaseView<BaseBean>){
        params.clear()
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Treasure/getconAdress", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getAddress  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), BaseBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getAddress  onFailure"+throwable)
                view.error()
            }
        })
    }


    /**
     * The map is cleared and nothing is added, so the request goes out with no query parameters at
     * all.
     */
    fun getDanmu(view: BaseView<HomeCateBean>){
        params.clear()
        HttpClient.getInstance().get("/App/Treasure/show_result", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getAddress  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), HomeCateBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getAddress  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Clears the map, then sends token, id and address_id. Afterward these three stay in the map
     * for any later call that skips clearing.
     */
    fun getSelfOrder(id:String,address_id:String,view: BaseView<BaseBean>){
        params.clear()
        params.put("token",SPUtils.getToken())
        params.put("id",id)
        params.put("address_id",address_id)
        HttpClient.getInstance().get("/App/Treasure/order", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getAddress  onSuccess"+response)
                val bean = Gson().fromJson(response.toString(), BaseBean::class.java)
                view.result(bean)
            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getAddress  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * All four goods values are forwarded as the caller's strings without checks. As with
     * getRecharge, a failed request shows a toast but gives the view no callback.
     */
    fun getPayQuan(title:String,num_iid:String,money:String,pic_url:String,view: BaseView<BaseBean>){
        params.clear()
        params.put("token",SPUtils.getToken())
        params.put("title",title)
        params.put("num_iid",num_iid)
        params.put("money",money)
        params.put("pic_url",pic_url)
        val request = RequestParams(params)
        HttpClient.getInstance().get("/App/SpendMoney/de_coupon_money",request, @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("ddddddd","getRecharge  onSuccess== "+response)
                try {
                    // Parse errors are caught and logged, so the view receives no result for a
                    // malformed body.
                    val o = Gson().fromJson(response.toString(), BaseBean::class.java)
                    view.result(o)
                }catch (e:Exception){
                    Logger.e("ddddddddd","Exception ="+e)
                }

            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("ddddddd","getRecharge  onFailure"+throwable)
            }
        })
    }


    /**
     * Takes no view: the outcome is only logged on success or toasted on failure. orderall and
     * token are not cleared, so they remain in the shared map for later requests.
     */
    fun saveOrderAll(order:String){
        params.put("orderall",order)
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Main/getorderall", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","saveOrderAll  onSuccess== "+response)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","saveOrderAll  onFailure"+throwable)
            }
        })
    }


    /**
     * Adds nothing to the shared map, so the query is made up entirely of keys left by earlier
     * calls, or is empty if the last call cleared it.
     */
    fun saveOddsList(view: BaseView<ListBean>){
        HttpClient.getInstance().get("/App/Odds/odds_list", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","saveOddsList  onSuccess== "+response)
                // response!! throws NullPointerException inside onSuccess when the body was null,
                // and view.result is then never reached.
                val o = Gson().fromJson(response!!.toString(), ListBean::class.java)
                view.result(o)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","saveOddsList  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Adds the token on top of whatever is already in the shared map.
     */
    fun getOdds(view: BaseView<BaseBean>){
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Odds/odds", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","saveOddsList  onSuccess== "+response)
                // The same !! applies here: a null body throws before view.result.
                val o = Gson().fromJson(response!!.toString(), BaseBean::class.java)
                view.result(o)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","saveOddsList  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Clears the map and adds no token, so this GET is sent with no parameters.
     */
    fun getSelfBanner(view: BaseView<BaseBean>){
        params.clear()
        HttpClient.getInstance().get("/App/Treasure/banner", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","saveOddsList  onSuccess== "+response)
                // The !! throws on a null body, so view.result is never reached in that case.
                val o = Gson().fromJson(response!!.toString(), BaseBean::class.java)
                view.result(o)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","saveOddsList  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Clears, then sends only the token.
     */
    fun  getDuoBQ(view: BaseView<BaseBean>){
        params.clear()
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Treasure/show_msg", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","saveOddsList  onSuccess== "+response)
                val o = Gson().fromJson(response!!.toString(), BaseBean::class.java)
                view.result(o)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","saveOddsList  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * Has no view. On success it opens the goods detail screen itself through MyApp.context, and
     * on failure it only toasts.
     */
    fun getSelfGoodsDet(id:String){
        params.clear()
        params.put("id",id)
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Treasure/goods_detail", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","getSelfGoodsDet  onSuccess== "+response)
                val bean = Gson().fromJson(response!!.toString(), SelfGoodsDet::class.java)
                // Only code 200 opens the screen. Any other code, and any body Gson cannot parse,
                // leaves the user where they are with no message.
                if (bean.code == 200){
                    SelfGooodDetActivity.openMain(MyApp.context,bean.result)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","getSelfGoodsDet  onFailure"+throwable)
            }
        })
    }

    /**
     * Fire-and-forget: the response is only logged, and nothing is reported back to any caller.
     */
    fun getCoupon(){
        params.clear()
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Treasure/receive_coupon", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","getSelfGoodsDet  onSuccess== "+response)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","getSelfGoodsDet  onFailure"+throwable)
            }
        })
    }

    /**
     * Clears, then sends id and token. The parsed BaseBean goes to the view, and network failure
     * calls view.error().
     */
    fun getPayGoodsDet(id:String,view: BaseView<BaseBean>){
        params.clear()
        params.put("id",id)
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get("/App/Treasure/goods_exchange", RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","getSelfGoodsDet  onSuccess== "+response)
                val o = Gson().fromJson(response!!.toString(), BaseBean::class.java)
                view.result(o)
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                Logger.e("bbbb44","getSelfGoodsDet  onFailure"+throwable)
                view.error()
            }
        })
    }

    /**
     * The endpoint path comes from the caller. The shared map is not cleared, so leftover keys
     * travel with page, type and token. Appending "" leaves the page string unchanged, so page 3
     * is sent as "3".
     */
    fun getSelfData(url:String,type:String,page: Int,view: BaseView<SelfGoodsBean>){
        params.put("page", page.toString()+"")
        params.put("type",type)
        params.put("token",SPUtils.getToken())
        HttpClient.getInstance().get(url, RequestParams(params), @SuppressLint("SimpleDateFormat")
        object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e("bbbb44","getSelfData  onSuccess== "+response)
            // The empty catch swallows any parse exception, including a null body hitting !!, with
            // no log and no callback to the view.
            try {
                val o = Gson().fromJson(response!!.toString(), SelfGoodsBean::class.java)
                view.result(o)
            }catch (e:Exception){

            }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context,"网络不稳定")
                // Network failure does reach the view through error(), unlike a parse failure in
                // onSuccess above.
                Logger.e("bbbb44","getSelfData  onFailure"+throwable)
                view.error()
            }
        })
    }
}
