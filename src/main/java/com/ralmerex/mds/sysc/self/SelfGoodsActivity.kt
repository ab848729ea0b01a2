/*
 * Shows a paged goods list under a single banner row in a virtual-layout RecyclerView, with
 * pull-to-refresh and load-more paging. onCreate builds the views, initRecy joins a banner adapter
 * and a goods adapter in a DelegateAdapter wrapped by LoadMoreWrapper, and then requests the
 * banner. shuaxin reloads from page 1 and jiazai fetches the next page; both deliver to goodView,
 * which appends items or switches paging off. The banner row stores its views in activity fields
 * that bannerView, danmu and onResume update, while pic and danmuData keep data that arrives
 * before the row is bound.
 */
package com.ralmerex.mds.sysc.self

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.baoyz.widget.PullRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.Adapter2
import com.ralmerex.mds.sysc.adapter.AdapterUtil
import com.ralmerex.mds.sysc.adapter.BaseQuickAdapter
import com.ralmerex.mds.sysc.award.NameListActivity
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseDelegateAdapter
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.HomeCateBean
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.utils.ToastUtils
import com.ralmerex.mds.sysc.utils.Token
import com.ralmerex.mds.sysc.view.XCDanmuView
import com.facebook.drawee.view.SimpleDraweeView
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity
import kotlinx.android.synthetic.main.activity_all_good.*

import java.util.LinkedList

class SelfGoodsActivity : BaseActivity(),LoadMoreAdapter.OnLoadMoreListener {

    var cateType=0
    override fun initView() {

    }

    override fun initData() {

    }

