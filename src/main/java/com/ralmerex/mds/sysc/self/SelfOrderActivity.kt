/*
 * Runs the order screen for one goods item. openMain passes the item in under POSITION. onCreate
 * shows it, then asks CPresenter for a saved address to fill the address panel. The address can be
 * replaced by one picked in AddressListActivity, which comes back through onActivityResult. The
 * plus, minus and switch buttons recompute the totals in setNum. The pay button sends the item id
 * and the chosen areaId to CPresenter.getSelfOrder. areaId, goodNum, zhifu and price are the state
 * shared between these steps.
 */
package com.ralmerex.mds.sysc.self

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.bean.AreaListBean
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.OneOrderBean
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.utils.Logger
import com.ralmerex.mds.sysc.utils.ToastUtils
import com.squareup.picasso.Picasso

class SelfOrderActivity : BaseActivity() {

    override fun initView() {

    }

    override fun initData() {

    }

    override fun addActivity() {
    }

    /**
     * Holds the last address returned by the address picker. It is set only in onActivityResult.
     */
    private var addressBean: AreaListBean.ResultBean? = null
    private var goods: SelfGoodsBean.ResultBean? = null
    /**
     * Id of the chosen address. It starts as "" so that commit can tell no address has been set
     * yet. It is filled by the getAddress callback, by initArea or by initView.
     */
    private var areaId: String? = ""
    /**
     * Quantity ordered. The minus button never lets it fall below 1.
     */
    internal var goodNum = 1

