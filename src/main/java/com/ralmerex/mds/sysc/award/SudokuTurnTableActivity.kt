package com.ralmerex.mds.sysc.award

import android.graphics.Color
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.ListBean
import com.ralmerex.mds.sysc.https.CPresenter
import kotlinx.android.synthetic.main.activity_sudoku_turn_table.*
import kotlinx.android.synthetic.main.include_title_back.*

/**
 * 幸运抽奖: nine-cell turntable opened after a purchase. The eight prizes from odds_list sit
 * clockwise around the start cell; a draw (odds) lights the cells in turn and stops on the prize
 * whose id the server returns.
 */
class SudokuTurnTableActivity : BaseActivity() {

    private val cells by lazy { listOf(p0, p1, p2, p3, p4, p5, p6, p7) }
    private var prizes: List<ListBean.ResultBean> = ArrayList()

    override fun initView() {
        setContentView(R.layout.activity_sudoku_turn_table)
    }

    override fun initData() {
        tvTitle.text = "幸运抽奖"
        ivBack.setOnClickListener { finish() }
        start.setOnClickListener { draw() }
        CPresenter.saveOddsList(object : BaseView<ListBean> {
            override fun result(bean: ListBean) {
                prizes = bean.result ?: return
                cells.forEachIndexed { i, v -> v.text = prizes.getOrNull(i)?.name }
            }

            override fun error() {
            }
        })
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    private fun draw() {
        start.isEnabled = false
        CPresenter.getOdds(object : BaseView<BaseBean> {
            override fun result(bean: BaseBean) {
                val stop = prizes.indexOfFirst { it.id == bean.result?.id }
                if (bean.code2 != 200 || stop < 0) {
                    toastMsg(bean.msg2)
                    start.isEnabled = true
                    return
                }
                spin(0, 16 + stop, bean)
            }

            override fun error() {
                start.isEnabled = true
            }
        })
    }

    /**
     * Lights cell step % 8 every 80 ms; after two laps it stops on the prize and shows the
     * server's message.
     */
    private fun spin(step: Int, last: Int, bean: BaseBean) {
        cells.forEachIndexed { i, v -> v.setBackgroundColor(if (i == step % 8) Color.parseColor("#FF921D") else Color.WHITE) }
        if (step < last) {
            start.postDelayed({ spin(step + 1, last, bean) }, 80)
        } else {
            toastMsg(bean.msg2)
            start.isEnabled = true
        }
    }
}
