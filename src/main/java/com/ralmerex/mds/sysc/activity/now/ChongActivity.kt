/*
 * Redeems a coupon card by its card number and password. initView sets the layout, and initData
 * wires the back and submit buttons. Submit checks both fields, then sends them through
 * CPresenter.getRecharge, whose callback shows the server's message.
 */
package com.ralmerex.mds.sysc.activity.now

import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.utils.StringUtils
import com.ralmerex.mds.sysc.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_chong.*

class ChongActivity : BaseActivity() {

    //BaseActivity
    override fun initView() {
        setContentView(R.layout.activity_chong)
    }

    //BaseActivity
    override fun initData() {

        tvTitle.text = "优惠券充值"

        ivBack.setOnClickListener{
            finish()

        }

        btn.setOnClickListener {
            // The fields are checked in order, so only the first empty one is reported and no
            // request is sent.
            if ("" == StringUtils.getText(etCode)){
                ToastUtils.toast(this,"请输入卡号")
                return@setOnClickListener
            }
            if ("" == StringUtils.getText(etPwd)){
                ToastUtils.toast(this,"请输入卡号密码")
                return@setOnClickListener
            }

            CPresenter.getRecharge(StringUtils.getText(etCode),StringUtils.getText(etPwd),object :
                BaseView<BaseBean> {
                override fun result(bean: BaseBean) {
                    // The server's message is shown whatever the code, so failed recharges are
                    // reported too.
                    ToastUtils.toast(this@ChongActivity,bean.msg2)
                    // Only code 200 closes the screen; any other code keeps the entered values for
                    // a retry.
                    if (bean.code2 == 200){
                        finish()
                    }
                }

                override fun error() {
                }

            })
        }


    }

    //BaseActivity
    override fun addActivity() {
    }

}
