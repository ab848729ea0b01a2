/*
 * Login screen offering WeChat and phone sign-in. initView registers the WeChat API and asks the
 * server, keyed by the installed version name, whether phone login should be offered; httpResponse
 * then shows or hides tvPhoneLogin. initData sends a WeChat auth request from one button and opens
 * NewBindActivity tagged "phone" from the other.
 */
package com.ralmerex.mds.sysc.activity.user

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View

import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.base.BaseActivity2
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.https.HttpRxListener
import com.ralmerex.mds.sysc.https.RtRxOkHttp
import com.ralmerex.mds.sysc.utils.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_login_new.*

class LoginNewActivity : BaseActivity2() ,HttpRxListener<Any>{

    // Set in initView; the WeChat click handler dereferences it with !!, so it must be set before
    // that handler runs.
    private var api: IWXAPI? = null

    //BaseActivity
    override fun initView() {
        setContentView(R.layout.activity_login_new)

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
        // 将应用的appId注册到微信
        api!!.registerApp("WX_APP_ID_PLACEHOLDER")

        val pm = packageManager


        try {
            // The version name is sent so the server can decide phone-login visibility per
            // release.
            getDisplayNet(pm.getPackageInfo(packageName, 0).versionName)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }



    }

    //BaseActivity
    override fun initData() {
        ivBack.setOnClickListener { finish() }

        // Shown by default; a later display response can still hide it.
        tvPhoneLogin.visibility = View.VISIBLE
        tvWXLogin.setOnClickListener {MyApp.isPhone = false
                if (api!!.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    // snsapi_userinfo requests access to the user's WeChat profile; the state
                    // string is returned by WeChat with the auth response.
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    api!!.sendReq(req)
                } else {
                    toastMsg("请先安装微信")
                }
        }

        tvPhoneLogin.setOnClickListener { startActivity(Intent(this@LoginNewActivity, NewBindActivity::class.java).putExtra("tag","phone")) }
    }

    //BaseActivity
    override fun addActivity() {
        MyApp.instance.addActivity(this)
    }



    /**
     * Asks the server, for the given app version, whether the phone login entry is shown
     */
    private fun getDisplayNet(ver:String){
        val body = HashMap<String, String>()
        val observable = RtRxOkHttp.getApiService().getDisplay(body)
        body["version"] = ver
        // httpResponse does not check sort, so any response routed to this listener is treated as
        // the display answer.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 2)
    }

    override fun httpResponse(info: Any?, isSuccess: Boolean, sort: Int) {
        // A failed request leaves the visibility as it was; on success, code 200 shows phone login
        // and any other code hides it.
        if (isSuccess) {
            var mBaseBean : BaseBean = info as BaseBean
            if (mBaseBean.code2 == 200){
                tvPhoneLogin.visibility = View.VISIBLE
            }else{
                tvPhoneLogin.visibility = View.GONE
            }
        }
        Logger.e("ffffffff","Nothing == "+info)
    }



}
