/*
 * Builds a screen with a two-tab title strip over a swipeable pager. initData sets the header
 * text, takes the tab titles from data() and hands them to initMagicIndicator. initMagicIndicator
 * creates one CircleFragment page per tab, gives the pager its adapter and the indicator its
 * navigator, then links the two so taps and swipes stay in step. Titles and pages are matched only
 * by position, so both lists must keep the same order and length.
 */
package com.ralmerex.mds.sysc.fragment

import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.FragmentAdapter
import com.ralmerex.mds.sysc.base.BaseFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @desc:发圈
 */
class Circle2Fragment : BaseFragment() {

    /**
     * Inflated with no parent, so the layout's root view is not attached to any container here.
     */
    override fun initView(): View {
        return View.inflate(activity, R.layout.fragment_circle2, null)

    }

    /**
     * Every lookup here goes through requireView(), which asserts the fragment's view is non-null,
     * so this must run only after the view from initView has been created.
     */
    override fun initData() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = "发圈"
        initMagicIndicator(data())

    }

    /**
     * The title order here must match the page order built in initMagicIndicator: index 0 opens
     * the "1" page, index 1 the "2" page.
     */
    fun data():  List<String> {
        val list : MutableList<String> = ArrayList()

        list.add("每日爆款")
        list.add("宣传素材")

        return list
    }


    private fun initMagicIndicator(titles: List<String>) {

        // When the layout has no indicator view, the lookup gives null and the whole setup, pager
        // included, is skipped.
        if (requireView().findViewById<MagicIndicator>(R.id.magicIndicator)!= null){

            val pages : MutableList<Fragment> = ArrayList()

            // Page i pairs with titles[i], and getCount reports titles.size, so adding a page
            // without a matching title leaves that page without a tab.
            pages.add(CircleFragment().bind("1"))
            pages.add(CircleFragment().bind("2"))
            val commonNavigator  = CommonNavigator(context)
            // Adjust mode spreads the titles evenly across the strip's width rather than letting
            // it scroll by text width.
            commonNavigator.scrollPivotX = 0.25f
            commonNavigator.isAdjustMode = true

            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.text = titles[index]
                    simplePagerTitleView.normalColor = Color.parseColor("#333333")
                    simplePagerTitleView.selectedColor = Color.parseColor("#ff921d")
                    simplePagerTitleView.textSize = 12f
                    // A tap only moves the pager; the indicator line follows through the pager
                    // listener set up by ViewPagerHelper.bind below.
                    simplePagerTitleView.setOnClickListener {
                        requireView().findViewById<ViewPager>(R.id.vp).currentItem=index
                        }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // The line is 2dp, converted to pixels for the device's screen density.
                    indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    // The line's width is sized to the selected title's text rather than to the
                    // whole tab.
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(Color.parseColor("#ff921d"))
                    return indicator
                }
            }

            requireView().findViewById<ViewPager>(R.id.vp)
                    .adapter = FragmentAdapter(childFragmentManager, pages)

            requireView().findViewById<MagicIndicator>(R.id.magicIndicator)
                    .navigator = commonNavigator

            // Forwards the pager's scroll and selection events to the indicator so the line and
            // title colours track swipes.
            ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magicIndicator),
                    requireView().findViewById<ViewPager>(R.id.vp))

            // Opens on the first tab, the "1" page.
            requireView().findViewById<ViewPager>(R.id.vp)
                    .currentItem=0
        }

    }





}