    /**
     * Switch state: 1 is off and 2 is on. When it is 2, setNum takes uAble off the payable total.
     */
    internal var zhifu = 1
    private var goodSum: Double = 0.0
    /**
     * Unit price parsed in initGoods. setNum multiplies it by goodNum.
     */
    private var price: Double = 0.0
    /**
     * Amount deducted from the total when zhifu is 2. It stays 0.0 unless set elsewhere.
     */
    private var uAble: Double = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_order)

        findViewById<TextView>(R.id.tvTitle).text = "领取奖品"

        // The listeners can only be attached after setContentView, because they look up views from
        // that layout.
        onViewClicked()


        // Reads the item that openMain stored under POSITION. initGoods requires it to be
        // non-null.
        this.goods = intent.getSerializableExtra(POSITION) as SelfGoodsBean.ResultBean?

        initGoods(goods)

        // Loads the saved address. Only code2 200 fills the panel; any other code, or an error,
        // leaves the views and areaId unchanged.
        CPresenter.getAddress(object : BaseView<BaseBean> {
            override fun result(bean: BaseBean) {
                if (bean.code2 == 200) {
                    findViewById<RelativeLayout>(R.id.no).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.has).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.name).text = bean.result.name

                    val phone = bean.result.phone
                    areaId = bean.result.id

                    // Masks the middle of the phone number, for example 13812345678 becomes
                    // 138****5678. This assumes the number has at least 11 characters.
                    findViewById<TextView>(R.id.tel).text = phone!!.substring(0, 3) + "****" + phone.substring(7, 11)

                    findViewById<TextView>(R.id.area).setText(bean.result.getProvince() + bean.result.getCity() + bean.result.getArea() + bean.result.getAddress())
                }
            }

            override fun error() {

            }

        })
    }

    private fun initGoods(good: SelfGoodsBean.ResultBean?) {
        // Both the unit price and the total start at one unit's price, which matches goodNum being
        // 1.
        findViewById<TextView>(R.id.gPrice).text = "¥ " + good!!.price!!
        findViewById<TextView>(R.id.sum).text = "¥ " + good.price!!
        price = good.price!!.toDouble()
        findViewById<TextView>(R.id.gTitle).text = good.title
        Picasso.with(this).load(good.pict_url).into(findViewById<ImageView>(R.id.img))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // A picked address is applied only when resultCode is 36; the request code is not
            // checked.
            if (resultCode == 36) {
                // The picker returns the address under this activity's POSITION key, not under
                // AddressListActivity.POSITION.
                addressBean = data!!.getSerializableExtra(SelfOrderActivity.POSITION) as AreaListBean.ResultBean
                initArea(addressBean!!)
            }

            super.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Logger.e("ddddddd", "Exception == $e")
        }

    }

    private fun initArea(addressBean: AreaListBean.ResultBean) {
        // A null name shows the empty-address panel. The previous areaId is kept.
        if (addressBean.name == null) {
            findViewById<RelativeLayout>(R.id.no).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.has).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.no).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.has).visibility = View.VISIBLE
            findViewById<TextView>(R.id.name).text = addressBean.name

            val phone = addressBean.phone
            areaId = addressBean.id

            findViewById<TextView>(R.id.tel).text = phone!!.substring(0, 3) + "****" + phone.substring(7, 11)

            findViewById<TextView>(R.id.area).setText(addressBean.province_name + addressBean.city_name + addressBean.area_name + addressBean.address)
        }
    }

    /**
     * Fills the address panel from an order result, but only when the address has a province_name.
     * The phone is masked only when it is exactly 11 characters; otherwise it is shown in full.
     */
    fun initView(result: OneOrderBean.ResultBean) {
        if (result.address != null) {
            val addressBean = result.address

            if (addressBean!!.province_name != null) {
                findViewById<TextView>(R.id.name).text = addressBean.name
                val phone = addressBean.phone
                areaId = addressBean.id

                if (phone!!.length == 11) {
                    findViewById<TextView>(R.id.tel).text = phone.substring(0, 3) + "****" + phone.substring(7, 11)
                } else {
                    findViewById<TextView>(R.id.tel).text = phone
                }

                findViewById<RelativeLayout>(R.id.no).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.has).visibility = View.VISIBLE

                findViewById<TextView>(R.id.area).setText(addressBean.province_name + addressBean.city_name
                        + addressBean.area_name + addressBean.address)
            }
        }

        result.user
    }

    fun onViewClicked() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.pay).setOnClickListener {
            commit()
        }
        findViewById<ImageView>(R.id.jia).setOnClickListener {
            goodNum++
            setNum(goodNum)
        }
        findViewById<ImageView>(R.id.jian).setOnClickListener {
            if (goodNum > 1) {
                goodNum--
                setNum(goodNum)
            }
        }
        // Toggles zhifu between 1 and 2, swaps the switch image, and reprices with the current
        // quantity.
        findViewById<ImageView>(R.id.type).setOnClickListener {
            if (zhifu == 1) {
                zhifu = 2
                findViewById<ImageView>(R.id.type).setImageResource(R.mipmap.switch_on)
            } else {
                zhifu = 1
                findViewById<ImageView>(R.id.type).setImageResource(R.mipmap.switch_off)
            }
            setNum(goodNum)

        }
        findViewById<RelativeLayout>(R.id.goArea).setOnClickListener {
            val intent = Intent(this@SelfOrderActivity, AddressListActivity::class.java)
            intent.putExtra(AddressListActivity.POSITION, 1)
            // Opens the address list with 1 under its POSITION key. The chosen address comes back
            // through onActivityResult.
            startActivityForResult(intent, 0x3F)
        }
    }

    /**
     * Updates the quantity, the total and the payable amount. For example, price 10.0 and num 3
     * give goodSum 30.0. With zhifu 2 and uAble 5.0, sf shows 25.0. If uAble is 40.0, sf shows
     * 0.00 because the payable amount never goes below zero.
     */
    private fun setNum(num: Int) {
        findViewById<TextView>(R.id.num).text = num.toString()
        goodSum = num.toDouble() * price
        findViewById<TextView>(R.id.sum).text = "¥ " + goodSum

        if (zhifu == 2) {
            if (goodSum > uAble) {
                findViewById<TextView>(R.id.sf).text = "¥ " + (goodSum - uAble)
            } else {
                findViewById<TextView>(R.id.sf).text = "¥ " + "0.00"
            }
        } else {
            findViewById<TextView>(R.id.sf).text = "¥ " + goodSum
        }

    }


    private fun commit() {
        // An empty areaId means no address has been filled in, so submission stops with a prompt.
        if (areaId != null && areaId == "") {
            ToastUtils.toast(this, "请选择收货地址")
            return
        }
        CPresenter.getSelfOrder(goods!!.id!!, areaId!!, object : BaseView<BaseBean> {

            override fun result(bean: BaseBean) {
                // Codes 201 and 200 both show the message and close the screen. Any other code
                // shows the message and keeps the screen open.
                if (bean.code2 == 201) {
                    ToastUtils.toast(this@SelfOrderActivity, bean.msg2)
                    finish()
                } else if (bean.code2 == 200) {
                    ToastUtils.toast(this@SelfOrderActivity, bean.msg2)
                    finish()
                } else {
                    ToastUtils.toast(this@SelfOrderActivity, bean.msg2)
                }
            }

            override fun error() {
            }
        })
    }

    private fun aliPay(orderInfo: String) {
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this@SelfOrderActivity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }


    @SuppressLint("HandlerLeak")
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val resultStatus = (msg.obj as Map<String, String>)["resultStatus"]
            // 判断resultStatus 为9000则代表支付成功
            if ("9000" == resultStatus) {
                toastMsg("支付成功")
                finish()
            } else {
                if ("6001" == resultStatus) {
                    toastMsg("取消了支付")
                } else {
                    toastMsg("支付失败")
                }
            }
        }
    }

    companion object {
        /**
         * Key shared by the goods extra in openMain and the address extra read in
         * onActivityResult.
         */
        val POSITION: String = "SelfOrderActivity"

        private val SDK_PAY_FLAG = 1

        fun openMain(context: Context, goods: SelfGoodsBean.ResultBean) {
            val intent = Intent(context, SelfOrderActivity::class.java)
            intent.putExtra(POSITION, goods)
            // NEW_TASK allows openMain to be called with a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


}
