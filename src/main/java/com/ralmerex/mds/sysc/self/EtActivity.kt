/*
 * Edits or creates one address. initData fills the form from the passed ResultBean and fetches its
 * region ids, pick walks a chain of region lists shown in dialogs, and save posts the form through
 * CPresenter. The region ids sit in province, city and area, which the detail fetch, pick and save
 * all share; the visible region text lives only in tvArea. Whether save creates or updates depends
 * only on whether bean is null.
 */
package com.ralmerex.mds.sysc.self

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AlertDialog
import com.google.gson.Gson
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.bean.AreaDetailBean
import com.ralmerex.mds.sysc.bean.AreaListBean
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.bean.ListBean
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.https.HttpAPI
import com.ralmerex.mds.sysc.https.HttpClient
import com.ralmerex.mds.sysc.utils.StringUtils
import cz.msebera.android.httpclient.Header
import kotlinx.android.synthetic.main.activity_et.*
import kotlinx.android.synthetic.main.include_title_back.*
import org.json.JSONObject

/**
 * Adds an address, or edits the one passed by openMain. The region is picked province, city,
 * then district, and their ids are sent as province, city and area.
 */
class EtActivity : BaseActivity() {

    /**
     * Address being edited, or null when adding; it decides the title, the prefill and which save
     * call runs.
     */
    private var bean: AreaListBean.ResultBean? = null
    /**
     * Region ids stay empty until pick chooses them or the detail call loads them; save checks
     * only area.
     */
    private var province = ""
    private var city = ""
    private var area = ""

    override fun initView() {
        setContentView(R.layout.activity_et)
    }

    override fun initData() {
        // The cast is to a nullable type, so a missing extra yields null instead of throwing.
        bean = intent.getSerializableExtra(POSITION) as AreaListBean.ResultBean?
        tvTitle.text = if (bean == null) "新增地址" else "编辑地址"
        ivBack.setOnClickListener { finish() }
        bean?.let {
            etName.setText(it.name)
            etPhone.setText(it.phone)
            etAddress.setText(it.address)
            // The row supplies the display names; the ids that save sends come from the detail
            // call below, so until it returns, province, city and area stay empty.
            tvArea.text = it.province_name + it.city_name + it.area_name
            CPresenter.getAddressDet(it.id, object : BaseView<AreaDetailBean> {
                override fun result(bean: AreaDetailBean) {
                    province = bean.result.province
                    city = bean.result.city
                    area = bean.result.area
                }

                override fun error() {
                }
            })
        }
        // Always starts at the province level, with no parent id and no names chosen yet.
        tvArea.setOnClickListener { pick(HttpAPI.SHENGC, "", "") }
        tvSave.setOnClickListener { save() }
    }

    override fun addActivity() {
        MyApp.getInstance().addActivity(this)
    }

    /**
     * Lists the regions under parent id (none for provinces) and, once one is chosen, goes on to
     * the next level; names holds the region text chosen so far.
     */
    private fun pick(path: String, id: String, names: String) {
        HttpClient.getInstance().post(path, RequestParams("id", id), object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                // A null result list ends here and no dialog appears.
                val list = Gson().fromJson(response.toString(), ListBean::class.java).result ?: return
                AlertDialog.Builder(this@EtActivity).setItems(list.map { it.name }.toTypedArray()) { _, i ->
                    val item = list[i]
                    // path says which level was shown: SHENGC leads to SHI, SHI leads to QV, and
                    // any other path is treated as the last level.
                    when (path) {
                        HttpAPI.SHENGC -> {
                            province = item.id
                            // The province name starts names and each later level appends its own,
                            // so picking A, B and C ends with "ABC" in tvArea.
                            pick(HttpAPI.SHI, item.id, item.name)
                        }
                        HttpAPI.SHI -> {
                            city = item.id
                            pick(HttpAPI.QV, item.id, names + item.name)
                        }
                        else -> {
                            area = item.id
                            // Only this last level updates tvArea; ids chosen at earlier levels
                            // are already stored even if no district is picked.
                            tvArea.text = names + item.name
                        }
                    }
                }.show()
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                toastMsg("网络不稳定")
            }
        })
    }

    private fun save() {
        // Fields count as empty after trimming, because StringUtils.getText trims.
        if ("" == StringUtils.getText(etName) || "" == StringUtils.getText(etPhone) || "" == area || "" == StringUtils.getText(etAddress)) {
            toastMsg("请完善信息")
            return
        }
        val params = hashMapOf("name" to StringUtils.getText(etName), "phone" to StringUtils.getText(etPhone),
                "province" to province, "city" to city, "area" to area, "address" to StringUtils.getText(etAddress))
        val view = object : BaseView<BaseBean> {
            override fun result(bean: BaseBean) {
                toastMsg(bean.msg2)
                // The toast shows in every reply, but the screen closes only when code2 is 200.
                if (bean.code2 == 200) {
                    finish()
                }
            }

            override fun error() {
            }
        }
        if (bean == null) {
            CPresenter.getsaveArea(params, view)
        } else {
            // Updates send the same fields plus address_id. bean!! holds because this branch runs
            // only when bean is non-null, and bean is set only in initData.
            params["address_id"] = bean!!.id
            CPresenter.getsUpArea(params, view)
        }
    }

    companion object {
        val POSITION: String = "EtActivity"

        /**
         * Puts the address under POSITION, which initData reads back to switch into edit mode.
         */
        fun openMain(activity: Activity, bean: AreaListBean.ResultBean) {
            activity.startActivity(Intent(activity, EtActivity::class.java).putExtra(POSITION, bean))
        }
    }
}
