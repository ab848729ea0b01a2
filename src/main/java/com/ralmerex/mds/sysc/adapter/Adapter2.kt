/*
 * Builds list adapters for goods rows and address rows. getSelfData and getNameData inflate the
 * same goods layout and hand every row to convert. getSelfData fixes the type to "1", while
 * getNameData passes through the caller's type. convert fills the fields common to all rows, then
 * uses the type, and in the fallback case the item's status, to choose which state panel and
 * action button the row shows. getAreaList binds address rows: a row tap goes to an
 * AddressListener, and the edit view opens the edit screen.
 */
package com.ralmerex.mds.sysc.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.bean.AreaListBean
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.self.EtActivity
import com.ralmerex.mds.sysc.self.SelfGoodsBean
import com.ralmerex.mds.sysc.self.SelfOrderActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso

object Adapter2 {

    /**
     * 商品列表
     */
    fun getSelfData(activity: Activity): com.ralmerex.mds.sysc.adapter.BaseQuickAdapter<SelfGoodsBean.ResultBean> {
        // Extends this package's own BaseQuickAdapter, not the library one, and supplies a
        // LinearLayoutHelper so the goods rows are placed one after another in the vlayout
        // container.
        return object : com.ralmerex.mds.sysc.adapter.BaseQuickAdapter<SelfGoodsBean.ResultBean>(R.layout.item_selfg) {
            override fun onCreateLayoutHelper(): LayoutHelper {
                return LinearLayoutHelper()
            }

            override fun convert(helper: BaseViewHolder?, item: SelfGoodsBean.ResultBean?, position: Int) {
                // helper and item are asserted non-null, so a null from the adapter throws here,
                // before convert runs.
                Adapter2.convert(mContext, helper!!, item!!, "1")
            }


        }
    }

    /**
     * 整合 查看商品列表的数据
     */
    fun getNameData(type: String): BaseQuickAdapter<SelfGoodsBean.ResultBean, BaseViewHolder> {
        return object : BaseQuickAdapter<SelfGoodsBean.ResultBean, BaseViewHolder>(R.layout.item_selfg) {

            override fun convert(helper: BaseViewHolder?, item: SelfGoodsBean.ResultBean?, position: Int) {
                // The caller's type is passed unchanged, so any value other than "1", "2" or "3"
                // falls to the status-driven branch in convert.
                Adapter2.convert(mContext, helper!!, item!!, type)
            }

        }

    }


    /**
     *  整合区域 设置容器
     */

