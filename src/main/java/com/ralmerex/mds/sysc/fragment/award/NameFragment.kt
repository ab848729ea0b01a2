package com.ralmerex.mds.sysc.fragment.award

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baoyz.widget.PullRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.Adapter2
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.self.SelfGoodsBean
import kotlinx.android.synthetic.main.fragment_name.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NameFragment : Fragment() {
    var type = ""
    var fullType = ""
    var adapter: BaseQuickAdapter<SelfGoodsBean.ResultBean, BaseViewHolder>? = null
    var url = "/App/Treasure/goods"



    /**
     * Must run before onViewCreated, which reads url and type. Returns this for chaining.
     */
    fun bind(type:String):NameFragment{
        this.type = type
        // fullType keeps the full value for choosing the adapter, while type may lose its first char
        // below. For example, "a7" becomes "7".
        fullType = type



        // "2" and "3" keep the default url; other types query the user's own treasures without the leading char
        when(type){
            "2"->{}
            "3"->{}
            else->{
                url = "/App/Treasure/MyGetTreasure"
                // type must be non-empty here, because substring(1) on an empty string throws.
                this.type = type.substring(1)
            }
        }

        return  this

    }


    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pullRefreshLayout.setRefreshStyle(3)
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onMove(ismove: Boolean) {

            }

            override fun onRefresh() {
                // Resetting to page 1 makes result() replace the list instead of appending to it.
                page = 1
                adapter!!.setNull()
                CPresenter.getSelfData(url,type, page, goodView)
            }

        })
        recy.layoutManager = LinearLayoutManager(context)
        adapter = Adapter2.getNameData(fullType)
        recy.adapter = adapter

        adapter!!.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {

                // The page is advanced before the request so the reply is appended, not treated as
                // a first page.
                page++
                CPresenter.getSelfData(url,type, page, goodView)
            }
        })
        // This is the initial load. onResume requests the first page again.
        CPresenter.getSelfData(url,type, page, goodView)
    }

    override fun onResume() {
        super.onResume()
        // Back to page 1, so result() replaces the list instead of appending a page already shown.
        page = 1
        CPresenter.getSelfData(url,type, page, goodView)
    }

    var goodView: BaseView<SelfGoodsBean> = object : BaseView<SelfGoodsBean> {
        override fun result(bean: SelfGoodsBean) {

            // A reply can arrive after the view is gone. The synthetic view is then null and the
            // update is skipped.
            if (pullRefreshLayout != null && adapter != null) {
                pullRefreshLayout.isRefreshing = false
                if (bean.code == 200) {

                    if (page == 1) {
                        adapter!!.setNewData(bean.result)
                    } else {
                        adapter!!.addAll(bean.result)
                    }
                    // fewer than 5 items means there is no further page
                    if (bean.result!!.size < 5) {
                        adapter!!.loadMoreEnd()
                    } else {
                        adapter!!.loadMoreComplete()
                    }
                } else {
                    // A non-200 code clears the list only on the first page. On any page it stops
                    // further load-more.
                    if (page == 1) {
                        adapter!!.setNull()
                    }
                    adapter!!.loadMoreEnd()
                }
            }

        }

        override fun error() {
            // A failed load-more steps page back, so the retry asks for the same page again.
            if (page > 1) page--
            // As in result(), the view may be gone by the time a failure arrives.
            if (pullRefreshLayout != null && adapter != null) {
                pullRefreshLayout.isRefreshing = false
                adapter!!.loadMoreFail()
            }
        }
    }
}
