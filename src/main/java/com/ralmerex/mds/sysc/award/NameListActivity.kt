/*
 * Shows a two-tab screen where a tab bar drives a ViewPager of NameFragment pages. initData sets
 * the title and back button, then builds the pager and the tab navigator from getData's titles.
 * Tab clicks set the pager's page, and ViewPagerHelper feeds pager scrolls back to the indicator,
 * so both stay on the same index.
 */
package com.ralmerex.mds.sysc.award

import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.FragmentAdapter
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.bean.HomeTypeBean
import com.ralmerex.mds.sysc.fragment.award.NameFragment
import kotlinx.android.synthetic.main.activity_name_list.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 中奖名单
 */
class NameListActivity : BaseActivity() {

    override fun initView() {
        // The synthetic view fields used in initData (tvTitle, ivBack, vp, magicIndicator) are
        // looked up in this layout, so it must be set before they are touched.
        setContentView(R.layout.activity_name_list)
    }

    override fun initData() {
        tvTitle.text = "中奖名单"

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Titles come from getData while pages are built inside initMagicIndicator, and the two
        // lists are paired only by position.
        initMagicIndicator(getData())
    }

    override fun addActivity() {
    }

    private fun initMagicIndicator(mDataList: List<HomeTypeBean.ResultBean>) {
        // Page order must match mDataList order: position 0 pairs the first title with the page
        // bound to "2", and position 1 pairs the second title with "3".
        val fragments = ArrayList<Fragment>()
        fragments.add(NameFragment().bind("2"))
        fragments.add(NameFragment().bind("3"))
        vp.adapter = FragmentAdapter(supportFragmentManager, fragments)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs over the full bar width instead of letting the bar scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Tab count follows the title list, not the fragment list, so the two lists must
                // stay the same length.
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                val customLayout = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null)
                val titleText = customLayout.findViewById<TextView>(R.id.title_text)
                titleText.text = mDataList[index].category_name
                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The selected tab's text turns gold and a deselected tab returns to dark
                    // grey, so only the current tab is highlighted.
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTextColor(Color.parseColor("#E7B124"))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.setTextColor(Color.parseColor("#343434"))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }

                commonPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The captured index is both the tab position and the page position in the
                        // adapter.
                        vp.currentItem = index
                    }
                })

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Line height is one dip, converted to pixels for the screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 1.0).toFloat())
                indicator.setColors(Color.parseColor("#E7B124"))

                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Passes the ViewPager's scroll and page-change events to the indicator, so swiping moves
        // the highlight too.
        ViewPagerHelper.bind(magicIndicator, vp)
    }

    /**
     * Tab titles are fixed and kept in memory, and the list order sets the tab order.
     */
    fun getData(): List<HomeTypeBean.ResultBean> {
        val list = ArrayList<HomeTypeBean.ResultBean>()
        list.add(HomeTypeBean.ResultBean("往期中奖名单"))
        list.add(HomeTypeBean.ResultBean("即将开奖"))
        return list
    }

}
