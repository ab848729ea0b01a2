/*
 * Shows a screen with a title bar, a points count fetched from the server, and a four-tab pager of
 * NameFragment pages. initData wires the back and share buttons, builds the tabs from getData and
 * then requests the points. initMagicIndicator pairs the titles with the fragments by index and
 * links a MagicIndicator tab strip to the ViewPager, so that swiping, tapping a tab and the
 * underline stay in step.
 */
package com.ralmerex.mds.sysc.self

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.FragmentAdapter
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.HomeTypeBean
import com.ralmerex.mds.sysc.fragment.award.NameFragment
import com.ralmerex.mds.sysc.https.CPresenter

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MyBaoActivity : BaseActivity() {


    override fun initView() {
        // The layout is inflated here, and every findViewById call in initData and
        // initMagicIndicator looks up views in it, so it must be set before those methods run.
        setContentView(R.layout.activity_my_bao)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvTitle).text = "我的夺宝"
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        context,
                        ShareActivity::class.java
                    )
                )
            }

        })

        // Tabs are built from the fixed getData list before the network call, so the pager can be
        // used while the points request is still pending.
        initMagicIndicator(getData())
        CPresenter.getDuoBQ(object : BaseView<BaseBean> {
            override fun result(bean: BaseBean) {
                // Only a code2 of 200 updates the count. Any other code, and the empty error
                // callback below, leave the num text as the layout set it.
                if (bean.code2 == 200) {
                    findViewById<TextView>(R.id.num).text=bean.result.able_score
                }
            }

            override fun error() {

            }
        })

    }

    override fun addActivity() {
    }


    private fun initMagicIndicator(mDataList: List<HomeTypeBean.ResultBean>) {
        // Fragment order must match the title order from getData: page 0 is bound with "13" and
        // shown under the first title, page 1 with "10" under the second, and so on.
        var list=  ArrayList<Fragment>()
        list.add(NameFragment().bind("13"))
        list.add(NameFragment().bind("10"))
        list.add(NameFragment().bind("11"))
        list.add(NameFragment().bind("12"))
        val vp = findViewById<ViewPager>(R.id.vp)

        vp.setAdapter(
            FragmentAdapter(
                getSupportFragmentManager(),
                list
            )
        )

        val commonNavigator = CommonNavigator(this)

        // Adjust mode spreads the tabs evenly across the strip width instead of letting them
        // scroll, which suits the fixed four tabs.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from the title list, not the fragment list, so the two lists
                // must stay the same length for every tab to have a page.
                return mDataList.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null)
                val titleText =
                    customLayout.findViewById<TextView>(R.id.title_text)
                titleText.text = mDataList[index].category_name
                commonPagerTitleView.setContentView(customLayout)
                // Selection only swaps the text colour between gold and dark grey. onLeave and
                // onEnter are empty, so there is no gradual colour change while swiping.
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(
                        index: Int,
                        totalCount: Int
                    ) {
                        titleText.setTextColor(Color.parseColor("#E7B124"))
                    }

                    override fun onDeselected(
                        index: Int,
                        totalCount: Int
                    ) {
                        titleText.setTextColor(Color.parseColor("#343434"))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }
                }
                commonPagerTitleView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Tapping a tab moves the pager to that tab's index. The pager's page
                        // change then reaches the indicator through the binding below, which runs
                        // onSelected and onDeselected.
                        findViewById<ViewPager>(R.id.vp).currentItem = index
                    }
                })
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // dip2px turns 1 dp into pixels for the current screen density, for example 3 px
                // at density 3.0.
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 1.0).toFloat()
                linePagerIndicator.setColors(Color.parseColor("#E7B124"))
                return linePagerIndicator
            }
        })
        findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
        // Binding forwards the ViewPager's scroll and selection events to the indicator, so
        // swiping pages moves the underline and updates the title colours.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magicIndicator),
            findViewById<ViewPager>(R.id.vp)
        )
    }

    fun getData(): List<HomeTypeBean.ResultBean> {
        // Only category_name is read from these beans. The title at index i labels fragment i in
        // initMagicIndicator.
        var list = ArrayList<HomeTypeBean.ResultBean>()
        list.add(HomeTypeBean.ResultBean("全部"))
        list.add(HomeTypeBean.ResultBean("夺宝中"))
        list.add(HomeTypeBean.ResultBean("开奖中"))
        list.add(HomeTypeBean.ResultBean("已开奖"))
        return list
    }
}