    fun convert(context: Context, viewHolder: BaseViewHolder, hotBean: SelfGoodsBean.ResultBean, type: String) {
        AdapterUtil.setImgB(viewHolder.getView<SimpleDraweeView>(R.id.img), hotBean.pict_url)
        //设置进度
        val percent = hotBean.peoples_now!!.toDouble() / hotBean.peoples_all!!.toDouble() * 100
        viewHolder.setTextView(R.id.title, "  " + hotBean.title)
                .setText(R.id.need, "需" + hotBean.peoples_all + "人次")
                .setText(R.id.nums, percent.toInt().toString() + "%")
                .setText(R.id.now, hotBean.peoples_now + "人正在参与夺宝")
                .setTextPaint(R.id.price, "¥" + hotBean.price)
                .setOnClickListener(R.id.all, {

                    // The id is read when the row is tapped, so a null id throws at the tap, not
                    // while binding.
                    CPresenter.getSelfGoodsDet(hotBean.id!!)
                })

        //进度条
        val progressBar: ProgressBar = viewHolder.getView(R.id.progressBar)
        // The bar's scale is the total number of entries and its fill is the current count, so 30
        // of 120 fills a quarter, matching the 25% label.
        progressBar.max = hotBean.peoples_all!!.toInt()
        progressBar.progress =
                hotBean.peoples_now!!.toInt()
        val det = viewHolder.getView<View>(R.id.det)
        // Rows are recycled, so det is hidden and its click action dropped first; only the
        // branches that use it show it again.
        det.visibility=View.GONE
        det.setOnClickListener(null)

        // "1" shows the participant avatars, "2" shows the nickname and code, "3" only hides the
        // state view, and any other value shows the winning-record panel driven by status.
        when (type) {
        //      参与的人数
            "1" -> {
                viewHolder.getView<View>(R.id.state1).visibility = View.VISIBLE
                viewHolder.getView<View>(R.id.state2).visibility = View.GONE
                // The container of the participants' avatars.
                val peoples = viewHolder.getView<LinearLayout>(R.id.peoples)
                // Old avatars are cleared first because a recycled row would otherwise keep those
                // of the item it showed before.
                peoples.removeAllViews()
                hotBean.avatar?.forEach {
                    val im = ImageView(context)
                    // An empty URL still gets a blank ImageView added, so each entry in avatar
                    // takes one slot.
                    if (it != "") {
                        Picasso.with(context).load(it)
                                .resize(50, 50)//重新调整大小
                                .into(im)
                    }
                    peoples.addView(im)
                }


            }
        //    我的详情
            "2" -> {
                // det is shown but gets no listener here, so after the reset above it does nothing
                // when tapped.
                det.visibility=View.VISIBLE

                viewHolder.getView<View>(R.id.state1).visibility = View.GONE
                viewHolder.getView<View>(R.id.state2).visibility = View.VISIBLE
                viewHolder.setText(R.id.name, hotBean.nick_name)
                        .setText(R.id.codes, hotBean.ex_code)

            }

            //  添加更多的区别
            "3" -> {
                det.visibility=View.VISIBLE
                // Only R.id.state is hidden; state1 and state2 are not set in this branch.
                viewHolder.getView<View>(R.id.state).visibility = View.GONE

            }
            else -> {
                det.visibility=View.VISIBLE

                //    我的中奖纪录
                if (hotBean.status != null) {
                    // Status "0" labels det as in progress and "1" as drawing soon, and both show
                    // the user's code. A status outside "0" to "2" leaves state4 and det's text as
                    // they were.
                    when (hotBean.status) {
                        "0" -> {
                            viewHolder.getView<View>(R.id.state4).visibility = View.VISIBLE
                            viewHolder.setText(R.id.mycode, hotBean.ex_code)
                            viewHolder.setText(R.id.det, "夺宝中")
                        }
                        "1" -> {
                            viewHolder.getView<View>(R.id.state4).visibility = View.VISIBLE
                            viewHolder.setText(R.id.mycode, hotBean.ex_code)
                            viewHolder.setText(R.id.det, "即将开奖")

                        }
                        "2" -> {
                            viewHolder.getView<View>(R.id.state4).visibility = View.VISIBLE

                            // For status "2", det and tv first show the state text as it is. The
                            // two known states then replace the label and the click action.
                            viewHolder.setText(R.id.mycode, hotBean.ex_code)
                                    .setText(R.id.tv, hotBean.state)
                                    .setText(R.id.det, hotBean.state)
                            //                    已中奖
                            if (hotBean.state == "已中奖") {
                                viewHolder.setText(R.id.det, "领取商品")
                                        .setOnClickListener(R.id.det, {
                                            // Opens the order screen with this goods bean so the
                                            // prize can be claimed.
                                            SelfOrderActivity.openMain(context, hotBean)
                                        })
                            } else if (hotBean.state == "已领取") {
                                // Claimed: det gets an empty listener, so it offers no claim
                                // action.
                                viewHolder.setText(R.id.det, "已领取")
                                        .setText(R.id.tv, "已中奖")
                                        .setOnClickListener(R.id.det, {

                                        })
                            }

                        }
                    }

                }
            }


        }



    }

    /**
     * Callback that receives the address row the user tapped.
     */
    interface AddressListener {

        fun selAddress(bean: AreaListBean.ResultBean)
    }


    //    地址管理列表

    fun getAreaList(activity: Activity, listener: AddressListener): BaseQuickAdapter<AreaListBean.ResultBean, BaseViewHolder> {

        return object : BaseQuickAdapter<AreaListBean.ResultBean, BaseViewHolder>(R.layout.item_address) {

            override fun convert(helper: BaseViewHolder, item: AreaListBean.ResultBean, position: Int) {

                // Province, city, area and street are joined with no separator to form the
                // one-line address.
                val add = item.province_name + item.city_name + item.area_name + item.address
                helper.setText(R.id.name, item.name)
                        .setText(R.id.phone, item.phone)
                        .setText(R.id.address, add)
                        .setOnClickListener(R.id.all, {

                            // A tap on the whole row hands this item to the listener, while the
                            // edit view opens the edit screen instead.
                            listener.selAddress(item)
                        })
                        .setOnClickListener(R.id.xiug, {

                            EtActivity.openMain(activity, item)
                        })
                //展示选择的地址
                when (item.state) {
                    "1" -> {
                        //选中
                        helper.getView<View>(R.id.dui).visibility = View.VISIBLE
                        // State "1" marks the default address: the check and the default label are
                        // shown, with icon morendizhi2.
                        helper.getView<View>(R.id.default1).visibility = View.VISIBLE
                        helper.setImageResource(R.id.moren, R.mipmap.morendizhi2)
                    }
                    "0" -> {
                        helper.getView<View>(R.id.dui).visibility = View.GONE
                        helper.getView<View>(R.id.default1).visibility = View.GONE
                        // State "0" hides both and uses icon morendizhi1. Any other state leaves
                        // these views as they were bound before.
                        helper.setImageResource(R.id.moren, R.mipmap.morendizhi1)
                    }
                }


            }


        }


    }


}
