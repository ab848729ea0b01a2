/*
 * Shows a ranking screen with the current user's own entry, a three-place podium and a list of the
 * remaining entries. onViewCreated sets up the list and then starts the request. The response
 * callback passes the result to setData, which fills the header and the podium and hands the rest
 * to the adapter. The type set through bind is sent with the request, so it must be set before the
 * view is created.
 */
package com.ralmerex.mds.sysc.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.AdapterUtil
import com.ralmerex.mds.sysc.bean.RankBesn
import com.ralmerex.mds.sysc.https.HttpRxListener
import com.ralmerex.mds.sysc.https.RtRxOkHttp
import com.ralmerex.mds.sysc.utils.Logger
import com.ralmerex.mds.sysc.utils.NoLinearManager
import com.ralmerex.mds.sysc.utils.SPUtils
import com.ralmerex.mds.sysc.utils.ToastUtils
import com.ralmerex.mds.sysc.view.HexagonImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso

import java.util.HashMap

import rx.Observable

class RankFragment : Fragment() {
    /**
     * Nullable until onViewCreated assigns it. setData dereferences it with !!, which holds
     * because the request that leads to setData starts only after this is set.
     */
    private var adapter: BaseQuickAdapter<RankBesn.ResultBean.DataBean, BaseViewHolder>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(activity, R.layout.activity_rank_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AdapterUtil.getRankListAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.rcycView).layoutManager = NoLinearManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcycView).adapter = adapter
        // Runs last, after the adapter is attached, so a response can fill the list.
        getNet()
    }

    /**
     * Empty until bind is called; getNet reads it when the view is created, so a later change does
     * not reach the request already sent.
     */
    var type :String = ""

    /**
     * Returns Unit, so unlike a builder-style bind it cannot be chained into a call that needs the
     * fragment back.
     */
    fun bind(type: String) {
        this.type=type
    }
    /**
     * Sends the token and type. On code 200 the result fills the screen, otherwise the server
     * message is shown as a toast; a failed request leaves the screen as it is.
     */
    private fun getNet() {
        val hashMap = HashMap<String, String>()
        val rankNet: Observable<RankBesn> = RtRxOkHttp.getApiService().getRankNet(hashMap)
        hashMap.put("token", SPUtils.getToken())
        hashMap.put("type", type)
        RtRxOkHttp.getInstance().createRtRx(activity, rankNet, object : HttpRxListener<RankBesn> {
            override fun httpResponse(info: RankBesn?, isSuccess: Boolean, sort: Int) {
                // The safe call compares null with 200 when info is null, so that case falls
                // through. It also smart-casts info to non-null inside this branch.
                if (info?.code == 200) {
                    setData(info.result!!)
                } else if (info != null) ToastUtils.toast(activity, info.msg)
            }

        }, 1)
    }

    private fun setData(bean: RankBesn.ResultBean) {
        Logger.e("vvvvvv", "ffff" + bean.data.toString())
        // The server's time text is shown with the ranking suffix appended.
        requireView().findViewById<TextView>(R.id.tvTime).text = "${bean.time}排行榜"
        val self = bean.self!!
        AdapterUtil.setImgB(requireView().findViewById<SimpleDraweeView>(R.id.sdvHead), self.avatar)
        requireView().findViewById<TextView>(R.id.tvState).text = self.level_name
        requireView().findViewById<TextView>(R.id.tvName).text = self.nickname
        // Money values are shown as received, prefixed with the yuan sign, with no number
        // formatting.
        requireView().findViewById<TextView>(R.id.money).text = "¥${self.money}"
        // list and bean.data name the same list: list[0] to list[2] make up the podium, and the
        // rest go to the adapter.
        val list = bean.data!!
        // The podium is filled only when there are at least three entries. With fewer, those
        // views keep their layout defaults.
        if (bean.data.size >= 3) {
            Picasso.with(activity).load(list[0].avatar).into(requireView().findViewById<HexagonImageView>(R.id.sdvOne))
            Picasso.with(activity).load(list[1].avatar).into(requireView().findViewById<HexagonImageView>(R.id.sdvTwo))
            Picasso.with(activity).load(list[2].avatar).into(requireView().findViewById<HexagonImageView>(R.id.sdvThree))
            requireView().findViewById<TextView>(R.id.money1).text = "¥${list[0].money}"
            requireView().findViewById<TextView>(R.id.money2).text = "¥${list[1].money}"
            requireView().findViewById<TextView>(R.id.money3).text = "¥${list[2].money}"
            requireView().findViewById<TextView>(R.id.tvNameOne).text = list[0].nickname
            requireView().findViewById<TextView>(R.id.tvNameTwo).text = list[1].nickname
            requireView().findViewById<TextView>(R.id.tvNameThree).text = list[2].nickname
            requireView().findViewById<TextView>(R.id.liv_1).text = list[0].level_name
            requireView().findViewById<TextView>(R.id.liv_2).text = list[1].level_name
            requireView().findViewById<TextView>(R.id.liv_3).text = list[2].level_name
        }
        // The list starts at index 3. minOf keeps the start within range: with 10 entries it shows
        // indices 3–9, and with 2 entries subList(2, 2) is empty instead of throwing.
        adapter!!.setNewData(bean.data!!.subList(minOf(3, list.size), list.size))
    }
}