    override fun addActivity() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_good)
        cateType=intent.getIntExtra("option",0)
        tvTitle.text="0元夺宝"
        ivBack.setOnClickListener {  finish()}
        pullRefreshLayout.setRefreshStyle(3)
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onMove(ismove: Boolean) {
            }

            override fun onRefresh() {
                // A pull-to-refresh gesture clears the list and reloads from page 1.
                shuaxin()
            }
        })
        initRecy()
        floBtn.setOnClickListener {
            review.smoothScrollToPosition(0)
        }
        // This call must come after initRecy, because shuaxin dereferences goodsAdapter and
        // loadMoreWrapper with !! and would throw while they are still null.
        shuaxin()
    }
    fun initRecy(){
        adapters=LinkedList()
        review.layoutManager=layoutManager
        // Lets the recycled pool keep up to 30 views of view type 0.
        review.setRecycledViewPool(RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0,30) })
        delegateAdapter= DelegateAdapter(layoutManager,true)
        review.adapter=delegateAdapter
        // The order of adding sets the row order, so the banner stays above the goods.
        adapters!!.add(getBanner())
        goodsAdapter=Adapter2.getSelfData(this)
        adapters!!.add(goodsAdapter!!)
        delegateAdapter!!.setAdapters(adapters)
        // The wrapper adds a footer, installs itself on review and calls this activity's
        // onLoadMore when the end of the list is reached.
        loadMoreWrapper=LoadMoreWrapper.with(delegateAdapter).setShowNoMoreEnabled(true)
                    .setListener(this).into(review)
        // Paging starts switched off with the "no more" footer showing; shuaxin switches it back on
        // for each first page.
        noMoreData()
        // The result goes to bannerView, which then requests the danmu data in turn.
        CPresenter.getSelfBanner(bannerView)
    }
    var pic=""
    private fun getBanner(): BaseDelegateAdapter<BaseBean> {
        // This is a one-item row using BANNER_VIEW_TYPE (1) with a linear helper.
        return object :BaseDelegateAdapter<BaseBean>(context!!,LinearLayoutHelper(),R.layout.vl_banner,1,BANNER_VIEW_TYPE){
            override fun getItemCount(): Int {
                return 1
            }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Each bind overwrites the activity's view fields, so later callbacks update
                // whichever banner row is currently bound.
                img=holder.getView(R.id.img)
                num=holder.getView(R.id.num)
                personNum=holder.getView(R.id.personNum)
                myNum=holder.getView(R.id.myNum)
                xcd=holder.getView(R.id.xcd)
                // pic stays empty until bannerView has run, so a bind after the banner result
                // loads the image here.
                if(!pic.equals("")){
                    AdapterUtil.setControllerListener(img,pic,MyApp.width)
                }
                // danmuData is null until the danmu result arrives, and each rebind restarts the
                // danmu view from the cached list.
                if(danmuData!=null){
                    xcd!!.removeAllViews()
                    xcd!!.initDanmuItemViews(danmuData)
                    xcd!!.start()
                }
                holder.setOnClickListener(R.id.mingd,object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity(Intent(this@SelfGoodsActivity.context, NameListActivity::class.java))
                    }
                }).setOnClickListener(R.id.myd,object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        startActivity(Intent(this@SelfGoodsActivity.context, MyBaoActivity::class.java))
                    }

                }).setOnClickListener(R.id.quan,object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        startActivity(Intent(this@SelfGoodsActivity.context,ShareNewPosterActivity::class.java))
                    }
                })

            }
        }
    }

    var url="/App/Treasure/goods"
    /**
     * Resets to page 1, empties the list and turns paging back on before requesting, so stale
     * items are never mixed with the new first page.
     */
    fun shuaxin(){
        page=1
        goodsAdapter!!.setNull()
        loadMoreWrapper!!.setLoadMoreEnabled(true)
        CPresenter.getSelfData(url,type,page,goodView)

    }

    override fun onDestroy() {
        if(xcd!=null){
            xcd!!.stop()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refetches the counters on every resume; the views are null until the banner row is first
        // bound, so every update is null-guarded.
        CPresenter.getDuoBQ(object : BaseView<BaseBean>{
            override fun error() {

            }

            override fun result(bean: BaseBean) {
                if(bean.code2==200){
                    if(num!=null){
                        num!!.setText(bean.result.coupon_s)

                    }
                    personNum?.setText(bean.result.num)
                    myNum?.setText(bean.result.my_num)
                }
            }

        })
    }

    internal var BANNER_VIEW_TYPE = 0x01
    internal var MENU_VIEW_TYPE = 0x02
    internal var TODAY_VIEW_TYPE = 0x03
    internal var TITLE_VIEW_TYPE = 0x04
    internal var GRID_VIEW_TYPE = 0x05
    internal var fanli="fanli"
    internal var price="price"
    private var adapters: MutableList<DelegateAdapter.Adapter<*>>?= null
    private var delegateAdapter: DelegateAdapter?=null
    var img: SimpleDraweeView?=null
    var num:TextView?=null
    var personNum:TextView?=null
    var myNum:TextView?=null
    var xcd:XCDanmuView?=null
    private var loadMoreWrapper: LoadMoreAdapter? = null
    private var goodsAdapter: BaseQuickAdapter<SelfGoodsBean.ResultBean>? = null
    internal var page=1
    fun jiazai(){
        page++
        CPresenter.getSelfData(url,type,page,goodView)
    }
    private var type="1"
    /**
     * A single callback serves both the first page and later pages, so page tells them apart.
     */
    var goodView=object :BaseView<SelfGoodsBean>{
        override fun error() {
            pullRefreshLayout.setRefreshing(false)
            noMoreData()
        }

        override fun result(bean: SelfGoodsBean) {
            pullRefreshLayout.setRefreshing(false)
            // Items are appended, because shuaxin has already emptied the list for a first page.
            if(bean.code==200){
                goodsAdapter!!.addAll(bean.result)

            // A short page counts as the last one: 7 items turns paging off, while 10 keeps it on.
            if(bean.result!!.size<10){
                noMoreData()
            }
            }else{
                // A failed first page leaves the list empty, while a failed later page keeps the
                // items already shown.
                if(page==1)
                    goodsAdapter!!.setNull()
                ToastUtils.toast(this@SelfGoodsActivity,bean.msg!!)
                noMoreData()
            }
        }
    }
    var danmuData:List<HomeCateBean.ResultBean>?=null
    /**
     * Created at construction from the application context, because initRecy needs it before any
     * other setup.
     */
    val layoutManager: VirtualLayoutManager = VirtualLayoutManager(MyApp.context)
    var danmu=object :BaseView<HomeCateBean>{
        override fun error() {

        }

        override fun result(bean: HomeCateBean) {
            if(bean.code==200){
                danmuData=bean.result
                // If the danmu view is bound and idle it starts at once; otherwise the data waits
                // in danmuData for the next bind.
                if(xcd!=null&&!xcd!!.isWorking){
                    xcd!!.removeAllViews()
                    xcd!!.initDanmuItemViews(bean.result)
                    xcd!!.start()
                }
            }
        }

    }
    var bannerView=object :BaseView<BaseBean>{
        override fun error() {

        }

        override fun result(bean: BaseBean) {
            // This check uses code2, while the goods and danmu callbacks check code.
            if(bean.code2==200){
                // The picture is stored and the danmu requested at once; a banner row bound later
                // loads both from the stored values.
                // Only the first banner entry is shown.
                pic=bean.result!!.banner[0].pic
                if(img!=null){
                    AdapterUtil.setControllerListener(img,pic,MyApp.width)
                }
                CPresenter.getDanmu(danmu)

                // Stores the returned content in the shared Token.guize field.
                Token.guize=bean.result!!.content
            }
        }

    }
    // Stops further paging and shows the "no more" footer
    fun noMoreData(){
        // The null check covers calls that arrive before initRecy has created the wrapper.
        if(loadMoreWrapper!=null){
            loadMoreWrapper!!.setLoadMoreEnabled(false)
            if(!loadMoreWrapper!!.showNoMoreEnabled)
                loadMoreWrapper!!.setShowNoMoreEnabled(true)
            // Notifying the wrapped adapter redraws the footer in its "no more" state.
            loadMoreWrapper!!.originalAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only an enabled state fetches the next page; otherwise the footer is just refreshed.
     */
    override fun onLoadMore(enabled: LoadMoreAdapter.Enabled) {
        if(enabled.loadMoreEnabled){
            jiazai()
        }else if(loadMoreWrapper!=null){
            loadMoreWrapper!!.originalAdapter.notifyDataSetChanged()
        }
    }

    override fun finish() {
        super.finish()
    }

}
