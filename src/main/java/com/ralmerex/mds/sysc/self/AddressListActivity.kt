/*
 * Keeps an address list in step with the server: each onResume calls CPresenter.getAreaList and
 * hands the result list to the adapter, which calls back into selAddress when a row is tapped. The
 * mode read from the intent in initData is kept in position and checked on every tap. A delete
 * goes through CPresenter.getDelAddress and then fetches the list again, so the screen never edits
 * its rows locally.
 */
package com.ralmerex.mds.sysc.self

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.Adapter2
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.bean.AreaListBean
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.dialog.SelfDialog
import com.ralmerex.mds.sysc.https.CPresenter
import kotlinx.android.synthetic.main.activity_address_list.*
import kotlinx.android.synthetic.main.include_title_back.*

/**
 * Address list. With POSITION = 1 (pick mode) a tapped row goes back to the caller with result
 * code 36 under SelfOrderActivity.POSITION; otherwise a tapped row can be deleted. xiug on a row
 * and the add button open EtActivity, and the list reloads on every return.
 */
class AddressListActivity : BaseActivity(), Adapter2.AddressListener {

    // Mode from the intent: 1 selects pick mode, and any other value, including 0 when the extra
    // is absent, keeps the delete behaviour.
    private var position = 0
    // Built on first access in initData; the activity serves as both its context and its
    // AddressListener.
    private val adapter by lazy { Adapter2.getAreaList(this, this) }

    override fun initView() {
        setContentView(R.layout.activity_address_list)
    }

    override fun initData() {
        position = intent.getIntExtra(POSITION, 0)
        tvTitle.text = if (position == 1) "选择收货地址" else "地址管理"
        ivBack.setOnClickListener { finish() }
        add.setOnClickListener { startActivity(Intent(this, EtActivity::class.java)) }
        recy.layoutManager = LinearLayoutManager(this)
        recy.adapter = adapter
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initData also picks up addresses added or edited in
        // EtActivity once that screen finishes.
        getList()
    }

    private fun getList() {
        CPresenter.getAreaList(1, object : BaseView<AreaListBean> {
            override fun result(bean: AreaListBean) {
                adapter.setNewData(bean.result)
            }

            override fun error() {
            }
        })
    }

    override fun selAddress(bean: AreaListBean.ResultBean) {
        if (position == 1) {
            setResult(36, Intent().putExtra(SelfOrderActivity.POSITION, bean))
            finish()
            // finish() does not end this method, so the return keeps pick mode from also opening
            // the delete dialog.
            return
        }
        val dialog = SelfDialog(this)
        dialog.setTitle("确定删除该地址吗?")
        dialog.setYesOnclickListener {
            dialog.dismiss()
            CPresenter.getDelAddress(bean.id, object : BaseView<BaseBean> {
                override fun result(bean: BaseBean) {
                    toastMsg(bean.msg2)
                    // The list is fetched again after any reply that reaches result, whatever msg2
                    // says.
                    getList()
                }

                override fun error() {
                }
            })
        }
        dialog.show()
    }

    companion object {
        val POSITION: String = "AddressListActivity"
    }
}
